/*
 * Lists stored transactions alongside the current win total. onCreate wires the views and shows
 * Shared's total, then get_db_data copies each row from Data_base_hp into GetMyNetworkUser objects
 * and hands the list to Distict_list_adep on a single-column grid.
 */
package com.qualano;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualano.Adepter.Distict_list_adep;
import com.qualano.Adepter.GetMyNetworkUser;
import com.qualano.Config.Shared;
import com.qualano.DB_HP.Data_base_hp;

import java.util.ArrayList;

public class Transaction extends AppCompatActivity {
    /**
     * Transactions read from the local database
     */
    private ArrayList<GetMyNetworkUser> mlist;
    private Distict_list_adep adapter1;
    private GridLayoutManager mLayoutManager;
    private RecyclerView listViewGetNetworkUSer;
    ImageView img_back;
    TextView txt_coin;
    Shared shared;
    Data_base_hp data_base_hp;
    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        shared = new Shared(this);
        // One span makes the grid behave as a vertical list.
        mLayoutManager = new GridLayoutManager(this, 1);
        mlist = new ArrayList<GetMyNetworkUser>();
        listViewGetNetworkUSer = findViewById(R.id.listViewGetNetworkUSer);
        txt_coin = findViewById(R.id.txt_total_coin);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Concatenating with an empty string turns the number into text for the label.
        txt_coin.setText("" + shared.getWinprice());
        data_base_hp = new Data_base_hp(this);

        get_db_data(this);
    }

    public void get_db_data(Context context) {
        // Columns are read by position (0 id, 1 type, 2 coin, 3 date, 4 time, 5 other), so this
        // order must match the table layout.
        cursor = data_base_hp.show_tbl_data();
        cursor.moveToFirst();
        // Loops once per row; with no rows it runs zero times and the adapter gets an empty list.
        for (int i = 0; i < cursor.getCount(); i++) {
            GetMyNetworkUser obj = new GetMyNetworkUser();
            obj.setId(cursor.getInt(0));
            obj.setType_dis(cursor.getString(1));
            obj.setCoin(cursor.getString(2));
            obj.setDate(cursor.getString(3));
            obj.setTime(cursor.getString(4));
            obj.setOther(cursor.getString(5));
            mlist.add(obj);
            cursor.moveToNext();
        }
        // Closed after all rows are copied into mlist, which the adapter keeps.
        cursor.close();

        adapter1 = new Distict_list_adep(this, mlist);
        listViewGetNetworkUSer.setLayoutManager(mLayoutManager);
        listViewGetNetworkUSer.setAdapter(adapter1);


    }

}
