/*
 * Drives the withdrawal screen, opened from the home screen, through its coin-to-rupee display,
 * its payment-method checks and its submit path. submit fills the three fields and clicks the
 * submit card, and check reads which drawable an ImageView was built from. The tests share the
 * stored win total, set through Shared, and Backend.payRequests, which only an accepted request
 * fills. The failure test points DecriptStr.payrequest at other URLs and adds one reply of its own
 * to the inherited backend server.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;
import com.qualano.Config.DecriptStr;
import com.qualano.Config.EncDecRipt;
import com.qualano.Config.Shared;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WithdrawalTest extends AppHost {

    /**
     * Sets all three fields on every call, so each case overwrites whatever the case before it
     * left on the screen.
     */
    static void submit(Withdrawal screen, String email, String mobile, String coins) {
        ((EditText) screen.findViewById(R.id.edt_email)).setText(email);
        ((EditText) screen.findViewById(R.id.edt_Mono)).setText(mobile);
        ((EditText) screen.findViewById(R.id.edt_amount)).setText(coins);
        screen.findViewById(R.id.card_submit).performClick();
    }

    static int check(Withdrawal screen, int id) {
        // The Robolectric shadow reports the resource id the drawable was created from, which lets
        // the test compare it with the R.drawable constants.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void coinsShowAsRupeesAndThePaymentRowsSwitchTheChecks() {
        Withdrawal screen = openFromHome(R.id.btn_home_withdrawal, Withdrawal.class);
        EditText coins = screen.findViewById(R.id.edt_amount);
        TextView rupees = screen.findViewById(R.id.txt_con_rupee);
        coins.setText("125");
        // 125 coins show as 12.5 rupees, ten coins to the rupee, with a leading space; the empty
        // text shows a fixed zero form without that space.
        assertEquals(" \u20b9 12.5", rupees.getText().toString());
        coins.setText("");
        assertEquals("\u20b9 00.00", rupees.getText().toString());

        // Each row click fills its own check and empties the one filled before it: phonePe empties
        // paytm, bank transfer empties phone, and paytm empties paypal.
        screen.findViewById(R.id.liner_phonePe).performClick();
        assertEquals(R.drawable.check_box_emty, check(screen, R.id.img_paytm));
        assertEquals(R.drawable.check_box_fill, check(screen, R.id.img_phone));
        screen.findViewById(R.id.liner_banktransfer).performClick();
        assertEquals(R.drawable.check_box_emty, check(screen, R.id.img_phone));
        assertEquals(R.drawable.check_box_fill, check(screen, R.id.img_paypal));
        screen.findViewById(R.id.liner_paytm).performClick();
        assertEquals(R.drawable.check_box_fill, check(screen, R.id.img_paytm));
        assertEquals(R.drawable.check_box_emty, check(screen, R.id.img_paypal));
    }

    @Test
    public void submitChecksTheEmailTheMobileAndTheAmount() {
        Withdrawal screen = openFromHome(R.id.btn_home_withdrawal, Withdrawal.class);
        // With 500 coins stored, only the last case asks for more than the balance.
        new Shared(screen).setWinprice(500);
        // Each row holds email, mobile, coins and the expected toast. Each case is right on the
        // fields checked before the failing one: no email, an email with no dot after @, a
        // five-digit mobile, no amount, 99 just under 100, then 501 just over the 500 stored.
        String[][] cases = {
                {"", "9876543210", "200", "Enter email address...!"},
                {"user@mail", "9876543210", "200", "Invalid Email Address..!"},
                {"user@mail.com", "98765", "200", "Enter Mobile No...!"},
                {"user@mail.com", "9876543210", "", "Enter Amount...!"},
                {"user@mail.com", "9876543210", "99", "न्यूनतम 100 रुपए डाले "},
                {"user@mail.com", "9876543210", "501", "आपके खातेमें आवश्यक रकम नहीं हे."},
        };
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No rejected case may take coins or send a request.
        assertEquals(500, new Shared(screen).getWinprice());
        assertTrue(Backend.payRequests.isEmpty());
    }

    @Test
    public void aValidRequestTakesTheAmountAndReachesTheBackend() {
        Withdrawal screen = openFromHome(R.id.btn_home_withdrawal, Withdrawal.class);
        new Shared(screen).setWinprice(500);
        submit(screen, "user@mail.com", "9876543210", "200");
        // 500 - 200 = 300 coins must remain once the request succeeds.
        assertEquals(300, new Shared(screen).getWinprice());
        assertEquals("Your Request Has Been Sent Success...", text(latestDialog(), R.id.txtmsg));
        Map<String, String> request = Backend.payRequests.get(0);
        // The test never types app_id, yet the request must carry 11.
        assertEquals("11", request.get("app_id"));
        assertEquals("9876543210", request.get("phone"));
        assertEquals("user@mail.com", request.get("email"));
        assertEquals("200", request.get("amount"));
        // device_id must equal what EncDecRipt.GetDeviceID() gives in the same run.
        assertEquals(EncDecRipt.GetDeviceID(), request.get("device_id"));
    }

    @Test
    public void aFailedRequestShowsItsToastAndGivesTheAmountBack() {
        // A well-formed reply with status 400, so the app gets an answer, but a refusal.
        backend.createContext("/refused", exchange -> {
            byte[] body = "{\"status\":\"400\",\"data\":\"\"}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        String base = "http://localhost:" + backend.getAddress().getPort();
        Withdrawal screen = openFromHome(R.id.btn_home_withdrawal, Withdrawal.class);
        new Shared(screen).setWinprice(500);
        // Three failures in order: port 1 with nothing listening, which gives the connection
        // toast; the 400 reply; and /icon.png. The last two reach a server, yet both must give the
        // server toast and keep the coins.
        String[][] cases = {
                {"http://localhost:1/payrequest", "Check Inter Net Connection..!"},
                {base + "/refused", "Sever problem Try After some Time"},
                {base + "/icon.png", "Sever problem Try After some Time"},
        };
        for (String[] c : cases) {
            // The field is static, so the URL stays changed for later calls in the same JVM.
            DecriptStr.payrequest = c[0];
            // Reset so that waitFor sees this case's toast rather than the previous case's, since
            // cases two and three expect the same text.
            ShadowToast.reset();
            submit(screen, "user@mail.com", "9876543210", "200");
            // The toast arrives later, so the test polls for it instead of asserting at once.
            waitFor(() -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            // The 200 coins taken on submit must be back, giving 500 again; the URL is the message
            // if the check fails.
            assertEquals(c[0], 500, new Shared(screen).getWinprice());
        }
        assertTrue(Backend.payRequests.isEmpty());
    }
}
