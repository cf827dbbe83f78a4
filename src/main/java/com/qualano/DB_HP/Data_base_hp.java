/*
 * Stores spin records in one SQLite table, tbl_spin, inside the database DB_spin at version 1.
 * Ins_put_data writes one row of five text columns, and show_tbl_data returns a cursor over every
 * row, which the caller must close.
 */
package com.qualano.DB_HP;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Data_base_hp extends SQLiteOpenHelper {

    public Data_base_hp(Context context) {
        super(context, "DB_spin", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_spin(id INTEGER PRIMARY KEY AUTOINCREMENT,type_dis TEXT, coin TEXT, date TEXT, time TEXT, other TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops tbl_spin and recreates it empty, so all stored rows are lost on
        // upgrade.
        db.execSQL("Drop table tbl_spin");
        onCreate(db);
    }

    public Cursor show_tbl_data(){
        SQLiteDatabase database=getReadableDatabase();
        String query="SELECT * FROM tbl_spin";
        Cursor cursor=database.rawQuery(query, null);
        return cursor;
    }

    public void Ins_put_data(String type_dis,String coin,String day,String time,String other){
        // The handle is closed after the insert, so the next call opens it again. The row id
        // returned by insert is not used.
        SQLiteDatabase database=getReadableDatabase();
        ContentValues values=new ContentValues();
        values.put("type_dis",type_dis);
        values.put("coin",coin);
        values.put("date",day);
        values.put("time",time);
        values.put("other",other);
        database.insert("tbl_spin",null,values);
        database.close();
    }
}
