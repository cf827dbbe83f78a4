/*
 * Checks the spin screen: a spin stops on one of the values in R.array.dummy, and collecting a
 * prize adds it to the total, takes one spin and stores a row unless the prize is 0. With no spins
 * left, the interstitial reward and the banner click decide what back does.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;

import com.qualano.Config.Shared;
import com.qualano.DB_HP.Data_base_hp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SpinTest extends AppHost {

    /**
     * Reads columns 1 and 2 of each stored row joined by a space, giving entries such as "Spin
     * Coin 20"; try-with-resources closes the cursor and the helper.
     */
    static List<String> rows(Spin_activity spin) {
        List<String> rows = new ArrayList<>();
        try (Data_base_hp db = new Data_base_hp(spin); Cursor cursor = db.show_tbl_data()) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(1) + " " + cursor.getString(2));
            }
        }
        return rows;
    }

    @Test
    public void theWheelStopsOnAPrizeAndCollectingItAddsItAndTakesASpin() {
        Spin_activity spin = openFromHome(R.id.btn_home_spin, Spin_activity.class);
        assertEquals("Sample Advertiser", text(spin, R.id.native_ad_title));
        assertEquals("Learn More", text(spin, R.id.native_ad_call_to_action));
        spin.findViewById(R.id.btn_spin).performClick();
        Dialog won = latestDialog();
        // Strips the message prefix to leave the prize as text.
        String coin = text(won, R.id.txtmsg).replace("Your Earned Win is  ", "");
        assertTrue(coin, Arrays.asList(spin.getResources().getStringArray(R.array.dummy)).contains(coin));

        won.findViewById(R.id.btnGetMoney).performClick();
        Shared shared = new Shared(spin);
        assertEquals(Integer.parseInt(coin), shared.getWinprice());
        // Starts from the 5 spins the settings grant, so one collect leaves 4.
        assertEquals(4, shared.getSpin());
        assertEquals("Spin Left : 4", text(spin, R.id.txt_spin));
        assertEquals(coin.equals("0") ? 0 : 1, rows(spin).size());
    }

    @Test
    public void aPrizeOfNothingStoresNoRow() {
        Spin_activity spin = openFromHome(R.id.btn_home_spin, Spin_activity.class);
        // Calls dailog directly to force known prizes: 0 then 20 leave one row, a total of 20 and
        // two spins used.
        spin.dailog("0");
        latestDialog().findViewById(R.id.btnGetMoney).performClick();
        spin.dailog("20");
        latestDialog().findViewById(R.id.btnGetMoney).performClick();
        assertEquals(Arrays.asList("Spin Coin 20"), rows(spin));
        assertEquals("20", text(spin, R.id.txt_total_coin));
        assertEquals(3, new Shared(spin).getSpin());
    }

    @Test
    public void withNoSpinsLeftAClickedInterstitialRewards50AndBackWaitsForTheBanner() {
        Spin_activity spin = openFromHome(R.id.btn_home_spin, Spin_activity.class);
        new Shared(spin).setSpin(0);
        // With 0 spins, collecting from the first dialog and dismissing the next one without a
        // click must bring the retry message checked below.
        spin.findViewById(R.id.btn_spin).performClick();
        latestDialog().findViewById(R.id.btnGetMoney).performClick();
        latestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = latestDialog();
        assertTrue(text(again, R.id.txtmsg).startsWith("आप ने क्लिक नहीं किया"));

        again.findViewById(R.id.btnGetMoney).performClick();
        Dialog ad = latestDialog();
        // Clicking the ad before dismissing it makes the dismissal offer the 50-coin reward
        // instead.
        adIn(ad.findViewById(android.R.id.content)).performClick();
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reward = latestDialog();
        assertEquals("Ads Click Rewards: 50 ", text(reward, R.id.txtmsg));
        reward.findViewById(R.id.btnGetMoney).performClick();
        assertEquals(50, new Shared(spin).getWinprice());
        assertEquals(Arrays.asList("Click Reward 50"), rows(spin));
        // After the reward is collected, a dialog about the banner follows.
        assertTrue(text(latestDialog(), R.id.txtmsg).startsWith("banner"));

        // Until the banner is clicked, back shows the pending dialog and keeps the screen open;
        // after a click on the container's child at index 1, back finishes it.
        spin.onBackPressed();
        assertEquals("Banner Ads Click Pending...! Click Bannre ads", text(latestDialog(), R.id.txtmsg));
        assertFalse(spin.isFinishing());
        ((ViewGroup) spin.findViewById(R.id.baner_btm)).getChildAt(1).performClick();
        spin.onBackPressed();
        assertTrue(spin.isFinishing());
    }

}
