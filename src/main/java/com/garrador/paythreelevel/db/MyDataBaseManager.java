/*
 * Stores saved login names and passwords in the local SQLite table through one shared instance.
 * The constructor opens a writable database once, and every method reuses that connection; each
 * method returns early, or returns an empty list, when it is null. insertData depends on the
 * table's unique loginName column: when an insert fails, it falls through to updateData, so saving
 * a name that already exists replaces that name's password instead of adding a row.
 */
package com.garrador.paythreelevel.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.garrador.paythreelevel.data.LoginNameBean;
import com.garrador.paythreelevel.net.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class MyDataBaseManager {
    /**
     * Created lazily by getInstantce; the Context from the first call is the one kept, and later
     * calls ignore their argument.
     */
    private static MyDataBaseManager mManager;
    private Context mContext;
    private MyDBHelper mHelper;
    private SQLiteDatabase mDataBase;

    private MyDataBaseManager(Context context) {
        this.mContext = context;
        mHelper = new MyDBHelper(context);
        // Opening here means the database file and table are created during the first getInstantce
        // call, not at the first query.
        mDataBase = mHelper.getWritableDatabase();
    }


    public static MyDataBaseManager getInstantce(Context context) {
        if (mManager == null) {
            synchronized (MyDataBaseManager.class) {
                if (mManager == null) {
                    mManager = new MyDataBaseManager(context);
                }
            }
        }
        return mManager;
    }

    /**
     * 插入数据，已存在时改为更新密码
     *
     * @param loginName
     * @param pwd
     */
    public void insertData(String loginName, String pwd) {
        if (mDataBase == null) {
            return;
        }
        // A null or empty name or password leaves the table untouched, so neither insert nor
        // update runs.
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(pwd)) {
            try {
                String sql = "insert into " + Constant.TABLE_NAME + "(" + Constant.LOGIN_NAME + ", password) values (?,?)";
                Log.d("sql===", "sql 语句：" + sql);
                mDataBase.execSQL(sql, new String[]{loginName, pwd});
            } catch (SQLException e) {
                e.printStackTrace();
                // A duplicate loginName breaks the unique constraint and lands here; for example,
                // saving "u"/"1" and then "u"/"2" leaves one row for "u" with password "2".
                updateData(loginName, pwd);
            }
        }
    }

    /**
     * 更新登录密码
     *
     * @param loginName
     * @param pwd
     */
    public void updateData(String loginName, String pwd) {
        if (mDataBase == null) {
            return;
        }
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(pwd)) {
            String sql = "update " + Constant.TABLE_NAME + " set password=? where " + Constant.LOGIN_NAME + "=?";
            Log.d("sql===", "sql 语句：" + sql);
            // Arguments are bound in placeholder order, password first and then login name,
            // matching set password=? before where loginName=?.
            mDataBase.execSQL(sql, new String[]{pwd, loginName});
        }
    }

    /**
     * 查询所有的登录数据
     */
    public List<LoginNameBean> queryAllData() {
        List<LoginNameBean> loginNameBeenList = new ArrayList<>();
        if (mDataBase == null){
            // Callers always get a list, never null; it is empty when no database is open or the
            // table has no rows.
            return loginNameBeenList;
        }
        String sql = "select * from "+Constant.TABLE_NAME;
        Log.d("sql===", "sql 语句：" + sql);
        Cursor cursor = mDataBase.rawQuery(sql,null);
        if (cursor != null){
            while (cursor.moveToNext()){
                LoginNameBean loginNameBean = new LoginNameBean();
                // Columns are looked up by name, so the column order in the table does not matter;
                // each row becomes one LoginNameBean.
                loginNameBean.loginName = cursor.getString(cursor.getColumnIndex(Constant.LOGIN_NAME));
                loginNameBean.pwd = cursor.getString(cursor.getColumnIndex(Constant.PASSWORD));
                loginNameBeenList.add(loginNameBean);
            }
            cursor.close();
        }
        return loginNameBeenList;
    }

    /**
     * 删除某条数据
     * @param loginName
     */
    public void deleteData(String loginName){
        if (mDataBase == null){
            return;
        }
        String sql = "delete from "+Constant.TABLE_NAME+" where "+Constant.LOGIN_NAME+"=?";
        Log.d("sql===", "sql 语句：" + sql);
        // Removes the row whose loginName equals the argument; a name with no matching row changes
        // nothing.
        mDataBase.execSQL(sql, new Object[]{loginName});
    }
}
