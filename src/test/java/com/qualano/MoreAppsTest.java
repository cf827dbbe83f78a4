/*
 * Checks the more-apps screen: the grid built from the backend's app list, the choice between
 * launching an installed app and opening its link, the empty-list error, and the back-button
 * dialogs.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import backend.Backend;
import com.qualano.M_apps.Activity_more;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MoreAppsTest extends AppHost {

    @Test
    public void theGridShowsTheAppsAndATapOpensTheInstalledAppOrElseItsLink() {
        Activity_more more = launch(Activity_more.class);
        // Registers a launcher activity for the first app's package so the package manager reports
        // it as installed.
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "org.example.dailyquiz";
        installed.activityInfo.name = "org.example.dailyquiz.Main";
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("org.example.dailyquiz"), installed);
        GridView grid = more.findViewById(R.id.gridmore);
        // Waits until the backend's two apps have loaded into the adapter.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Word Puzzle", ((TextView) row.findViewById(R.id.appnm)).getText().toString());

        // Row 0 is the installed app, so its button starts that app instead of opening a link.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_install).performClick();
        assertEquals("org.example.dailyquiz", shadowOf(more).getNextStartedActivity().getComponent().getPackageName());
        // Row 1 is not installed, so a tap opens its link with ACTION_VIEW.
        row.findViewById(R.id.linmore).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/apps/wordpuzzle", open.getDataString());

        more.findViewById(R.id.strtbtn).performClick();
        next(more, Home_Activity.class);
    }

    @Test
    public void anEmptyListShowsTheError() {
        // An empty JSON array counts as a failure and shows the error toast.
        Backend.apps = "[]";
        launch(Activity_more.class);
        waitFor(() -> "Opps Something Went wrong!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backOffersRatingUntilRatedAndExitFinishes() {
        Activity_more more = launch(Activity_more.class);
        // The first back offers rating. After the rate button is tapped, the next back shows the
        // exit dialog with that button hidden, and its cancel button finishes the screen.
        more.onBackPressed();
        Dialog rate = latestDialog();
        assertEquals(View.VISIBLE, rate.findViewById(R.id.btn_rate_us).getVisibility());
        rate.findViewById(R.id.btn_rate_us).performClick();

        more.onBackPressed();
        Dialog exit = latestDialog();
        assertEquals(View.GONE, exit.findViewById(R.id.btn_rate_us).getVisibility());
        assertEquals("Are You Sure Want To Exit ...!", text(exit, R.id.msg));
        exit.findViewById(R.id.btnCancel).performClick();
        assertTrue(more.isFinishing());
    }
}
