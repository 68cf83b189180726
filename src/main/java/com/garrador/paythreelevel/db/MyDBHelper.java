/*
 * Opens the SQLite database named by Constant.DB_NAME at schema version 1 and, when the database
 * is first created, creates its one login table.
 */
package com.garrador.paythreelevel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garrador.paythreelevel.net.constant.Constant;

public class MyDBHelper extends SQLiteOpenHelper {


    public MyDBHelper(Context context) {
        super(context, Constant.DB_NAME, null, 1);
    }


    /**
     * 创建table
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // These names must match Constant.TABLE_NAME and Constant.PASSWORD, which
        // MyDataBaseManager uses in every statement; the unique loginName column makes a second
        // insert of the same name fail.
        String sql = "create table login_info(_id integer primary key autoincrement, "+Constant.LOGIN_NAME+" varchar unique, password varchar)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
