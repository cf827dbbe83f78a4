/*
 * Wraps a separate preferences file named "user" holding the coin total, the spin and share
 * counters and the date strings used to decide a daily reset. As in SharePrefernc, every setter
 * uses apply(), ints default to 0 and booleans to false.
 */
package com.qualano.Config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's win price, the daily counters and the dates they were reset on.
 */
public class Shared {
    private final SharedPreferences pref;

    public Shared(Context context) {
        pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void setWinprice(int value) {
        pref.edit().putInt("winprice", value).apply();
    }

    public int getWinprice() {
        return pref.getInt("winprice", 0);
    }

    public void setCurrDate(String value) {
        // The current server date as text; SplashTest expects it copied into past_date once a
        // reset has run.
        pref.edit().putString("curr_date", value).apply();
    }

    public String getcurrdate() {
        return pref.getString("curr_date", "");
    }

    public void setPastDate(String value) {
        // The date of the last reset; reads "" until the first one stores it.
        pref.edit().putString("past_date", value).apply();
    }

    public String getpastdate() {
        return pref.getString("past_date", "");
    }

    public void setIsDatecheck(boolean value) {
        pref.edit().putBoolean("date_check", value).apply();
    }

    public boolean isDateCheck() {
        return pref.getBoolean("date_check", false);
    }

    public void setCoupon(int value) {
        pref.edit().putInt("coupon", value).apply();
    }

    /**
     * The spins left; SplashTest shows it refilled to the settings' count of 5 on a new date, and
     * SpinTest shows each collected prize lowering it by one.
     */
    public void setSpin(int value) {
        pref.edit().putInt("spin", value).apply();
    }

    public int getSpin() {
        return pref.getInt("spin", 0);
    }

    public void setshare_ccount(int value) {
        pref.edit().putInt("share_count", value).apply();
    }

    public void setsharepluse_count(int value) {
        pref.edit().putInt("share_plus_count", value).apply();
    }

    public void setIsVideoover(boolean value) {
        pref.edit().putBoolean("video_over", value).apply();
    }

    public void setisSecondTimeShare(boolean value) {
        pref.edit().putBoolean("second_time_share", value).apply();
    }

    public void setRequestPending(int value) {
        pref.edit().putInt("request_pending", value).apply();
    }

    public int getRequestPending() {
        return pref.getInt("request_pending", 0);
    }
}
