package com.app.pokktsdk.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps the SDK's SQLite store of transactions, offers and notifications. Call open() before any
 * row method, and close() afterwards.
 */
public class DataBase {

	public static final String COLUMN_UUID = "uuid";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	
	public static final String COLUMN_APP_ID = "app_id";
	public static final String COLUMN_EVENT_URI = "event_uri";
	
	public static final String COLUMN_NOTIFICATION_ID = "notification_id";
	public static final String COLUMN_HEADER = "header";
	public static final String COLUMN_BODY = "body";
	public static final String COLUMN_IMAGE_URL = "image_url";
	public static final String COLUMN_IMAGE_LOCAL_PATH = "image_local_path";
	public static final String COLUMN_UPDATE_TIME = "update_time";
	public static final String COLUMN_REPEATBY = "repeat_by";
	public static final String COLUMN_FREQUENCY = "frequency";
	public static final String COLUMN_DATES = "dates";
	public static final String COLUMN_HOUR = "hour";
	public static final String COLUMN_DAYS = "days";
	
	//tbl_offer
	public static final String COLUMN_OFFER_ID = "offer_id";
	public static final String COLUMN_OFFER_USEDATE = "use_date";
	public static final String COLUMN_OFFER_EXPIRY_DAYS = "expiry_days";
	public static final String COLUMN_VIDEO_FILENAME = "video_file_name";
	public static final String COLUMN_IMAGE_FILENAME = "image_file_name";

	public static final String COLUMN_CAMPAIGN_URL = "url";

	/**
	 * These indexes select a row of the tables array, so they must stay in the same order as that
	 * array.
	 */
	public static final int Int_transaction = 0;
	public static final int INT_OFFER = 1;
	public static final int INT_NOTIFICATION = 2;
	
	public static final String table_transaction = "tbl_transaction";
	public static final String TABLE_OFFER = "tbl_offer";
	public static final String TABLE_NOTIFICATION = "tbl_notification";

	// Database creation SQL statement
	private static final String TABLE_TRANSACTION_CREATE = "create table "
			+ table_transaction
			+ " (sr_no integer primary key autoincrement,"
			+ "t_id text,"
			+ "coins text,"
			+ "type text,"
			+ "app_install_type text,"
			+ "package_name text,"
			+ "status text);";
	
	//offer table
	private static final String TABLE_OFFER_CREATE = "create table " + TABLE_OFFER +
			" (sr_no integer primary key autoincrement, "+
			COLUMN_OFFER_ID +" text, "+
			COLUMN_OFFER_USEDATE +" text, "+
			COLUMN_OFFER_EXPIRY_DAYS +" text, "+
			COLUMN_CAMPAIGN_URL +" text,"+
			COLUMN_VIDEO_FILENAME +" text, "+
			COLUMN_IMAGE_FILENAME +" text, "+
			COLUMN_EVENT_URI +" text default null);";
	
	private static final String TABLE_NOTIFICATION_CREATE = "create table " + TABLE_NOTIFICATION +
			" (sr_no integer primary key autoincrement, "+
			COLUMN_NOTIFICATION_ID +" text, "+
			COLUMN_APP_ID + " text, "+
			COLUMN_HEADER + " text, "+
			COLUMN_BODY + " text,"+
			COLUMN_IMAGE_URL + " text, "+
			COLUMN_IMAGE_LOCAL_PATH + " text, "+
			COLUMN_UUID +" text, "+
			COLUMN_TIMESTAMP +" text, "+
			COLUMN_UPDATE_TIME +" text, "+
			COLUMN_REPEATBY +" text, "+
			COLUMN_FREQUENCY + " text, "+
			COLUMN_DATES + " text, "+
			COLUMN_HOUR + " text, "+
			COLUMN_DAYS + " text"+
			");";
	
	private static final String DATABASE_NAME = "pokkt_sdk";
	/**
	 * Raising this version makes onUpgrade drop and recreate every table, which discards all
	 * stored rows.
	 */
	private static final int DATABASE_VERSION = 3;


	// column names per table index
	public static String[][] tables = new String[][] {
		new String[] { "sr_no", "t_id", "coins", "type", "app_install_type", "package_name", "status" },
		new String[] { "sr_no", "offer_id", "use_date", "expiry_days", "url", "video_file_name", "image_file_name", "event_uri" },
		new String[] { "sr_no", "notification_id", "app_id", "header", "body", "image_url", "image_local_path", "uuid", "timestamp", "update_time", "repeat_by","frequency", "dates", "hour", "days" },
		new String[] { "_i" } };
	private Context context = null;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase sqLiteDb;

	public DataBase(Context context) {
		this.context = context;
	}

	/**
	 * Creates the three tables on first use and recreates them on any version change.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase sqLiteDb) {
			sqLiteDb.execSQL(TABLE_TRANSACTION_CREATE);
			sqLiteDb.execSQL(TABLE_OFFER_CREATE);
			sqLiteDb.execSQL(TABLE_NOTIFICATION_CREATE);
		}

		/**
		 * The upgrade does not migrate anything: it drops all three tables, then rebuilds them
		 * through onCreate.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase sqLiteDb, int oldVersion, int newVersion) {
			Logger.e("DataBase : Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
			sqLiteDb.execSQL("DROP TABLE IF EXISTS " + table_transaction);
			sqLiteDb.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFER);
			sqLiteDb.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
			onCreate(sqLiteDb);
		}
	}

	// ---opens the database---
	public synchronized DataBase open() throws SQLException {
		// Each open builds a new helper and takes a writable handle. A matching close() is needed
		// for every open.
		dbHelper = new DatabaseHelper(context);
		sqLiteDb = dbHelper.getWritableDatabase();
		return this;
	}

	// ---clean the database table---
	public void cleanTable(int Int_table) {
		// Only the transaction and offer tables can be emptied here. Any other index does nothing.
		switch (Int_table) { 
		case Int_transaction:
			sqLiteDb.delete(table_transaction, null, null);
			break;
		case INT_OFFER:
			sqLiteDb.delete(TABLE_OFFER, null, null);
			break;
		}
	}

	// ---closes the database---
	public void close() {
		dbHelper.close();
	}

	// ---inserts a row into the given table---
	public synchronized long insert(String tableName, int Int_table, String[] val) {
		// Values map by position, skipping sr_no: val[i] goes to column i + 1. For example, 6
		// offer values fill offer_id through image_file_name and leave event_uri at its default of
		// null. More values than there are columns minus one throws
		// ArrayIndexOutOfBoundsException.
		ContentValues initialValues = new ContentValues();
		for (int i = 0; i < val.length; i++) {
			initialValues.put(tables[Int_table][i + 1], val[i]);
		}
		return sqLiteDb.insert(tableName, null, initialValues);
	}

	// ---deletes a particular row---
	public boolean deleteRow(String tableName, int Int_table, long rowId) {
		// The row id is matched against sr_no, the first column of the chosen table.
		return sqLiteDb.delete(tableName, tables[Int_table][0] + "=" + rowId, null) > 0;
	}

	// ---retrieves the rows matching the selection, null on failure---
	public synchronized Cursor query(String tableName, int Int_table, String orderBy1, String orderBy2) {
		// orderBy1 is passed as the raw selection and orderBy2 as the order clause. Any exception
		// is swallowed, so callers must handle a null cursor.
		Cursor cursor=null;
		try {
			cursor = sqLiteDb.query(tableName, tables[Int_table], orderBy1, null, null, null, orderBy2);
		} catch (Exception e) {
		}
		return cursor;
	}

	// ---retrieves a particular row---

	public synchronized Cursor queryRow(String tableName, int Int_table, long rowId) throws SQLException {
		Cursor cursor=null;
		try {
			// Matches sr_no; returns null on failure instead of throwing.
			cursor = sqLiteDb.query(tableName, tables[Int_table], tables[Int_table][0] + "=" + rowId, null, null, null, null);
		} catch (Exception e) {
		}
		return cursor;
	}

	/**
	 * Opens the given db, reads one column (chosen by index into the table's column list) from the
	 * first matching row, and returns it. Returns "0" when no row matches or when an exception is
	 * raised.
	 */
	public String getRecord(DataBase db, String tableName, int Int_table, String where, Context context, int index) throws SQLException {
		String result = "0";
		Cursor mCursor = null;

		try {
			db.open();

			mCursor = db.query(tableName, Int_table, where, null);

			if (mCursor != null && mCursor.getCount() > 0) {
				// Only the first matching row is read, even if several match.
				mCursor.moveToFirst();
				result = mCursor.getString(mCursor.getColumnIndex(tables[Int_table][index]));
			}
		} catch (Exception e) {

			Logger.printStackTrace(e);
			return result;
		}

		try {
			if (mCursor != null) {
				mCursor.close();
			}

			if (db != null) {
				db.close();
			}
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}

		return result;
	}

	// ---updates the status column of a transaction---
	public boolean updateStatus(DataBase db, String tableName, int Int_table, String where, String status, Context context) throws SQLException {
		// Opens the given db and rewrites the status column (index 6) for the transaction whose
		// t_id (index 1) is on the first row matching where.
		boolean retVal = false;
		Cursor mCursor=null;
		try {
			db.open();
			mCursor = db.query(tableName, Int_table, where, null);
			Logger.e("updateStatus() : where :: " + where);
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.moveToFirst();

				String insertId = mCursor.getString(mCursor.getColumnIndex(tables[Int_table][1]));
				String db_status = mCursor.getString(mCursor.getColumnIndex(tables[Int_table][6]));
				Logger.e("updateStatus() : db_status :: " + db_status);
				if (db_status != status) {
					ContentValues args = new ContentValues();
					args.put(tables[Int_table][6], status);
					Logger.e("updateStatus() : status :: " + tables[Int_table][6] + "=" + status);
					where = "t_id=?";
					Logger.e("updateStatus() : where :: " + where + " : " + insertId);
					int count = 0;
					count = sqLiteDb.update(tableName, args, where, new String[]{insertId});

					// True only if at least one row was changed.
					retVal = (count > 0) ? true : false;
				}
				Logger.e("updateStatus() : operationStatus:: " + retVal);
			}
		} catch (Exception e) {
			Logger.printStackTrace(e);
			return retVal;
		}

		try {
			if (mCursor != null) {
				mCursor.close();
			}

			if (db != null) {
				db.close();
			}
		} catch (Exception e) {
			Logger.printStackTrace(e);
		}

		return retVal;
	}

	// ---deletes the rows matching the where clause---
	public synchronized boolean delete(String tableName, String whereClause, String[] whereArgs) {
		return sqLiteDb.delete(tableName, whereClause, whereArgs) > 0;
	}

	// ---updates the given columns---
	public int update(String tableName, String[] cols, String[] values, String where, String[] whereArgs)
			throws Exception {
		ContentValues args = new ContentValues();

		// Checked before any value is put, so a length mismatch changes no row.
		if (!(cols.length == values.length)) {
			throw new Exception("columns array length not equal to value array length");
		}

		for (int i = 0; i < values.length; i++) {
			args.put(cols[i], values[i]);
		}

		// A null where updates every row in the table.
		return sqLiteDb.update(tableName, args, where, whereArgs);
	}

	/**
	 * Unlike the four-argument query, this one lets SQL errors reach the caller, and it supports
	 * bound selection arguments.
	 */
	public synchronized Cursor query(String tableName, int Int_table, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) throws SQLException {
		Cursor cursor = sqLiteDb.query(tableName, tables[Int_table], selection, selectionArgs, groupBy, having, orderBy);
		return (cursor);
	}

}
