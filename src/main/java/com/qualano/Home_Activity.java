/*
 * Wires three buttons to start their screens, places the top banner, requests the interstitial and
 * starts the countdown. The flag and its length are statics shared with ads_sets, so showADS()
 * works from any screen once the countdown has ended.
 */
package com.qualano;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qualano.Config.ads_sets;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The hub after launch. It opens the spin, withdrawal and transaction screens, loads the
 * interstitial and runs the countdown after which showADS() shows it.
 */
public class Home_Activity extends AppCompatActivity {
    /**
     * Becomes true when the countdown ends; ads_sets sets it back and restarts the countdown each
     * time the interstitial is dismissed.
     */
    public static boolean isStartTimer_fb = false;
    /**
     * The countdown in milliseconds, from the "timer" setting in seconds.
     */
    public static long COUNTER_TIME_fb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        openOnClick(R.id.btn_home_spin, Spin_activity.class);
        openOnClick(R.id.btn_home_withdrawal, Withdrawal.class);
        openOnClick(R.id.btn_home_transaction, Transaction.class);
        // The banner comes first: it stores the preferences that the interstitial callbacks read.
        ads_sets.fbShowTopBanner(Home_Activity.this, findViewById(R.id.baner_top));
        ads_sets.SendRequestInterAds_fb(Home_Activity.this);
        // timer holds seconds as text, so "30" gives 30000 ms; an empty or non-numeric value makes
        // parseLong throw NumberFormatException and onCreate fail.
        COUNTER_TIME_fb = Long.parseLong(Splash_Screen.timer) * 1000;
        // Cleared before starting because the flag is static and could still be true from an
        // earlier countdown, which would let showADS() fire at once.
        isStartTimer_fb = false;
        Timer_fb(COUNTER_TIME_fb).start();
    }

    private void openOnClick(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, screen));
            }
        });
    }

    /**
     * Ticks each second, but only onFinish acts, so the flag flips once at the end; the caller
     * must call start().
     */
    public static CountDownTimer Timer_fb(long time) {
        return new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                isStartTimer_fb = true;
            }
        };
    }

    /**
     * Shows the interstitial once the countdown has ended.
     */
    public static void showADS() {
        // Before the countdown ends, the call does nothing and nothing is queued for later.
        if (isStartTimer_fb) {
            ads_sets.DisplayInterAds_fb();
        }
    }

    public static String getDateToday() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }
}
