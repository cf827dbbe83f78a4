/*
 * Turns a stored coin balance into a withdrawal request. It shows the balance, previews the rupee
 * value of the typed amount, and validates email, mobile number and amount before posting the
 * request with Volley. The balance kept by Shared is lowered as soon as a request is sent, and
 * each failure path in sendPayRequest adds the same amount back. The submit handler must therefore
 * set amount and the other request fields before sendPayRequest runs. The three payment rows only
 * switch which check box image is filled, and the choice is not sent.
 */
package com.qualano;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qualano.Config.DecriptStr;
import com.qualano.Config.EncDecRipt;
import com.qualano.Config.SharePrefernc;
import com.qualano.Config.Shared;
import com.qualano.Config.ads_sets;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Withdrawal extends AppCompatActivity {
    SharePrefernc share;

    ImageView img_back, img_paytm, img_phone, img_paypal;

    LinearLayout liner_paytm, liner_phonePe, liner_banktransfer;
    EditText edt_amount, edt_Mono,edt_email;
    TextView txt_con_rupee, txt_total_coin;
    CardView card_submit;
    Shared shared;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Amount of the last submitted request, kept so the response and error callbacks can add it
     * back to the balance.
     */
    int amount;
    /**
     * Request values captured by the submit handler and read later by getParams when Volley builds
     * the POST body.
     */
    String mo_no, email_uxer, amt_rs, divceid,name_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        share = new SharePrefernc(Withdrawal.this);
        shared = new Shared(Withdrawal.this);
        ads_sets.fbShowBottomBanner(Withdrawal.this, findViewById(R.id.baner_btm));

        card_submit = findViewById(R.id.card_submit);
        liner_paytm = findViewById(R.id.liner_paytm);
        liner_phonePe = findViewById(R.id.liner_phonePe);
        liner_banktransfer = findViewById(R.id.liner_banktransfer);

        img_back = findViewById(R.id.img_back);
        img_paytm = findViewById(R.id.img_paytm);
        img_phone = findViewById(R.id.img_phone);
        img_paypal = findViewById(R.id.img_paypal);

        edt_amount = findViewById(R.id.edt_amount);
        edt_Mono = findViewById(R.id.edt_Mono);
        edt_email = findViewById(R.id.edt_email);

        txt_con_rupee = findViewById(R.id.txt_con_rupee);
        txt_total_coin = findViewById(R.id.txt_total_coin);
        txt_total_coin.setText("" + shared.getWinprice());

        edt_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Divides coins by the stored rate: 500 coins at a rate of 100 give 5.0, which the
                // ##.## pattern shows as 5, and 250 coins give 2.5. An empty field resets the
                // preview instead of parsing.
                if (s.length() != 0) {
                    String coin = edt_amount.getText().toString().trim();
                    float coin_v = Float.parseFloat(coin);
                    double cal_rs = (double) coin_v / share.getcoin_rate();
                    txt_con_rupee.setText(" \u20b9 " + new DecimalFormat("##.##").format(cal_rs));
                } else {
                    txt_con_rupee.setText("\u20B9 00.00");
                }

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                Home_Activity.showADS();
            }
        });

        liner_paytm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row fills its own check box and empties the other two, so exactly one looks
                // selected.
                img_paytm.setImageResource(R.drawable.check_box_fill);
                img_phone.setImageResource(R.drawable.check_box_emty);
                img_paypal.setImageResource(R.drawable.check_box_emty);
            }
        });

        liner_phonePe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_paytm.setImageResource(R.drawable.check_box_emty);
                img_phone.setImageResource(R.drawable.check_box_fill);
                img_paypal.setImageResource(R.drawable.check_box_emty);
            }
        });
        liner_banktransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_paytm.setImageResource(R.drawable.check_box_emty);
                img_phone.setImageResource(R.drawable.check_box_emty);
                img_paypal.setImageResource(R.drawable.check_box_fill);
            }
        });

        card_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: empty email, email pattern,
                // mobile length of exactly 10 characters, empty amount, minimum amount, then
                // balance. The empty check uses the untrimmed text and the pattern check trims it,
                // so an email of only spaces passes the first test and fails the second.
                if (edt_email.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Enter email address...!", Toast.LENGTH_SHORT).show();
                } else if (!edt_email.getText().toString().trim().matches(emailPattern)) {
                    Toast.makeText(getApplicationContext(), "Invalid Email Address..!", Toast.LENGTH_SHORT).show();
                } else if (edt_Mono.getText().toString().length() != 10) {
                    Toast.makeText(getApplicationContext(), "Enter Mobile No...!", Toast.LENGTH_SHORT).show();
                } else if (edt_amount.getText().toString().matches("")) {
                    Toast.makeText(getApplicationContext(), "Enter Amount...!", Toast.LENGTH_SHORT).show();
                }else if (Integer.parseInt(edt_amount.getText().toString()) < share.getMinimum_Amt()) {
                    Toast.makeText(getApplicationContext(), "न्यूनतम "+share.getMinimum_Amt()+" रुपए डाले ", Toast.LENGTH_SHORT).show();
                } else if (shared.getWinprice() >= Integer.parseInt(edt_amount.getText().toString())) {
                    amount= Integer.parseInt(edt_amount.getText().toString());
                    mo_no = edt_Mono.getText().toString();
                    email_uxer = edt_email.getText().toString();
                    amt_rs = edt_amount.getText().toString();
                    divceid = EncDecRipt.GetDeviceID();
                    shared.setWinprice(shared.getWinprice()-Integer.parseInt(amt_rs));
                    sendPayRequest();

                } else {
                    Toast.makeText(Withdrawal.this, "आपके खातेमें आवश्यक रकम नहीं हे.", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    public void sendPayRequest() {
        // A new queue is made for each request and stopped in both callbacks, so it serves only
        // this one request.
        RequestQueue queue = Volley.newRequestQueue(Withdrawal.this);
        StringRequest sr = new StringRequest(Request.Method.POST, DecriptStr.payrequest, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                try {
                    JSONObject jObj = new JSONObject(response);
                    String status = jObj.getString("status");
                    // Any status other than the string 200 counts as failure and returns the
                    // deducted amount to the balance.
                    if (!status.equals("200")) {
                        shared.setWinprice(shared.getWinprice() + amount);
                        Toast.makeText(getApplicationContext(), "Sever problem Try After some Time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // On success the deduction is kept, and a non-cancelable dialog confirms the
                    // request until its button dismisses it.
                    Dialog dialog = new Dialog(Withdrawal.this);
                    dialog.setContentView(R.layout.scratchdialogerror);
                    dialog.setCancelable(false);
                    Button btnCollectCoin = dialog.findViewById(R.id.btnwatchvideo);
                    TextView txtmsg = dialog.findViewById(R.id.txtmsg);
                    txtmsg.setText("Your Request Has Been Sent Success...");
                    dialog.show();
                    btnCollectCoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Home_Activity.showADS();

                        }
                    });
                } catch (JSONException e) {
                    // A response that is not JSON, or has no status, is refunded like a server
                    // failure.
                    shared.setWinprice(shared.getWinprice() + amount);
                    Toast.makeText(getApplicationContext(), "Sever problem Try After some Time", Toast.LENGTH_SHORT).show();
                    Log.e("errprrr1", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Network errors and timeouts also add the amount back, so a failed send leaves
                // the balance as it was.
                shared.setWinprice(shared.getWinprice() + amount);
                Toast.makeText(getApplicationContext(), "Check Inter Net Connection..!", Toast.LENGTH_SHORT).show();
                Log.e("errprrr", "" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the body, so each value is whatever the submit
                // handler last stored. The name is always the fixed text Not Ask.
                Map<String, String> params = new HashMap<String, String>();
                params.put("app_id", DecriptStr.app_id);
                params.put("phone", mo_no);
                params.put("email", email_uxer);
                params.put("amount", amt_rs);
                params.put("name", "Not Ask");
                params.put("device_id", divceid);
                Log.e("drrrrrrr", "" + params);
                return params;
            }
        };
        // A 20000 ms timeout with zero retries allows one attempt, so each submit reaches exactly
        // one callback.
        sr.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);
    }

    void dailogGetMoney() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View userInput = inflater.inflate(R.layout.scratchdialoggetmoney, null);
        builder.setView(userInput);
        builder.setCancelable(false);
        final Button btnGetMoney = userInput.findViewById(R.id.btnGetMoney);
        final TextView txtmsg = userInput.findViewById(R.id.txtmsg);
        final AlertDialog dialogd = builder.create();
        // A stored pending flag of 1 switches the message to Request Pending; otherwise a fixed
        // message is shown.
        if (shared.getRequestPending() == 1) {
            txtmsg.setText("Request Pending..!");
        } else {
            txtmsg.setText("\u0906\u092a\u0915\u0940 \u0930\u0915\u092e \u0906\u092a\u0915\u094b 72 \u0918\u0902\u091f\u0947 \u092c\u093e\u0926 \u091f\u094d\u0930\u093e\u0902\u0938\u092b\u0930 \u092e\u093f\u0932 \u091c\u093e\u092f\u0947\u0917\u093e");
        }

        btnGetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogd.dismiss();
                // Subtracts amount from the stored balance, sets the pending flag to 1 and opens
                // Home_Activity. Here amount is whatever the submit handler last set, and it is 0
                // if no request was made on this screen.
                int winprice = shared.getWinprice();
                shared.setWinprice(winprice - amount);
                shared.setRequestPending(1);
                Intent i = new Intent(Withdrawal.this, Home_Activity.class);
                startActivity(i);
                Home_Activity.showADS();
            }
        });
        dialogd.show();
    }
}
