/*
 * Copies a ready-made SQLite file from the app's assets into the app's databases directory the
 * first time the helper is built, and otherwise opens the existing copy read-write. It also holds
 * the table and column names for the food category, food item and favorites tables. Sub-item
 * lookups go to a fresh FatchSubFooDItems on each call. Category rows are read through the shared
 * ConstantData.dbAdapter_nutritio into mainFoodItemList, which getAllMainFoodItems and updateFav
 * both clear and refill. Favorites are inserted through the helper's own writable connection.
 */
package com.lannera.mybodymass.bmicalculator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lannera.mybodymass.bmicalculator.ui.nutrition.FatchSubFooDItems;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.MainFoodItem;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * These are the table names used in the queries and inserts below; Favorites_NDB_No,
     * Favorites_FC_ID, IS_FAV, IS_DEL and Time_Stamp are the columns that inserFavtData writes
     * into TABLE_Favorites.
     */
    public static final String TABLE_FOOD_CATEGORY = "FOOD_CATEGORY";
    public static final String TABLE_FOOD_ITEMS = "FOOD_ITEMS";
    public static final String TABLE_Favorites = "Favorites_Final_items";

    /**
     * The same name is used for the asset that is read, for the copy on disk under DB_PATH, and
     * for SQLiteOpenHelper, so all three must match.
     */
    private static String DB_NAME = "food.sqlite3";

    // Food Category Table*******************
    public static final String COLUMN_FC_ID = "FC_ID";
    public static final String COLUMN_FC_DESC = "FC_DESC";

    // Food items Table**********************
    public static final String NBDO_NO = "NBDO_NO";
    /**
     * Links a food item row to its category and holds the same text as COLUMN_FC_ID.
     */
    public static final String FC_ID = "FC_ID";
    public static final String ITEM_DESC = "ITEM_DESC";
    public static final String GMWT_DESC1 = "GMWT_DESC1";
    public static final String GMWT_1 = "GMWT_1";
    public static final String VIT_D_IU = "VIT_D_IU";
    public static final String GMWT_2 = "GMWT_2";
    public static final String GMWT_DESC2 = "GMWT_DESC2";

    public static final String REFUSE_PCT = "REFUSE_PCT";
    public static final String ENERG_Kcal = "ENERG_Kcal";
    /**
     * These nutrient column names carry their unit in parentheses. Any SQL built from them must
     * quote the name, because "(" is not allowed in a bare identifier.
     */
    public static final String PROTEIN = "PROTEIN_(g)";
    public static final String LIPID_TOT = "LIPID_TOT_(g)";
    public static final String ASH = "ASH_(g)";
    public static final String CARBOHDRT = "CARBOHDRT_(g)";
    public static final String FIBER_TD = "FIBER_TD_(g)";
    public static final String SUGAR_Tot = "SUGAR_Tot_(g)";
    public static final String CALCIUM = "CALCIUM_(mg)";
    public static final String IRON = "IRON_(mg)";
    public static final String MAGNACIUM = "MAGNACIUM_(mg)";
    public static final String PHOSPHORUSH = "PHOSPHORUSH_(mg)";
    public static final String POTASSIUM = "POTASSIUM_(mg)";
    public static final String SODIUM = "SODIUM_(mg)";
    public static final String ZINC = "ZINC_(mg)";
    public static final String COPPER = "COPPER_(mg)";
    public static final String MANGNESE = "MANGNESE_(mg)";
    public static final String SELENIUM = "SELENIUM_(µg)";
    public static final String VIT_C = "VIT_C_(mg)";
    public static final String THIAMIN = "THIAMIN_(mg)";
    public static final String RBOFLAVINL = "RBOFLAVINL_(mg)";
    public static final String NIACIN = "NIACIN_(mg)";
    public static final String PANTO_ACID = "PANTO_ACID_mg)";
    public static final String VIT_B6 = "VIT_B6_(mg)";
    public static final String VIT_B12 = "VIT_B12_(µg)";
    public static final String FA_SAT = "FA_SAT_(g)";
    public static final String FA_MONO = "FA_MONO_(g)";
    public static final String FA_POLY = "FA_POLY_(g)";
    public static final String CHOLESTRL = "CHOLESTRL_(mg)";
    public static final String FOLIC_ACID = "FOLIC_ACID_(µg)";
    public static final String FOOD_FOLATE = "FOOD_FOLATE_(µg)";
    public static final String FOLATE_DFE = "FOLATE_DFE_(µg)";
    public static final String FOLTE_TOT = "FOLTE_TOT_(µg)";
    public static final String BETA_CAROT = "BETA_CAROT_(µg)";
    public static final String ALPHA_CAROT = "ALPHA_CAROT_(µg)";
    public static final String VIT_A_IU = "VIT_A_IU";
    public static final String LUT_ZEA = "LUT_ZEA_(µg)";
    public static final String VIT_E = "VIT_E_(mg)";
    public static final String VIT_D_µg = "VIT_D_µg";
    public static final String CHOLINE_TOT = "CHOLINE_TOT_(mg)";
    public static final String BETA_CRYPT = "BETA_CRYPT_(µg)";
    public static final String LYCOPENE = "LYCOPENE_(µg)";
    public static final String VIT_A_RAE = "VIT_A_RAE";
    public static final String RETINOL = "RETINOL_(µg)";
    public static final String VIT_K = "VIT_K_(µg)";
    public static final String IS_FAV = "IS_FAV";
    public static final String IS_DEL = "IS_DELETE";
    public static final String Time_Stamp = "Time_Stamp";
    public static final String Favorites_NDB_No = "NDB_No";
    public static final String Favorites_FC_ID = "FC_ID";

    public static final String WATER = "WATER_(g)";
    /**
     * Each lookup method below stores its result in one of these fields, and the next call of that
     * method overwrites it.
     */
    ArrayList<SubFoodItem> subSortedNutritionItemList = new ArrayList<>();
    ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    ArrayList<SubFoodItem> subFoodItemListById = new ArrayList<>();
    SubFoodItem subFoodItemListByNBDO = new SubFoodItem();
    /**
     * getAllMainFoodItems and updateFav both clear and refill this same list, so a list handed out
     * earlier changes under its holder.
     */
    public ArrayList<MainFoodItem> mainFoodItemList = new ArrayList<>();
    private Context mycontext;
    /**
     * Set in the constructor to the app's data directory plus "/databases/", which is where the
     * copied file lives.
     */
    private String DB_PATH;
    /**
     * Handle opened directly by opendatabase. It is a separate connection from the one
     * getWritableDatabase returns.
     */
    public SQLiteDatabase myDataBase;
    MainFoodItem mainFoodItem;

    /**
     * Checks for the file on disk and either opens it or copies it from assets. On the copy path
     * opendatabase is not called, so myDataBase stays null until some caller opens it.
     */
    public DataBaseHelper(Context context) throws IOException {
        super(context, DB_NAME, null, 1);
        this.DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        Log.e("path************",DB_PATH);
        this.mycontext = context;
        boolean dbexist = checkdatabase();
        if (dbexist) {
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
        }
    }
    /**
     * getReadableDatabase makes the helper create the databases directory and a file at DB_PATH +
     * DB_NAME. close then releases that file so copydatabase can overwrite it with the asset. A
     * failed copy is rethrown as an Error, which catch blocks for Exception do not catch.
     */
    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();
        if (!dbexist) {
            this.getReadableDatabase();
            this.close();
            try {
                copydatabase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Checks only that the file exists, so an empty or partly written file also counts as present.
     */
    private boolean checkdatabase() {

        boolean checkdb = false;

        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {

            System.out.println("Database doesn't exist");

        }

        return checkdb;
    }

    /**
     * Copies the asset byte for byte in chunks of up to 1024 bytes. read returns -1 at the end of
     * the stream, which ends the loop. The output is flushed and closed so the whole file is on
     * disk before anything opens it.
     */
    private void copydatabase() throws IOException {



        //Open your local db as the input stream

        InputStream myinput = mycontext.getAssets().open(DB_NAME);



        // Path to the just created empty db

        String outfilename = DB_PATH + DB_NAME;



        //Open the empty db as the output stream

        OutputStream myoutput = new FileOutputStream(outfilename);



        // transfer bytes from the inputfile to the outputfile

        byte[] buffer = new byte[1024];

        int length;

        while ((length = myinput.read(buffer)) > 0) {

            myoutput.write(buffer, 0, length);

        }



        //Close the streams

        myoutput.flush();

        myoutput.close();

        myinput.close();



    }

    /**
     * Opens the file by absolute path instead of through the helper. For this handle onCreate and
     * onUpgrade never run, and the version number passed to super has no effect.
     */
    public SQLiteDatabase opendatabase() throws SQLException {

        String mypath = DB_PATH + DB_NAME;

        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);

        return myDataBase;

    }

    /**
     * Closes the directly opened handle first and then the helper's own connection. myDataBase is
     * not reset, so afterwards it still refers to a closed database.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();

    }

    /**
     * Both methods are empty because the schema and the data arrive with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }



    /**
     * Each of these three lookups builds a new FatchSubFooDItems with the stored context, saves
     * its result in the matching field and returns it.
     */
    public ArrayList<SubFoodItem> getAllsubItems() {
        FatchSubFooDItems fatchSubFooDItems = new FatchSubFooDItems(mycontext);
        subFoodItemList = fatchSubFooDItems.fetchSubItems();
        return subFoodItemList;
    }

    public ArrayList<SubFoodItem> getAllsubItemsById(String fcId) {
        FatchSubFooDItems fatchSubFooDItems = new FatchSubFooDItems(mycontext);
        subFoodItemListById = fatchSubFooDItems.fetchSubItemsById(fcId);
        return subFoodItemListById;
    }

    public SubFoodItem getAllsubItemsByNBDO(String nbdoNo) {
        FatchSubFooDItems fatchSubFooDItems = new FatchSubFooDItems(mycontext);
        subFoodItemListByNBDO = fatchSubFooDItems.fetchSubItemsByNBDO(nbdoNo);
        return subFoodItemListByNBDO;
    }


    // Get all main food items*****************************************************************************

    public ArrayList<MainFoodItem> getAllMainFoodItems() {
        // Rebuilds mainFoodItemList from every FOOD_CATEGORY row. The rows are read through
        // ConstantData.dbAdapter_nutritio, which is created here with the stored context if it is
        // still null.
        Cursor cursor = null;
        try {
            mainFoodItemList.clear();
            if (ConstantData.dbAdapter_nutritio == null) {
                ConstantData.dbAdapter_nutritio = new DBAdapter(mycontext);
            }
            cursor = ConstantData.dbAdapter_nutritio.execQuery("SELECT * FROM " + TABLE_FOOD_CATEGORY, null);
            cursor.moveToFirst();

            do {
                mainFoodItem = new MainFoodItem();

                // Columns are looked up by name, so their order in the table does not matter.
                String id = cursor.getString(cursor.getColumnIndex(COLUMN_FC_ID));
                String desc = cursor.getString(cursor.getColumnIndex(COLUMN_FC_DESC));


                mainFoodItem.setCOLUMN_FC_ID(id);
                mainFoodItem.setCOLUMN_FC_DESC(desc);


                mainFoodItemList.add(mainFoodItem);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller gets whatever rows were added
            // before the failure, possibly none.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null)
                cursor.close();
        }

        // Returns the field itself rather than a copy, so the next call here or to updateFav
        // clears it.
        return mainFoodItemList;
    }

    // INSERT NEW FAVT FOOD ITEM
    public boolean inserFavtData(String nbdoNo, String fCId, int isFav, int isDelete) {
        // Inserts one favorites row through the helper's writable connection and reports whether
        // SQLite accepted it. insert returns -1 on failure, for example on a constraint violation,
        // which gives false. Duplicate nbdoNo values are not checked here, so whether a repeat
        // insert succeeds depends only on the table's own constraints.
        long rowin;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues initialvalues = new ContentValues();
        Calendar calendar = Calendar.getInstance();
        // The time is stored as decimal text of epoch milliseconds, so a value of 12345 ms is
        // stored as "12345".
        long time = calendar.getTimeInMillis();
        String timeString = time + "";

        initialvalues.put(Favorites_NDB_No, nbdoNo);
        initialvalues.put(Favorites_FC_ID, fCId);
        initialvalues.put(IS_FAV, isFav);
        initialvalues.put(IS_DEL, isDelete);
        initialvalues.put(Time_Stamp, timeString);
        rowin = db.insert(TABLE_Favorites, null, initialvalues);
        if (rowin != -1)
            return true;
        else
            return false;

    }

    /**
     * Runs the same reload as getAllMainFoodItems and leaves the rows in mainFoodItemList without
     * returning them. Nothing is written back to the database.
     */
    public void updateFav() {
        Cursor cursor = null;
        try {
            mainFoodItemList.clear();
            if (ConstantData.dbAdapter_nutritio == null) {
                ConstantData.dbAdapter_nutritio = new DBAdapter(mycontext);
            }
            cursor = ConstantData.dbAdapter_nutritio.execQuery("SELECT * FROM " + TABLE_FOOD_CATEGORY, null);
            cursor.moveToFirst();

            do {
                mainFoodItem = new MainFoodItem();

                String id = cursor.getString(cursor.getColumnIndex(COLUMN_FC_ID));
                String desc = cursor.getString(cursor.getColumnIndex(COLUMN_FC_DESC));


                mainFoodItem.setCOLUMN_FC_ID(id);
                mainFoodItem.setCOLUMN_FC_DESC(desc);


                mainFoodItemList.add(mainFoodItem);
            } while (cursor.moveToNext());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

    }
}
