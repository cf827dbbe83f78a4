/*
 * Checks the transaction screen against rows written straight into the local database. Two rows
 * are inserted and the stored win total is set, then the screen is opened from the home button. It
 * must show that total and list each row's id, description, coins and date.
 */
package com.qualano;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualano.Config.Shared;
import com.qualano.DB_HP.Data_base_hp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TransactionTest extends AppHost {

    @Test
    public void everyStoredRowIsListedWithTheWinPrice() {
        Application app = RuntimeEnvironment.getApplication();
        try (Data_base_hp db = new Data_base_hp(app)) {
            db.Ins_put_data("Spin Coin", "20", "15/12/2026", "", "no");
            db.Ins_put_data("Click Reward", "50", "16/12/2026", "", "no");
        }
        // 70 equals 20 + 50, so this check alone does not tell a stored total apart from a sum of
        // the rows.
        new Shared(app).setWinprice(70);
        Transaction screen = openFromHome(R.id.btn_home_transaction, Transaction.class);
        assertEquals("70", text(screen, R.id.txt_total_coin));

        RecyclerView list = screen.findViewById(R.id.listViewGetNetworkUSer);
        assertEquals(2, list.getChildCount());
        // Child 1 is the second insert, which must show id 2, so the ids follow insert order.
        View row = list.getChildAt(1);
        assertEquals("2", text(row, R.id.txt_id));
        assertEquals("Click Reward", text(row, R.id.txt_discription));
        assertEquals("50", text(row, R.id.txt_coin));
        assertEquals("16/12/2026", text(row, R.id.txt_date_time));
        // Closes the cursor the screen still holds, once every row has been read.
        screen.cursor.close();
    }
}
