/*
 * Checks the paths Splash_Screen can take: the offline dialog and its retry, and storing the
 * settings to choose between the more-apps screen, Home and the update dialog. It also covers the
 * once-per-date reset of the daily counters and the toasts for a bad or missing reply.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.Backend;
import com.qualano.Config.DecriptStr;
import com.qualano.Config.SharePrefernc;
import com.qualano.Config.Shared;
import com.qualano.M_apps.Activity_more;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppHost {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void offlineShowsTheDialogAndTryAgainChecksAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after going offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is how the splash sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Dialog dialog = latestDialog();
        assertEquals("please check your internet connection", text(dialog, R.id.msg));
        assertEquals("Try Again", text(dialog, R.id.savemoney));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Try Again checks again, closes the dialog and continues to the screen the settings name.
        dialog.findViewById(R.id.savemoney).performClick();
        assertFalse(dialog.isShowing());
        next(splash, Activity_more.class);
    }

    @Test
    public void onlineStoresTheSettingsAndOpensTheScreenTheyName() {
        launch(Activity_more.class);
        SharePrefernc prefernc = new SharePrefernc(app);
        // Values copied from the backend's settings into preferences during launch.
        assertEquals(10, prefernc.getcoin_rate());
        assertEquals(100, prefernc.getMinimum_Amt());
        assertEquals("1", prefernc.getRAte_us_api());
        assertEquals("30", Splash_Screen.timer);
        assertEquals(5, new Shared(app).getSpin());

        // With isMoreApp "0", the splash goes to Home instead of the more-apps screen.
        Backend.settings = Backend.settings.replace("\"isMoreApp\": \"1\"", "\"isMoreApp\": \"0\"");
        launch(Home_Activity.class);

        // With firebase_key "open", the splash shows the install dialog and starts no screen.
        Backend.settings = Backend.settings.replace("\"firebase_key\": \"close\"", "\"firebase_key\": \"open\"");
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        Dialog install = latestDialog();
        assertEquals("INSTALL NOW", text(install, R.id.btnGetMoney));
        assertEquals("A new version is out.", text(install, R.id.txtmsg));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theDailyCountersResetOnceForEachLaterServerDate() {
        Shared shared = new Shared(app);
        launch(Activity_more.class);
        // The second launch on the same server date must not refill the spins.
        shared.setSpin(0);
        launch(Activity_more.class);
        assertEquals(0, shared.getSpin());

        // An earlier stored reset date makes the next launch refill the spins to 5 and record the
        // new date as the last reset.
        shared.setPastDate("01/01/2020");
        launch(Activity_more.class);
        assertEquals(5, shared.getSpin());
        assertEquals(shared.getcurrdate(), shared.getpastdate());
    }

    @Test
    public void aReplyThatIsNotJsonOrNoReplyShowsAToast() {
        // A path whose reply is not JSON yields the server-problem toast.
        DecriptStr.url = DecriptStr.url.replace("/settings", "/icon.png");
        Robolectric.buildActivity(Splash_Screen.class).setup();
        waitFor(() -> "Sever problem Try After some Time".equals(ShadowToast.getTextOfLatestToast()));

        // With no reply at all, the connection toast is expected instead.
        DecriptStr.url = "http://localhost:1/settings";
        Robolectric.buildActivity(Splash_Screen.class).setup();
        waitFor(() -> "Check Inter Net Connection..!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
