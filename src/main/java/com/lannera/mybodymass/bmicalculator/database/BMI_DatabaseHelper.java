/*
 * Defines the schema of the emi.sqlite3 database as string constants for table and column names,
 * which the adapters and callers share so that SQL text and ContentValues keys agree.
 * SQLiteOpenHelper calls onCreate on a fresh file and onUpgrade when the stored version is lower
 * than DATABASE_VERSION. onCreate builds ten tables and seeds bmi_age with twelve rows of BMI
 * ranges for ages 7 to 18. The android_metadata statement is not run here;
 * BMI_DBAdapter.createMetaData executes it.
 */
package com.lannera.mybodymass.bmicalculator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class BMI_DatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "emi.sqlite3";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A lower stored value
	 * triggers onUpgrade with newVersion set to this number, and the stored value is then updated
	 * to it.
	 */
	private static final int DATABASE_VERSION = 4;								

	public BMI_DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The primary key column name used by every table below.
	 */
	public static final String ID = "id";

	/**
	 * The same text as the TDEE column name, so the tdee table has a column called tdee.
	 */
	public static final String TABLE_NAME_TDEE = "tdee";

	public static final String KG = "kg";
	public static final String BMI = "bmi";
	public static final String BMR = "bmr";
	public static final String TIMESTAMP = "timestamp";
	/**
	 * Stored as an integer in bmi_calculator and bmr_calculator, unlike the separate gender column
	 * used by the newer calculator tables.
	 */
	public static final String GENDER_UNIT = "male_female";
	public static final String BMR_METHOD="method";
	public static final String BIRTHDATE = "birthdate";

	public static final String TABLE_NAME_BMI_HOME = "bmi_calculator";

	public static final String TABLE_NAME_BMR = "bmr_calculator";

	public static final String TABLE_NAME_BMI_AGE = "bmi_age";

	public static final String AGE = "age";

	public static final String TABLE_NAME_ANDROID_METADATA = "android_metadata";

	/**
	 * Only BMI_DBAdapter.createMetaData executes this; onCreate does not include it.
	 */
	public static final String DATABASE_CREATE_ANDROID_METADATA = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_ANDROID_METADATA + " (locale text)";

	public static final String TABLE_NAME_DAILY_WEIGHT_TRACKER = "daily_weight_tracker";
	public static final String WEIGHT = "weight";
	public static final String COMMENT = "comment";

	public static final String CURRENT_DATE = "currentDate";
	public static final String CHANGE_WEIGHT = "changeWeight";

	/**
	 * These two are used as column names in bmi_age, each holding one comma-separated string of
	 * ranges per age.
	 */
	public static final String GENDER_MALE = "male";
	public static final String GENDER_FEMALE = "female";

	public static final String HEIGHT = "height";
	public static final String HEIGHT_UNIT = "cm_ft";
	public static final String WEIGHT_UNIT = "kg_lb";
	public static final String GENDER = "gender";
	public static final String COLORCODE = "colorcode";

	/**
	 * SQLite gives the declared type "number" NUMERIC affinity and "text" TEXT affinity. So
	 * timestamp values are stored as numbers when possible, while kg keeps whatever string was
	 * inserted.
	 */
	private static final String DATABASE_CREATE_BMI_HOME="CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_BMI_HOME
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ KG
			+ " text,"
			+ AGE
			+ " integer,"
			+ BMI
			+ " REAL,"
			+ TIMESTAMP
			+ " number,"
			+ GENDER_UNIT + " integer," + HEIGHT_UNIT + " text,"+ COLORCODE + " integer)";


	/**
	 * Each row holds one age and two eight-field, comma-separated range strings, one per gender.
	 * onCreate fills the table.
	 */
	private static final String DATABASE_CREATE_BMI_AGE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_BMI_AGE
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER_MALE
			+ " text,"
			+ GENDER_FEMALE
			+ " text,"
			+ AGE
			+ " number)";

	private static final String DATABASE_CREATE_BMR = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_BMR
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ KG
			+ " text,"
			+ AGE
			+ " integer,"
			+ BMR
			+ " REAL,"
			+ TIMESTAMP
			+ " number,"
			+ GENDER_UNIT
			+ " integer,"
			+ HEIGHT_UNIT
			+ " text,"
			+ BMR_METHOD
			+ " integer)";

	/**
	 * weight and changeWeight are text, so any numeric sorting or arithmetic needs a conversion
	 * when read.
	 */
	private static final String DATABASE_CREATE_WEIGHT_TRACKER = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_DAILY_WEIGHT_TRACKER
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ TIMESTAMP
			+ " number,"
			+ WEIGHT
			+ " text,"
			+ COMMENT
			+ " text,"
			+ CURRENT_DATE
			+ " text,"
			+ CHANGE_WEIGHT + " text)";

	// WHR

	public static final String WAIST = "waist";
	public static final String HIP = "hip";
	public static final String CATEGORY = "category";
	public static final String CATEGORY_VALUE = "categoryValue";
	public static final String WHR = "whr";
	public static final String CREATED_TIMESTAMP = "createdTimestamp";
	public static final String UPDATED_TIMESTAMP = "updatedTimestamp";
	public static final String IS_SYNC = "isSync";
	public static final String IS_DELETED = "isDeleted";

	public static final String TABLE_NAME_WHR = "whr";

	/**
	 * Both the table and one of its columns are named whr. Here gender, waist and hip are text and
	 * the two timestamps are text too, unlike bfp, where the timestamps are numbers.
	 */
	private static final String DATABASE_CREATE_WHR = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_WHR
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER
			+ " text,"
			+ WAIST
			+ " text,"
			+ HIP
			+ " text,"
			+ AGE
			+ " number," 
			+ CATEGORY
			+ " text," 
			+ CATEGORY_VALUE
			+ " text," 
			+ WHR
			+ " text," 
			+ CREATED_TIMESTAMP
			+ " text,"
			+ UPDATED_TIMESTAMP
			+ " text,"
			+ IS_SYNC
			+ " number," 
			+ IS_DELETED
			+ " number)";

	// BFP

	public static final String TABLE_NAME_BFP = "bfp";
	public static final String BFP = "bfp";
	public static final String CALCULATIONS_TYPE = "calculationsType";
	/**
	 * The table and its result column share the name bfp. gender, weight, height and both
	 * timestamps use NUMERIC affinity, and the unit columns are numbers rather than the text cm_ft
	 * used by bmi_calculator.
	 */
	private static final String DATABASE_CREATE_BFP = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_BFP
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER
			+ " number,"
			+ WEIGHT
			+ " number,"
			+ HEIGHT
			+ " number,"
			+ AGE
			+ " number,"
			+ BFP
			+ " text,"
			+ CATEGORY
			+ " text,"
			+ CATEGORY_VALUE
			+ " text,"
			+ CREATED_TIMESTAMP
			+ " number,"
			+ UPDATED_TIMESTAMP
			+ " number,"
			+ HEIGHT_UNIT
			+ " number,"
			+ WEIGHT_UNIT
			+ " number,"
			+ IS_DELETED
			+ " number,"
			+ IS_SYNC
			+ " number)";

	// EER

	public static final String TABLE_NAME_EER = "eer";
	public static final String EER = "eer";

	public static final String IS_CONCEIVE = "isConceive";
	public static final String ACTIVITY_LEVEL = "activityLevel";
	public static final String ACTIVITY_LEVEL_VALUE = "activityLevelValue";
	public static final String CONCEIVE_OPTIONS = "conceiveOptions";
	/**
	 * isConceive is a number flag with conceiveOptions as text beside it; weight, height and the
	 * eer result are stored as text.
	 */
	private static final String DATABASE_CREATE_EER = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_EER
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER
			+ " text,"
			+ WEIGHT
			+ " text,"
			+ AGE
			+ " number,"
			+ HEIGHT
			+ " text,"
			+ IS_CONCEIVE
			+ " number,"
			+ CONCEIVE_OPTIONS
			+ " text,"
			+ ACTIVITY_LEVEL
			+ " text,"
			+ ACTIVITY_LEVEL_VALUE
			+ " text,"
			+ EER
			+ " text,"
			+ CREATED_TIMESTAMP
			+ " text,"
			+ UPDATED_TIMESTAMP
			+ " text,"
			+ HEIGHT_UNIT
			+ " number,"
			+ WEIGHT_UNIT
			+ " number,"
			+ IS_SYNC
			+ " number,"
			+ IS_DELETED
			+ " number)";

	// IBW

	public static final String TABLE_NAME_IBW = "ibw";
	public static final String IBW = "ibw";

	/**
	 * Uses calculationsType instead of the category columns that bfp and whr have.
	 */
	private static final String DATABASE_CREATE_IBW = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_IBW
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER
			+ " number,"
			+ WEIGHT
			+ " number,"
			+ HEIGHT
			+ " number,"
			+ AGE
			+ " number,"
			+ IBW
			+ " text,"
			+ CALCULATIONS_TYPE
			+ " text,"
			+ CREATED_TIMESTAMP
			+ " text,"
			+ UPDATED_TIMESTAMP
			+ " text,"
			+ HEIGHT_UNIT
			+ " number,"
			+ WEIGHT_UNIT
			+ " number,"
			+ IS_SYNC
			+ " number,"
			+ IS_DELETED
			+ " number)";

	// LBM

	public static final String TABLE_NAME_LBM = "lbm";
	public static final String LBM = "lbm";

	/**
	 * The same column layout as ibw without calculationsType; lbm holds the result as text.
	 */
	private static final String DATABASE_CREATE_LBM = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_LBM
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER
			+ " number,"
			+ WEIGHT
			+ " number,"
			+ HEIGHT
			+ " number,"
			+ AGE
			+ " number,"
			+ LBM
			+ " text,"
			+ CREATED_TIMESTAMP
			+ " text,"
			+ UPDATED_TIMESTAMP
			+ " text,"
			+ HEIGHT_UNIT
			+ " number,"
			+ WEIGHT_UNIT
			+ " number,"
			+ IS_SYNC
			+ " number,"
			+ IS_DELETED + " number)";

	// TDEE

	public static final String TDEE = "tdee";
	public static final String IS_MIFFLIN = "isMifflin";

	public static final String IS_SELECTED_WEIGHT_LOSS = "isSelectedWeightLoss";
	/**
	 * isMifflin and isSelectedWeightLoss are number flags; the result column tdee has the same
	 * name as the table.
	 */
	private static final String DATABASE_CREATE_TDEE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME_TDEE
			+ " ("
			+ ID
			+ " integer PRIMARY KEY AUTOINCREMENT,"
			+ GENDER
			+ " number,"
			+ WEIGHT
			+ " number,"
			+ HEIGHT
			+ " number,"
			+ AGE
			+ " number,"
			+ ACTIVITY_LEVEL
			+ " text,"
			+ ACTIVITY_LEVEL_VALUE
			+ " text,"
			+ IS_MIFFLIN
			+ " number,"
			+ IS_SELECTED_WEIGHT_LOSS
			+ " number,"
			+ TDEE
			+ " text,"
			+ CREATED_TIMESTAMP
			+ " text,"
			+ UPDATED_TIMESTAMP
			+ " text,"
			+ HEIGHT_UNIT
			+ " number,"
			+ WEIGHT_UNIT
			+ " number,"
			+ IS_SYNC
			+ " number,"
			+ IS_DELETED + " number)";

	/**
	 * The helper calls this once, for a file with no stored version. All steps share one try, so
	 * an exception stops the remaining creates and inserts and is only logged. Because it is
	 * caught here, the helper still records version 4, and the partial schema is not rebuilt on
	 * the next open.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Log.e("BMI_DatabaseHelper", "onCreate ");

			db.execSQL(DATABASE_CREATE_BMI_HOME);
			db.execSQL(DATABASE_CREATE_BMI_AGE);
			db.execSQL(DATABASE_CREATE_BMR);
			db.execSQL(DATABASE_CREATE_WEIGHT_TRACKER);
			db.execSQL(DATABASE_CREATE_BFP);
			db.execSQL(DATABASE_CREATE_EER);
			db.execSQL(DATABASE_CREATE_IBW);
			db.execSQL(DATABASE_CREATE_LBM);
			db.execSQL(DATABASE_CREATE_TDEE);
			db.execSQL(DATABASE_CREATE_WHR);

			// BMI criteria per age (7 to 18) for bmi_age, as the older Home_Fragment inserted them.
			String str_female = null, str_male = null;
			// i runs from 7 through 18, so exactly twelve rows are inserted. Each split on commas
			// gives eight fields. For age 10 the female fields are "-", "-", "≤ 14.2", "14.3 -
			// 20.6", "20.7 - 23.3", "≥ 23.4", "-", "-".
			for (int i = 7; i < 19; i++) {

				// A new ContentValues on each pass stops the age key of one row from leaking into
				// the next.
				ContentValues values = new ContentValues();
				if (i == 7) {

					// Age is put as a string such as "7". The age column's NUMERIC affinity stores
					// it as the integer 7, so numeric comparisons on age work.
					values.put("age", "" + i);
					str_female = "-,-,≤ 13.2,13.3 - 18.1,18.2 - 23.0,≥ 23.1,-,-";
					str_male = "-,-,≤ 13.6,13.7 - 19.1,19.2 - 21.0,≥ 21.1,-,-";
				} else if (i == 8) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 13.2,13.3 - 18.7,18.8 - 22.2,≥ 22.3,-,-";
					str_male = "-,-,≤ 14.2,14.3 - 19.2,19.3 - 22.5,≥ 22.6,-,-";
				} else if (i == 9) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 13.7,13.8 - 19.7,19.8 - 23.3,≥ 23.4,-,-";
					str_male = "-,-,≤ 13.7,13.8 - 19.3,19.4 - 21.5,≥ 21.6,-,-";
				} else if (i == 10) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 14.2,14.3 - 20.6,20.7 - 23.3,≥ 23.4,-,-";
					str_male = "-,-,≤ 14.6,14.7 - 21.3,21.4 - 24.9,≥ 25.0,-,-";
				} else if (i == 11) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 14.7,14.8 - 20.7,20.8 - 22.8,≥ 22.9,-,-";
					str_male = "-,-,≤ 14.3,14.4 - 21.1,21.2 - 22.9,≥ 23.0,-,-";
				} else if (i == 12) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 15.0,15.1 - 21.4,21.5 - 23.3,≥ 23.4,-,-";
					str_male = "-,-,≤ 14.8,14.9 - 21.9,22.0 - 24.7,≥ 24.8,-,-";
				} else if (i == 13) {
					// i + "" gives the same string as "" + i.
					values.put("age", i + "");
					str_female = "-,-,≤ 15.6,15.7 - 21.9,22.0 - 24.3,≥ 24.4,-,-";
					str_male = "-,-,≤ 16.2,16.3 - 21.6,21.7 - 24.4,≥ 24.5,-,-";
				} else if (i == 14) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 17.0,17.1 - 23.1,23.2 - 25.9,≥ 26.0,-,-";
					str_male = "-,-,≤ 16.7,16.8 - 22.5,22.6 - 25.6,≥ 25.7,-,-";
				} else if (i == 15) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 17.6,17.7 - 23.1,23.2 - 27.5,≥ 27.6,-,-";
					str_male = "-,-,≤ 17.8,17.9 - 23.0,23.1 - 25.8,≥ 25.9,-,-";
				} else if (i == 16) {
					values.put("age", "" + i);
					str_female = "-,-,≤ 17.8,17.9 - 22.7,22.8 - 24.1,≥ 24.2,-,-";
					str_male = "-,-,≤ 18.5,18.6 - 23.6,23.7 - 25.9,≥ 26.0,-,-";
				} else if (i == 17) {
					values.put("age", i + "");
					str_female = "-,-,≤ 17.8,17.9 - 23.3,23.4 - 25.6,≥ 25.7,-,-";
					str_male = "-,-,≤ 18.6,18.7 - 23.6,23.7 - 25.7,≥ 25.8,-,-";
				} else if (i == 18) {
					values.put("age", i + "");
					str_female = "-,-,≤ 18.3,18.4 - 23.4,23.5 - 24.9,≥ 25.0,-,-";
					str_male = "-,-,≤ 18.6,18.7 - 23.9,24.0 - 26.7,≥ 26.8,-,-";
				} else if (i == 19) {
					values.put("age", i + "");
					str_female = "< 16,16.0 - 16.9,17.0 - 18.4,18.5 - 24.9,25.0 - 29.9,30.0 - 34.9,35.0 - 39.9,≥ 40";
					str_male = "< 16,16.0 - 16.9,17.0 - 18.4,18.5 - 24.9,25.0 - 29.9,30.0 - 34.9,35.0 - 39.9,≥ 40";

				}

				// str_male and str_female are declared outside the loop, so they keep the strings from
				// the last matched branch until another branch assigns them.
				values.put("male", str_male);
				values.put("female", str_female);
				// The literal "bmi_age" is the value of TABLE_NAME_BMI_AGE. insert returns -1 on
				// failure instead of throwing, so one failed row does not stop the loop.
				db.insert("bmi_age", null, values);
			}

		} catch (Exception e) {
			Log.e("BMI_DatabaseHelper", "onCreate Exception " + e);
		}
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			Log.e(BMI_DatabaseHelper.class.getName(), " onUpgrade  from version " + oldVersion + " to " + newVersion	+ ", which will destroy all old");

			// While DATABASE_VERSION is 4, newVersion is always 4 and this branch is skipped.
			// Existing tables and their rows are kept; onCreate is not called, and only missing
			// calculator tables are created.
			if(newVersion!=4){

				// Dropping before calling onCreate lets it rebuild the tables empty and reseed
				// bmi_age without duplicate age rows.
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BMI_HOME);
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BMI_AGE);
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_BMR);

				if (newVersion == 2) {
					db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_DAILY_WEIGHT_TRACKER);
				}

				onCreate(db);
			} else {
				// Each statement uses IF NOT EXISTS, so tables from a previous install keep their
				// rows and only absent ones are added.
				db.execSQL(DATABASE_CREATE_BFP);
				db.execSQL(DATABASE_CREATE_EER);
				db.execSQL(DATABASE_CREATE_IBW);
				db.execSQL(DATABASE_CREATE_LBM);
				db.execSQL(DATABASE_CREATE_TDEE);
				db.execSQL(DATABASE_CREATE_WHR);
			}

		} catch (Exception e) {
			// The exception is not included in this log line, and the helper still stores the new
			// version afterwards.
			Log.e(BMI_DatabaseHelper.class.getName(), "onUpgrade ");
		}
	}

	/**
	 * Reads one column of the current row as a string. The named column must be in the cursor's
	 * result set.
	 */
	public static final String getDataFromColumn(Cursor cursor,
			String column_name) {

		String data = cursor.getString(cursor.getColumnIndex(column_name));

		return data;
	}

}
