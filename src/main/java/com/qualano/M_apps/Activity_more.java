/*
 * Full-screen screen that fetches a list of other apps from a server and shows it in a grid. It
 * also has a button that opens Home_Activity and a rate or exit dialog on back. onCreate sets up
 * the views and calls api_moreapp, which posts the form field Json with {"AppId":"11"} to the URL
 * from SharePrefernc. A reply with status "200" carries an encrypted data field that
 * EncDecRipt.DecriptStrValu turns into a JSON array. Each array entry becomes a More_model in
 * moreLists, which More_Adepyt renders.
 */
package com.qualano.M_apps;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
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
import com.qualano.Config.EncDecRipt;
import com.qualano.Config.SharePrefernc;
import com.qualano.Home_Activity;
import com.qualano.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_more extends AppCompatActivity {
    GridView gridmore;
    Button strtbtn;
    RequestQueue requestQueue;
    SharePrefernc prefernc;
    /**
     * The adapter receives this same list object, so it shows whatever entries this list holds.
     */
    public ArrayList<More_model> moreLists = new ArrayList<More_model>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is drawn full screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more);
        prefernc=new SharePrefernc(Activity_more.this);
        gridmore = findViewById(R.id.gridmore);
        strtbtn = findViewById(R.id.strtbtn);
        strtbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished here, so it stays on the back stack beneath
                // Home_Activity.
                Intent intent=new Intent(Activity_more.this,Home_Activity.class);
                startActivity(intent);
            }
        });
        api_moreapp();
    }
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's cancel
        // button calls finish.
        dailogRateUs();
    }

    //Api_Call For More Aps Enc
    public void api_moreapp() {

        // Each call creates its own queue, and both the success and the error listener stop it
        // once the single request ends.
        requestQueue = Volley.newRequestQueue(Activity_more.this);
        StringRequest request = new StringRequest(Request.Method.POST,prefernc.getMore_Apps_URL_F(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                try {
                    JSONObject object = new JSONObject(response);

                    // A missing status throws JSONException and shows the connection toast; a
                    // status other than "200" shows nothing.
                    String status = object.getString("status");
                    if (status.equals("200")) {
                        // The data value is turned into text with String.valueOf before
                        // decryption, and the decrypted text must parse as a JSON array.
                        String Decry_Data = EncDecRipt.DecriptStrValu(String.valueOf(object.get("data")));
                        JSONArray array = new JSONArray(Decry_Data);
                        // An empty array shows the error toast and leaves the previous grid
                        // contents in place.
                        if (array.length() > 0) {

                            // Clearing first keeps a repeated call from duplicating entries.
                            moreLists.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // Every entry needs all five keys. A missing key throws, ends the
                                // loop and shows the connection toast.
                                int ID = jsonObject.getInt("app_id");
                                String app_name = jsonObject.getString("application_name");
                                String pkg_name = jsonObject.getString("packege_name");
                                String app_logo = jsonObject.getString("icon");
                                String app_url = jsonObject.getString("application_link");

                                More_model moreModel = new More_model();
                                moreModel.setId(ID);
                                moreModel.setAppName(app_name);
                                moreModel.setPkgName(pkg_name);
                                moreModel.setAppLogo(app_logo);
                                moreModel.setAppURL(app_url);
                                moreLists.add(moreModel);
                                // The adapter is replaced after each entry, so if the third entry
                                // fails, the grid already shows the first two.
                                More_Adepyt moreAdapter= new More_Adepyt(Activity_more.this, moreLists);
                                gridmore.setAdapter(moreAdapter);
                            }

                        } else {
                            Toast.makeText(Activity_more.this, "Opps Something Went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // Any parse failure, including a decrypted payload that is not a valid array,
                    // shows this connection message.
                    Toast.makeText(getApplicationContext(), "Check Inter Net Connection..!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                Toast.makeText(getApplicationContext(), "Check Inter Net Connection..!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The form body has a single key, Json, whose value is the JSON text
                // {"AppId":"11"}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("AppId","11");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Map<String, String> params = new HashMap<>();
                params.put("Json", jsonObject.toString());
                return params;
            }
        };
        // 20-second timeout with zero retries, so a slow or failed reply gets exactly one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    //show the Rate Us / exit dialog
    void dailogRateUs(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.scratchdialograteus,null);
        builder.setView(view);
        // Not cancelable, so back presses and outside taps can't close it; one of its three
        // buttons must be used.
        builder.setCancelable(false);

        Button btncancel = view.findViewById(R.id.btnCancel);
        Button btnRateus_sheck = view.findViewById(R.id.btnRate_US);
        Button btnrate_us = view.findViewById(R.id.btn_rate_us);
        TextView txtmsg = view.findViewById(R.id.msg);

        // The rate button appears in two cases: when the server value is "1" and the user has not
        // rated yet, or whenever it is "2". Any other value hides it and asks whether to exit. For
        // example, once the user has rated, "1" falls through to the exit message.
        if(!prefernc.getRate_Us() && prefernc.getRAte_us_api().matches("1")){
            btnrate_us.setVisibility(View.VISIBLE);
            txtmsg.setText("जो आपको ये एप्लीकेशन पसंद आई है तो आप एप्लीकेशन को 5 स्टार दीजिये...!");
        }else if(prefernc.getRAte_us_api().matches("2")){
            btnrate_us.setVisibility(View.VISIBLE);
            txtmsg.setText("जो आपको ये एप्लीकेशन पसंद आई है तो आप एप्लीकेशन को 5 स्टार दीजिये...!");
        } else{
            btnrate_us.setVisibility(View.GONE);
            txtmsg.setText("Are You Sure Want To Exit ...!");
        }

        final AlertDialog dialog = builder.create();
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        btnrate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Tries the store app's market URI first and falls back to the web store page when
                // no activity handles it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                // Recorded after either launch path, so under server value "1" the rate button is
                // not offered again.
                prefernc.setRate_Us(true);
            }
        });

        // Only closes the dialog, leaving the user on this screen.
        btnRateus_sheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


}
