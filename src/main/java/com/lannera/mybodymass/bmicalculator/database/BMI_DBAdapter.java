/*
 * Wraps the writable SQLite database from BMI_DatabaseHelper in generic helpers that take table
 * and column names as plain strings: insert, update, delete, raw queries and a max-id lookup.
 * open() must be called before any other method, because it creates dbHelper and assigns database.
 * close() releases both through the helper. Writes run a single statement inside a transaction,
 * while the query methods return open cursors that the caller must close.
 */
package com.lannera.mybodymass.bmicalculator.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BMI_DBAdapter {

	private Context context;
	private BMI_DatabaseHelper dbHelper;

	/**
	 * Public, so callers can also run statements on it directly without going through these
	 * helpers.
	 */
	public SQLiteDatabase database;

	public BMI_DBAdapter(Context ctx) {
		context = ctx;
	}

	public BMI_DBAdapter open() throws SQLException {
		dbHelper = new BMI_DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}
	
	
	/**
	 * Returns false only when execSQL throws; IF NOT EXISTS lets a repeated call succeed without
	 * altering an existing table.
	 */
	public boolean createMetaData() {
		boolean is_create = true;
		try {
			database.execSQL(BMI_DatabaseHelper.DATABASE_CREATE_ANDROID_METADATA);
		} catch (Exception e) {
			is_create = false;
		}
		return is_create;
	}
	
	
	public void close() {
		dbHelper.close();
	}

	/**
	 * insert returns the new row id, or -1 when the row cannot be written, and the transaction is
	 * marked successful in both cases.
	 */
	public long insertTableData(String tableName, ContentValues values) {

		long m_InsId = 0;
		database.beginTransaction();
		m_InsId = database.insert(tableName, null, values);
		database.setTransactionSuccessful();
		database.endTransaction();
		
		return m_InsId;
	}

	public long updateTableData(String table, ContentValues values, String whereClause, String[] whereArgs) {
		long rowAffected = 0;
		database.beginTransaction();
		rowAffected = database.update(table, values, whereClause, whereArgs);
		database.setTransactionSuccessful();
		database.endTransaction();
		
		return rowAffected;
	}
	
	/**
	 * An aggregate without GROUP BY always yields one row, so the loop reads max_id once; the
	 * activity takes over the cursor and closes it with its own lifecycle.
	 */
	public int getMaxID(Activity act, String table_name, String column_name)
	{
		String s_lastId_query = "SELECT Max("+column_name+") AS max_id FROM "+table_name;
		Cursor cursor_max_id = database.rawQuery(s_lastId_query, null);
		act.startManagingCursor(cursor_max_id);
		int l_max_id=-1;
		if(cursor_max_id.getCount() > 0)
		{
			while (cursor_max_id.moveToNext())
			{
				l_max_id = cursor_max_id.getInt(cursor_max_id.getColumnIndex("max_id"));
				Log.e("Max ID:- ", l_max_id+"");
			}
		}
		return l_max_id;
	}
	

	/**
	 * A null where clause removes every row, and the raw BEGIN/END statements commit the delete as
	 * one transaction.
	 */
	public void deleteTableData(String table) {
		database.execSQL("BEGIN TRANSACTION;");
		database.delete(table, null, null);
		database.execSQL("END TRANSACTION;");
	}

	
	/**
	 * The where clause "1" is true for every row, so the whole table is emptied and the second
	 * argument is not used. Returns true if at least one row was removed.
	 */
	public synchronized boolean deleteLanguage(String table_name, String string) {
		return database.delete(table_name, "1", null) > 0;
	}

	/**
	 * order_col is passed as the ORDER BY text; the caller closes the returned cursor.
	 */
	public synchronized Cursor fetchAllData(String table, String order_col) {
		return database.query(table, null, null, null, null, null, order_col);
	}

	/**
	 * The whereClause values bind in order to the ? placeholders in query.
	 */
	public synchronized Cursor execQuery(String query, String[] whereClause) {
		return database.rawQuery(query, whereClause);
	}

	public synchronized void execSQL(String query) {
		database.execSQL(query);
	}

	/**
	 * The column must be in the cursor's result, and the cursor must be positioned on a row.
	 */
	public static final String getDataFromColumn(Cursor cursor, String column_name) {
		return cursor.getString(cursor.getColumnIndex(column_name));
	}

	public synchronized int delete(String table, String where, String[] args) {
		int iAffcetedRows=0;
		database.beginTransaction();
		iAffcetedRows= database.delete(table, where, args);
		database.setTransactionSuccessful();
		database.endTransaction();
		Log.e("No.of rows deleted:",""+iAffcetedRows);
		return iAffcetedRows;
	}

}
