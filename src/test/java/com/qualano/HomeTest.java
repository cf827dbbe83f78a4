/*
 * Checks the interstitial countdown cycle on Home and how banner and interstitial clicks are
 * recorded in the settings file, advancing the looper clock instead of waiting.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.AdView;
import com.qualano.Config.SharePrefernc;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppHost {

    @Test
    public void afterTheCountdownShowADSShowsTheInterstitialAndItsDismissalReloadsItAndRestartsTheCountdown() {
        Home_Activity home = launchHome();
        assertTrue(adIn(home.findViewById(R.id.baner_top)) instanceof AdView);
        Home_Activity.showADS();
        // Before the countdown ends, showADS() opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Thirty seconds matches the backend's timer of "30", which SplashTest confirms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Home_Activity.showADS();
        latestDialog().dismiss();
        // Runs the dismiss callbacks, where ads_sets clears the flag and restarts the countdown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Home_Activity.isStartTimer_fb);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Home_Activity.isStartTimer_fb);
        Home_Activity.showADS();
        latestDialog();
    }

    @Test
    public void aBannerClickIsRecordedOncePerArmingAndAnInterstitialClickCountedOnce() {
        Withdrawal withdrawal = openFromHome(R.id.btn_home_withdrawal, Withdrawal.class);
        View banner = adIn(withdrawal.findViewById(R.id.baner_btm));
        assertTrue(banner instanceof AdView);
        SharePrefernc prefernc = new SharePrefernc(withdrawal);
        SharedPreferences stored = withdrawal.getSharedPreferences("settings", 0);
        // Arming with "yes" lets the next banner click be recorded as "true" and resets the arm to
        // "no".
        prefernc.setReadyForClick("yes");
        banner.performClick();
        assertEquals("true", stored.getString("banner_clicked", ""));
        assertEquals("no", prefernc.getReadyForClick());
        // With the arm now "no", a second click must leave the recorded value untouched.
        prefernc.setBnrclik("false");
        banner.performClick();
        assertEquals("false", stored.getString("banner_clicked", ""));

        prefernc.setchk_is_on("Yes");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Home_Activity.showADS();
        View ad = adIn(latestDialog().findViewById(android.R.id.content));
        ad.performClick();
        assertTrue(prefernc.getchk_inter());
        // After the flag is cleared, a second click on the same ad must not set it again, so the
        // click counts once.
        prefernc.setchk_inter(false);
        ad.performClick();
        assertFalse(prefernc.getchk_inter());
    }
}
