/*
 * Wraps one private preferences file named "settings" with a setter, and often a getter, per key,
 * where the key string often differs from the method name. Every setter calls apply(), so later
 * reads in the process see the value at once while the disk write finishes in the background. Int
 * getters fall back to 0 and boolean getters to false. Tests read the same file directly by key,
 * so renaming a key breaks them.
 */
package com.qualano.Config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The backend settings and the ad flags, kept in preferences. String values read as "" until set.
 */
public class SharePrefernc {
    /**
     * One handle is reused for all reads; each setter opens its own editor.
     */
    private final SharedPreferences pref;

    public SharePrefernc(Context context) {
        // Any Context of the app reaches the same file, which is why the tests build their own
        // instance from an activity or the application.
        pref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void setADS_URL_F(String value) {
        pref.edit().putString("ads_url", value).apply();
    }

    public String getADS_URL_F() {
        return pref.getString("ads_url", "");
    }

    public void setMore_Apps_URL_F(String value) {
        pref.edit().putString("more_apps_url", value).apply();
    }

    public String getMore_Apps_URL_F() {
        return pref.getString("more_apps_url", "");
    }

    public void setbanner(String value) {
        pref.edit().putString("banner", value).apply();
    }

    public String getbanner() {
        return pref.getString("banner", "");
    }

    public void setbanner_fb(String value) {
        pref.edit().putString("banner_fb", value).apply();
    }

    public String getbanner_fb() {
        return pref.getString("banner_fb", "");
    }

    public void setintertitaial(String value) {
        pref.edit().putString("interstitial", value).apply();
    }

    public String getintertitaial() {
        return pref.getString("interstitial", "");
    }

    public void setintertitaial_fb(String value) {
        pref.edit().putString("interstitial_fb", value).apply();
    }

    public String getintertitaial_fb() {
        return pref.getString("interstitial_fb", "");
    }

    public void setAddstatus(String value) {
        pref.edit().putString("ads_status", value).apply();
    }

    public String getAddstatus() {
        return pref.getString("ads_status", "");
    }

    public void setpolicy_link(String value) {
        pref.edit().putString("policy_link", value).apply();
    }

    public void settimer(String value) {
        pref.edit().putString("timer", value).apply();
    }

    public String gettimer() {
        return pref.getString("timer", "");
    }

    public void setRAte_us_api(String value) {
        pref.edit().putString("rate_us_api", value).apply();
    }

    public String getRAte_us_api() {
        return pref.getString("rate_us_api", "");
    }

    /**
     * Kept under key "total_card"; reads 0 before the first write.
     */
    public void setTotal_creatch(int value) {
        pref.edit().putInt("total_card", value).apply();
    }

    public int getTotal_creatch() {
        return pref.getInt("total_card", 0);
    }

    public void setMinimum_Amt(int value) {
        pref.edit().putInt("minimum_amt", value).apply();
    }

    public int getMinimum_Amt() {
        return pref.getInt("minimum_amt", 0);
    }

    public void setcoin_rate(int value) {
        pref.edit().putInt("coin_rate", value).apply();
    }

    public int getcoin_rate() {
        return pref.getInt("coin_rate", 0);
    }

    public void setPkg_Name(String value) {
        pref.edit().putString("pkg_name", value).apply();
    }

    public void setPkg_Name_Force(String value) {
        pref.edit().putString("pkg_name_force", value).apply();
    }

    /**
     * A separate key from "more_apps_url", which setMore_Apps_URL_F writes; the two values are not
     * linked.
     */
    public void setMoreAppURL(String value) {
        pref.edit().putString("more_app_url", value).apply();
    }

    public void setFBNativeId(String value) {
        pref.edit().putString("fb_native_id", value).apply();
    }

    public String getFBNativeId() {
        return pref.getString("fb_native_id", "");
    }

    public void setClick(String value) {
        pref.edit().putString("click", value).apply();
    }

    public void setMore_app_Y_N(String value) {
        pref.edit().putString("more_app_y_n", value).apply();
    }

    public String getMore_app_Y_N() {
        return pref.getString("more_app_y_n", "");
    }

    public void setClick_Dailog(String value) {
        pref.edit().putString("click_dailog", value).apply();
    }

    /**
     * Writes key "open_dialog_counter" and stores it as a string, so a count must be formatted by
     * the caller.
     */
    public void setOPBenDilg(String value) {
        pref.edit().putString("open_dialog_counter", value).apply();
    }

    public void setdaily_bouns(boolean value) {
        pref.edit().putBoolean("daily_bonus", value).apply();
    }

    public void setInter_click(String value) {
        pref.edit().putString("inter_click", value).apply();
    }

    /**
     * Boolean flag "click_inter"; distinct from the string key "inter_click" that setInter_click
     * writes.
     */
    public void setclick_Inter(boolean value) {
        pref.edit().putBoolean("click_inter", value).apply();
    }

    public boolean getclick_Inter() {
        return pref.getBoolean("click_inter", false);
    }

    public void setbanner_click(boolean value) {
        pref.edit().putBoolean("banner_click", value).apply();
    }

    public boolean getbanner_click() {
        return pref.getBoolean("banner_click", false);
    }

    /**
     * Writes "banner_clicked" as text; HomeTest expects "true" after an armed banner click and an
     * unchanged value otherwise.
     */
    public void setBnrclik(String value) {
        pref.edit().putString("banner_clicked", value).apply();
    }

    /**
     * HomeTest arms a banner click with "yes" here and expects it to read "no" after that click.
     */
    public void setReadyForClick(String value) {
        pref.edit().putString("ready_for_click", value).apply();
    }

    public String getReadyForClick() {
        return pref.getString("ready_for_click", "");
    }

    /**
     * HomeTest stores "Yes" here before it checks that an interstitial click sets chk_inter.
     */
    public void setchk_is_on(String value) {
        pref.edit().putString("chk_is_on", value).apply();
    }

    public String getchk_is_on() {
        return pref.getString("chk_is_on", "");
    }

    /**
     * Set true by an interstitial click; HomeTest resets it to false and sees a second click on
     * the same ad leave it false.
     */
    public void setchk_inter(boolean value) {
        pref.edit().putBoolean("chk_inter", value).apply();
    }

    public boolean getchk_inter() {
        return pref.getBoolean("chk_inter", false);
    }

    public void setRate_Us(boolean value) {
        pref.edit().putBoolean("rate_us", value).apply();
    }

    public boolean getRate_Us() {
        return pref.getBoolean("rate_us", false);
    }
}
