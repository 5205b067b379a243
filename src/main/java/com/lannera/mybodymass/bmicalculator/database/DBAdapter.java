/*
 * Wraps a second SQLite database, opened through DataBaseHelper, in the same generic insert,
 * update, delete and query helpers as BMI_DBAdapter. It adds a check for whether a record exists,
 * and passes food-item reads and favourite inserts on to the helper. open() must run first, since
 * it sets dbHelper and database, which nearly every method uses. Each food getter stores its
 * result in a field and also returns it, so the fields hold whatever the latest call produced.
 */
package com.lannera.mybodymass.bmicalculator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.MainFoodItem;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;

import java.io.IOException;
import java.util.ArrayList;

public class DBAdapter {

    private Context context;
    private DataBaseHelper dbHelper;
    private String TAG = "DBAdapter";
    private SQLiteDatabase database;
    private String str_path;

    /**
     * Each of these is replaced, not merged, by the matching getter below.
     */
    ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    SubFoodItem subFoodItemListByNBDO = new SubFoodItem();
    ArrayList<SubFoodItem> subFoodItemListById = new ArrayList<>();
    public ArrayList<MainFoodItem> mainFoodItemList = new ArrayList<>();

    public DBAdapter(Context ctx) {
        context = ctx;
    }

    public DBAdapter open() throws SQLException, IOException {
        dbHelper = new DataBaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public long insertTableData(String tableName, ContentValues values) {

        long m_InsId = 0;
        database.beginTransaction();
        m_InsId = database.insert(tableName, null, values);
        database.setTransactionSuccessful();
        database.endTransaction();

        return m_InsId;
    }

    // Updates the row whose NDB_No equals id; whereArgs is not used.
    public long updateTableData(String table, ContentValues values, String id, String[] whereArgs) {
        long rowAffected = 0;
        database.beginTransaction();
        rowAffected = database.update(table, values, "NDB_No=?", new String[]{String.valueOf(id)});
        database.setTransactionSuccessful();
        database.endTransaction();

        return rowAffected;
    }

    /**
     * act is not used. Unlike BMI_DBAdapter.getMaxID, the cursor is closed here before returning.
     */
    public int getMaxID(Context act, String table_name, String column_name)
    {
        String s_lastId_query = "SELECT Max("+column_name+") AS max_id FROM "+table_name;
        Cursor cursor_max_id = database.rawQuery(s_lastId_query, null);
        int l_max_id=-1;
        if(cursor_max_id.getCount() > 0)
        {
            while (cursor_max_id.moveToNext())
            {
                l_max_id = cursor_max_id.getInt(cursor_max_id.getColumnIndex("max_id"));
                Log.e("Max ID:- ", l_max_id+"");
            }
        }
        cursor_max_id.close();
        return l_max_id;
    }


    public void deleteTableData(String table) {
        database.execSQL("BEGIN TRANSACTION;");
        database.delete(table, null, null);
        database.execSQL("END TRANSACTION;");
    }


    /**
     * Where clause "1" matches all rows, so the table is emptied regardless of the second
     * argument.
     */
    public synchronized boolean deleteLanguage(String table_name, String string) {
        return database.delete(table_name, "1", null) > 0;
    }

    /**
     * No ORDER BY is given, so the row order is whatever SQLite returns; the caller must close the
     * cursor.
     */
    public synchronized Cursor fetchFavAllData(String table) {
        return database.query(table, null, null, null, null, null, null);
    }

    public synchronized Cursor execQuery(String query, String[] whereClause) {
        return database.rawQuery(query, whereClause);
    }

    public synchronized void execSQL(String query) {
        database.execSQL(query);
    }


    public static final String getDataFromColumn(Cursor cursor, String column_name) {

        String data= cursor.getString(cursor.getColumnIndex(column_name));

        return data;
    }

    /**
     * Unlike BMI_DBAdapter.delete, this runs without an explicit transaction.
     */
    public synchronized int delete(String table, String where, String[] args) {
        int iAffcetedRows=0;
        iAffcetedRows= database.delete(table, where, args);
        Log.e("No.of rows deleted:",""+iAffcetedRows);
        return iAffcetedRows;
    }

    /**
     * The table and column names are concatenated into the SQL, and only the value is bound.
     * Returns true when at least one row matches, and false if the query throws, since the
     * exception is only logged. The context argument is not used.
     */
    public boolean is_record_exist(Context context, String tableName,
                                   String column_name, String recodename) {
        boolean is_exist = false;
        Cursor cur = null;
        try {
            String q = "SELECT * FROM " + tableName + " where " + column_name
                    + "=?";
            cur = database.rawQuery(q, new String[]{String.valueOf(recodename)});
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    is_exist = true;

                }
            }
        } catch (Exception e) {
            Log.e("is_record_exist 1", e.toString());
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
        return is_exist;
    }

    /**
     * Each of these getters passes its call to dbHelper and keeps the result in the matching field
     * before returning it.
     */
    public ArrayList<SubFoodItem> getAllsubItems()
    {
        subFoodItemList=dbHelper.getAllsubItems();
        return subFoodItemList;
    }

    public ArrayList<SubFoodItem> getAllsubItemsById(String id)
    {
        subFoodItemListById=dbHelper.getAllsubItemsById(id);
        return subFoodItemListById;
    }

    public ArrayList<MainFoodItem> getAllMainFoodItems()
    {
        mainFoodItemList=dbHelper.getAllMainFoodItems();
        return mainFoodItemList;
    }
    public SubFoodItem getAllsubItemsByNBDO(String NDB_No)
    {
        subFoodItemListByNBDO=dbHelper.getAllsubItemsByNBDO(NDB_No);
        return subFoodItemListByNBDO;
    }

    /**
     * Returns whatever boolean dbHelper.inserFavtData reports.
     */
    public boolean inserFavtData(String id,String title,int protien,int cal)
    {
         if(dbHelper.inserFavtData(id,title,protien,cal))
         {
             return  true;
         }

        return false;
    }

    /**
     * Always returns true without touching the database, unlike BMI_DBAdapter.createMetaData.
     */
    public boolean createMetaData()
    {
        return  true;
    }
}
