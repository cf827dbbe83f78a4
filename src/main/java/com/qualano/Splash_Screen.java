/*
 * Splash screen that loads remote settings before moving on. On create it sets
 * App_confi.max_valu_of_share from the stored win total, saves two URLs from DecriptStr into
 * preferences, and checks connectivity. Offline, a retry dialog loops until a network is present.
 * Online, App_setting posts device_id with Volley; a "200" reply is unwrapped and saved to
 * SharePrefernc and public static fields. CheckDate then resets daily counters when the server
 * date has advanced, and either shows an install dialog or opens Activity_more or Home_Activity
 * after a short delay. CheckDate must run only after dateToday and open_dailog are set from the
 * reply.
 */
package com.qualano;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.qualano.Config.App_confi;
import com.qualano.Config.DecriptStr;
import com.qualano.Config.EncDecRipt;
import com.qualano.Config.SharePrefernc;
import com.qualano.Config.Shared;
import com.qualano.M_apps.Activity_more;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash_Screen extends AppCompatActivity {
    private Context context;
    SharePrefernc prefernc;
    RequestQueue requestQueue;
    String dateToday;
    /**
     * Public statics copied from the server reply so other screens can read them directly; they
     * stay null until a "200" reply has been handled.
     */
    public static String intertitial, intertitial_fb, banner, addstatus, timer, open_dailog, pkg_name, open_message;
    /**
     * Delay in milliseconds before leaving the splash screen in CheckDate.
     */
    int sec = 100;
    Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        context = this;
        prefernc = new SharePrefernc(context);
        shared = new Shared(this);
        // Example: a win total of 5000 sets the cap to 0, 3000 sets it to 20, and 2500 or less
        // leaves App_confi's current value unchanged.
        if (shared.getWinprice() > 4000) {
            App_confi.max_valu_of_share = 0;
        } else if (shared.getWinprice() > 2500) {
            App_confi.max_valu_of_share = 20;
        }
        // Written on every launch, so App_setting always reads the ads URL back from these
        // preferences.
        prefernc.setADS_URL_F(DecriptStr.url);
        prefernc.setMore_Apps_URL_F(DecriptStr.url_more);
        // Runs last, after the preferences it depends on are set.
        checkConnection();
    }

    /**
     * A null active network means no connection and gives false.
     */
    protected boolean isOnline() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting())
            return true;

        return false;
    }

    public void checkConnection() {

        if (isOnline()) {
            App_setting();
        } else {

            // The dialog cannot be cancelled, so retrying is the only way out; each tap dismisses
            // it and calls checkConnection again, which can show a fresh dialog.
            final Dialog dialog = new Dialog(this);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.scratchdialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Button btnEarn = dialog.findViewById(R.id.savemoney);
            btnEarn.setText("Try Again");
            TextView txtButtonNo = dialog.findViewById(R.id.msg);
            txtButtonNo.setText("please check your internet connection");
            dialog.show();

            btnEarn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    checkConnection();
                }
            });
        }

    }

    public void App_setting() {
        // A new queue is made per call and stopped in both callbacks, so it serves this single
        // request.
        requestQueue = Volley.newRequestQueue(context);
        final StringRequest request = new StringRequest(Request.Method.POST, prefernc.getADS_URL_F(), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                requestQueue.stop();
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    // The status is compared as a string; only a "200" reply reaches CheckDate,
                    // which is what moves the user off this screen.
                    if (object.getString("status").equals("200")) {
                        // The "data" value is turned to text, passed through
                        // EncDecRipt.DecriptStrValu, and the result is parsed as the settings
                        // object.
                        JSONObject obj_Sub = new JSONObject(EncDecRipt.DecriptStrValu(String.valueOf(object.get("data"))));

                        // Each getString throws JSONException when its key is absent, which skips
                        // every later field and falls to the toast below.
                        prefernc.setbanner(obj_Sub.getString("banner_ads"));
                        prefernc.setbanner_fb(obj_Sub.getString("fb_banner_ads"));
                        prefernc.setintertitaial(obj_Sub.getString("interstitial_key"));
                        prefernc.setintertitaial_fb(obj_Sub.getString("fb_interstitial_key"));
                        prefernc.setAddstatus(obj_Sub.getString("ads_status"));
                        prefernc.setpolicy_link(obj_Sub.getString("privacypolicy"));
                        prefernc.settimer(obj_Sub.getString("timer"));
                        dateToday = obj_Sub.getString("cdate");
                        // json_data is itself a JSON string; any failure inside, including a
                        // non-numeric count in parseInt, is swallowed so the outer parsing
                        // continues.
                        if (obj_Sub.has("json_data")) {

                            try {
                                JSONObject Jobj = new JSONObject(obj_Sub.getString("json_data"));
                                prefernc.setRAte_us_api(Jobj.getString("rate_us"));
                                prefernc.setTotal_creatch(Integer.parseInt(Jobj.getString("total_card")));
                                prefernc.setMinimum_Amt(Integer.parseInt(Jobj.getString("minimum_Amt")));
                                prefernc.setcoin_rate(Integer.parseInt(Jobj.getString("coin_rate")));
                            } catch (Exception e) {
                            }
                        }
                        try {
                            // "version" may be an object with "v" and "isForce"; if it isn't, the
                            // fallback stores the plain value as the package name.
                            JSONObject obj_Sub_vr = new JSONObject(obj_Sub.getString("version"));
                            prefernc.setPkg_Name(obj_Sub_vr.getString("v"));
                            prefernc.setPkg_Name_Force(obj_Sub_vr.getString("isForce"));
                        } catch (Exception e) {
                            Log.e("Verstiobn", "Verstiobn" + e);
                            try {
                                prefernc.setPkg_Name(obj_Sub.getString("version"));
                            } catch (Exception ew) {
                                Log.e("Verstiobn Sub", "Verstiobn" + ew);
                            }
                        }
                        prefernc.setMoreAppURL(obj_Sub.getString("moreapp"));
                        prefernc.setFBNativeId(obj_Sub.getString("native_key"));
                        prefernc.setClick(obj_Sub.getString("click"));
                        // Read here with getString, so a missing firebase_key ends parsing;
                        // CheckDate later compares it with "open".
                        open_dailog = obj_Sub.getString("firebase_key");

                        if (obj_Sub.has("isMoreApp")) {
                            prefernc.setMore_app_Y_N(obj_Sub.getString("isMoreApp"));
                        }
                        if (obj_Sub.has("g_app_id")) {
                            prefernc.setClick_Dailog(obj_Sub.getString("g_app_id"));
                        }
                        if (obj_Sub.has("counter")) {
                            prefernc.setOPBenDilg(obj_Sub.getString("counter"));
                        }
                        if (obj_Sub.has("firebase_key")) {

                            // These feed the install dialog in CheckDate: the store package id and
                            // the text shown as its message.
                            pkg_name = obj_Sub.getString("packege_name");
                            open_message = obj_Sub.getString("moreapp");
                        }
                        // Must follow the assignments of dateToday and open_dailog above, which
                        // CheckDate uses.
                        CheckDate();
                        // The statics are read back from preferences after being saved.
                        intertitial = prefernc.getintertitaial();
                        intertitial_fb = prefernc.getintertitaial_fb();
                        banner = prefernc.getbanner();
                        addstatus = prefernc.getAddstatus();
                        timer = prefernc.gettimer();

                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Sever problem Try After some Time", Toast.LENGTH_SHORT).show();
                    Log.e("errprrr", "" + e.getMessage());

                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the app stays on the splash screen after the toast; nothing
                // retries automatically.
                requestQueue.stop();
                Toast.makeText(getApplicationContext(), "Check Inter Net Connection..!", Toast.LENGTH_SHORT).show();
                Log.e("errprrr", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device_id", EncDecRipt.GetDeviceID());
                return params;
            }
        };
        // 20000 ms timeout with zero retries, so a single failed attempt goes straight to
        // onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Resets daily allowances when the server date is new, then picks the next screen.
     */
    void CheckDate() {
        // The current date is stored first so both branches compare against the server's date.
        shared.setCurrDate(dateToday);
        // First run: the past date is set to the same value, so the comparison below matches and
        // the reset happens once, with the check flag set so later launches take the else branch.
        if (!shared.isDateCheck()) {
            shared.setPastDate(dateToday);
            if (shared.getcurrdate().contentEquals(shared.getpastdate())) {

                // Coupons and spins both get the configured card total; the share count resets to
                // 5.
                shared.setCoupon(prefernc.getTotal_creatch());
                shared.setSpin(prefernc.getTotal_creatch());
                shared.setshare_ccount(5);
                shared.setsharepluse_count(0);
                shared.setIsDatecheck(true);
                shared.setIsVideoover(true);
                prefernc.setdaily_bouns(true);
                prefernc.setInter_click("false");
                prefernc.setclick_Inter(false);
                prefernc.setbanner_click(false);
                prefernc.setBnrclik("false");
                shared.setisSecondTimeShare(true);
            }
        } else {


            // Later runs parse both stored strings as Dates; example: a stored past day and a
            // newer server day trigger the reset, while the same day leaves counters alone.
            if ((new Date(shared.getcurrdate())).after(new Date(shared.getpastdate()))) {
                shared.setCoupon(prefernc.getTotal_creatch());
                shared.setSpin(prefernc.getTotal_creatch());
                shared.setshare_ccount(5);
                shared.setsharepluse_count(0);
                prefernc.setInter_click("false");
                prefernc.setdaily_bouns(true);
                prefernc.setBnrclik("false");
                prefernc.setclick_Inter(false);
                prefernc.setbanner_click(false);
                // Updating the past date makes the reset happen once per new day.
                shared.setPastDate(shared.getcurrdate());
                shared.setIsVideoover(true);
            }
        }
        // matches takes a regex over the whole string, so this holds only for exactly "open".
        if (open_dailog.matches("open")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            final View view1 = getLayoutInflater().inflate(R.layout.scratchdialoggetmoney, null);
            alertDialogBuilder.setView(view1);
            alertDialogBuilder.setCancelable(false);
            Button btnGetMoney = view1.findViewById(R.id.btnGetMoney);
            btnGetMoney.setText("INSTALL NOW");
            TextView txtmsg = view1.findViewById(R.id.txtmsg);
            txtmsg.setText(open_message);
            final AlertDialog alertDialogWin = alertDialogBuilder.create();

            btnGetMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tries the store's market scheme first and falls back to the web store page
                    // when no app handles it.
                    Uri uri = Uri.parse("market://details?id=" + pkg_name);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg_name)));
                    }
                }
            });

            // The dialog cannot be cancelled and back is ignored, so this branch never opens
            // another screen.
            alertDialogWin.show();
        } else if (prefernc.getMore_app_Y_N().matches("1")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(context, Activity_more.class);
                    startActivity(i);
                    // finish removes the splash screen from the back stack.
                    finish();
                }
            }, sec);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(context, Home_Activity.class);
                    startActivity(i);
                    finish();
                }
            }, sec);
        }

    }

    /**
     * Left empty so back does nothing while settings load.
     */
    @Override
    public void onBackPressed() {
    }
}
