/*
 * Gives each test a fresh HTTP backend on a free port and points the app's static URLs at it. It
 * also offers helpers that step the main looper while the app's network threads run. Test classes
 * extend it and chain launch, next and openFromHome to walk from Splash_Screen to the screen they
 * check.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;
import com.qualano.Config.DecriptStr;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the tests: the backend stand-in on a free port, the app's start, and waits
 * on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back.
        backend = Backend.start(0);
        String base = "http://localhost:" + backend.getAddress().getPort();
        // The addresses are static, so a test that changes one affects only itself, because this
        // runs again before the next test.
        DecriptStr.url = base + "/settings";
        DecriptStr.url_more = base + "/moreapps";
        DecriptStr.payrequest = base + "/payrequest";
        // Clears request records left by the previous test.
        Backend.payRequests.clear();
        // Picasso gets its context from this provider, which Robolectric does not start on its
        // own.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopBackend() {
        backend.stop(0);
    }

    /** Lets the main looper and its clock run until the condition holds, for up to 10 s. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time. Each pass advances the looper's clock 50 ms and sleeps
        // 10 ms so background HTTP threads can deliver; a condition that is already true returns
        // without running the looper.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen that the activity opened, after checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of the wrong screen fails here instead of timing out later.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building with the captured intent passes its extras to the new screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Launches the app from its start and follows it to the expected screen. */
    static <T extends Activity> T launch(Class<T> expected) {
        return next(Robolectric.buildActivity(Splash_Screen.class).setup().get(), expected);
    }

    /** Launches the app with settings that lead to Home. */
    static Home_Activity launchHome() {
        // The replace only matches that exact text, so if the settings format changes, isMoreApp
        // stays "1" and next() fails on the screen check.
        Backend.settings = Backend.settings.replace("\"isMoreApp\": \"1\"", "\"isMoreApp\": \"0\"");
        return launch(Home_Activity.class);
    }

    /** Launches the app to Home, and opens a screen with one of Home's buttons. */
    static <T extends Activity> T openFromHome(int button, Class<T> expected) {
        Home_Activity home = launchHome();
        home.findViewById(button).performClick();
        return next(home, expected);
    }

    static Dialog latestDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The placeholder view that an interstitial dialog or a banner container holds. */
    static View adIn(View container) {
        return ((ViewGroup) container).getChildAt(0);
    }
}
