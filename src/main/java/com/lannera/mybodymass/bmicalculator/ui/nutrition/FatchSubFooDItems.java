/*
 * Reads rows of the FOOD_ITEMS table from the app's bundled database and turns each row into a
 * SubFoodItem whose every property is set from one column as text. There are three lookups: every
 * row, every row with a given FC_ID, and the row with a given NBDO_NO. Each call builds a fresh
 * DataBaseHelper from the stored Context, calls createdatabase and then opendatabase, runs one
 * query, and maps columns by name. It then closes the cursor and the database in a finally block.
 * The methods share the subFoodItem field as a scratch object, so instances must not be used from
 * several threads at once.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lannera.mybodymass.bmicalculator.database.DataBaseHelper;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;

import java.util.ArrayList;

/**
 * Stateless between calls apart from the scratch fields below, so one instance can serve repeated
 * lookups; every query opens and closes its own database connection.
 */
public class FatchSubFooDItems {
    /**
     * Handed to each new DataBaseHelper; it must stay non-null for the object's life, or every
     * fetch fails inside its try block and returns an empty result.
     */
    Context mContext;
    ArrayList<SubFoodItem> subSortedNutritionItemList = new ArrayList<>();
    /**
     * Replaced with a new list at the start of every fetchSubItems call, so a list returned
     * earlier is never altered by a later call.
     */
    ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    /**
     * Replaced at the start of every fetchSubItemsById call, so each caller gets its own list and
     * earlier results stay unchanged.
     */
    ArrayList<SubFoodItem> subFoodItemListById = new ArrayList<>();
    /**
     * Scratch object written by all three fetch methods; each one assigns a new SubFoodItem before
     * filling it, so an object already handed back is not changed by the next call.
     */
    SubFoodItem subFoodItem;
    SubFoodItem subFoodItemByNBDO_NO;

    /**
     * Only stores the context; no database work happens until one of the fetch methods is called.
     */
    public FatchSubFooDItems(Context context) {
        mContext = context;
    }

    /**
     * Returns one SubFoodItem per row of FOOD_ITEMS, in the order SQLite yields them, because the
     * query has no ORDER BY; a table of 40 rows gives a list of 40 items, or fewer if reading
     * stops on an exception.
     */
    public ArrayList<SubFoodItem> fetchSubItems() {
        // A new list per call means the returned list holds only this call's rows; without it a
        // second call would append the whole table again.
        subFoodItemList = new ArrayList<>();
        SQLiteDatabase dbhelper = null;
        Cursor cursor = null;
        try {
            // createdatabase runs before opendatabase on every call; the SQLiteDatabase that
            // opendatabase returns is the handle that the finally block closes.
            DataBaseHelper db = new DataBaseHelper(mContext);
            db.createdatabase();
            dbhelper = db.opendatabase();
            // Selects all columns so that every name looked up below through getColumnIndex is
            // present in the cursor.
            String fetchSubItemQuery = "SELECT * FROM FOOD_ITEMS";
            cursor = dbhelper.rawQuery(fetchSubItemQuery, null);
            // On an empty table moveToFirst returns false and the cursor stays before the first
            // row, so the first getString in the do-while throws; the catch then lets the method
            // return the still-empty list.
            cursor.moveToFirst();
            do {
                // Each row needs its own object because the list stores references; reusing a
                // single object would leave every list entry showing the last row's values.
                subFoodItem = new SubFoodItem();
                // Columns are found by name through getColumnIndex, so the mapping does not depend
                // on column order in the table, but each name must match the schema exactly,
                // including its parentheses.
                String FC_ID = cursor.getString(cursor.getColumnIndex("FC_ID"));
                subFoodItem.setFC_ID(FC_ID);
                String ITEM_DESC = cursor.getString(cursor.getColumnIndex("ITEM_DESC"));
                subFoodItem.setITEM_DESC(ITEM_DESC);
                String NBDO_NO = cursor.getString(cursor.getColumnIndex("NBDO_NO"));
                subFoodItem.setNBDO_NO(NBDO_NO);
                // Unit labels such as (g), (mg) and (µg) exist only in the column names; the
                // setter receives the raw cell text, so no unit is stored and no number is parsed
                // here.
                String WATER_g = cursor.getString(cursor.getColumnIndex("WATER_(g)"));
                subFoodItem.setWATER(WATER_g);
                String ENERG_Kcal = cursor.getString(cursor.getColumnIndex("ENERG_Kcal"));
                subFoodItem.setENERG_Kcal(ENERG_Kcal);
                String PROTEIN_g = cursor.getString(cursor.getColumnIndex("PROTEIN_(g)"));
                subFoodItem.setPROTEIN(PROTEIN_g);
                String LIPID_TOT_g = cursor.getString(cursor.getColumnIndex("LIPID_TOT_(g)"));
                subFoodItem.setLIPID_TOT(LIPID_TOT_g);
                String ASH_g = cursor.getString(cursor.getColumnIndex("ASH_(g)"));
                subFoodItem.setASH(ASH_g);
                String CARBOHDRT_g = cursor.getString(cursor.getColumnIndex("CARBOHDRT_(g)"));
                subFoodItem.setCARBOHDRT(CARBOHDRT_g);
                String FIBER_TD_g = cursor.getString(cursor.getColumnIndex("FIBER_TD_(g)"));
                subFoodItem.setFIBER_TD(FIBER_TD_g);
                String SUGAR_Tot_g = cursor.getString(cursor.getColumnIndex("SUGAR_Tot_(g)"));
                subFoodItem.setSUGAR_Tot(SUGAR_Tot_g);
                String CALCIUM_mg = cursor.getString(cursor.getColumnIndex("CALCIUM_(mg)"));
                subFoodItem.setCALCIUM(CALCIUM_mg);
                String IRON_mg = cursor.getString(cursor.getColumnIndex("IRON_(mg)"));
                subFoodItem.setIRON(IRON_mg);
                String MAGNACIUM_mg = cursor.getString(cursor.getColumnIndex("MAGNACIUM_(mg)"));
                subFoodItem.setMAGNACIUM(MAGNACIUM_mg);
                String PHOSPHORUSH_mg = cursor.getString(cursor.getColumnIndex("PHOSPHORUSH_(mg)"));
                subFoodItem.setPHOSPHORUSH(PHOSPHORUSH_mg);
                String POTASSIUM_mg = cursor.getString(cursor.getColumnIndex("POTASSIUM_(mg)"));
                subFoodItem.setPOTASSIUM(POTASSIUM_mg);
                String SODIUM_mg = cursor.getString(cursor.getColumnIndex("SODIUM_(mg)"));
                subFoodItem.setSODIUM(SODIUM_mg);
                String ZINC_mg = cursor.getString(cursor.getColumnIndex("ZINC_(mg)"));
                subFoodItem.setZINC(ZINC_mg);
                String COPPER_mg = cursor.getString(cursor.getColumnIndex("COPPER_(mg)"));
                subFoodItem.setCOPPER(COPPER_mg);
                String MANGNESE_mg = cursor.getString(cursor.getColumnIndex("MANGNESE_(mg)"));
                subFoodItem.setMANGNESE(MANGNESE_mg);
                String SELENIUM_µg = cursor.getString(cursor.getColumnIndex("SELENIUM_(µg)"));
                subFoodItem.setSELENIUM(SELENIUM_µg);
                String VIT_C_mg = cursor.getString(cursor.getColumnIndex("VIT_C_(mg)"));
                subFoodItem.setVIT_C(VIT_C_mg);
                String THIAMIN_mg = cursor.getString(cursor.getColumnIndex("THIAMIN_(mg)"));
                subFoodItem.setTHIAMIN(THIAMIN_mg);
                String RBOFLAVINL_mg = cursor.getString(cursor.getColumnIndex("RBOFLAVINL_(mg)"));
                subFoodItem.setRBOFLAVINL(RBOFLAVINL_mg);
                String NIACIN_mg = cursor.getString(cursor.getColumnIndex("NIACIN_(mg)"));
                subFoodItem.setNIACIN(NIACIN_mg);
                String PANTO_ACID_mg = cursor.getString(cursor.getColumnIndex("PANTO_ACID_mg)"));
                subFoodItem.setPANTO_ACID(PANTO_ACID_mg);
                String VIT_B6_mg = cursor.getString(cursor.getColumnIndex("VIT_B6_(mg)"));
                subFoodItem.setVIT_B6(VIT_B6_mg);
                String FOLTE_TOT_µg = cursor.getString(cursor.getColumnIndex("FOLTE_TOT_(µg)"));
                subFoodItem.setFOLTE_TOT(FOLTE_TOT_µg);
                String FOLIC_ACID_µg = cursor.getString(cursor.getColumnIndex("FOLIC_ACID_(µg)"));
                subFoodItem.setFOLIC_ACID(FOLIC_ACID_µg);
                String FOOD_FOLATE_µg = cursor.getString(cursor.getColumnIndex("FOOD_FOLATE_(µg)"));
                subFoodItem.setFOOD_FOLATE(FOOD_FOLATE_µg);
                String FOLATE_DFE_µg = cursor.getString(cursor.getColumnIndex("FOLATE_DFE_(µg)"));
                subFoodItem.setFOLATE_DFE(FOLATE_DFE_µg);
                String CHOLINE_TOT_mg = cursor.getString(cursor.getColumnIndex("CHOLINE_TOT_(mg)"));
                subFoodItem.setCHOLINE_TOT(CHOLINE_TOT_mg);
                String VIT_B12_µg = cursor.getString(cursor.getColumnIndex("VIT_B12_(µg)"));
                subFoodItem.setVIT_B12(VIT_B12_µg);
                // These two columns and the two for the other vitamin further down have no
                // parentheses in their names, unlike most of the others, so a lookup must use the
                // name exactly as written.
                String VIT_A_IU = cursor.getString(cursor.getColumnIndex("VIT_A_IU"));
                subFoodItem.setVIT_A_IU(VIT_A_IU);
                String VIT_A_RAE = cursor.getString(cursor.getColumnIndex("VIT_A_RAE"));
                subFoodItem.setVIT_A_RAE(VIT_A_RAE);
                String RETINOL_µg = cursor.getString(cursor.getColumnIndex("RETINOL_(µg)"));
                subFoodItem.setRETINOL(RETINOL_µg);
                String ALPHA_CAROT_µg = cursor.getString(cursor.getColumnIndex("ALPHA_CAROT_(µg)"));
                subFoodItem.setALPHA_CAROT(ALPHA_CAROT_µg);
                String BETA_CAROT_µg = cursor.getString(cursor.getColumnIndex("BETA_CAROT_(µg)"));
                subFoodItem.setBETA_CAROT(BETA_CAROT_µg);
                String BETA_CRYPT_µg = cursor.getString(cursor.getColumnIndex("BETA_CRYPT_(µg)"));
                subFoodItem.setBETA_CRYPT(BETA_CRYPT_µg);
                String LYCOPENE_µg = cursor.getString(cursor.getColumnIndex("LYCOPENE_(µg)"));
                subFoodItem.setLYCOPENE(LYCOPENE_µg);
                String LUT_ZEA_µg = cursor.getString(cursor.getColumnIndex("LUT_ZEA_(µg)"));
                subFoodItem.setLUT_ZEA(LUT_ZEA_µg);
                String VIT_E_mg = cursor.getString(cursor.getColumnIndex("VIT_E_(mg)"));
                subFoodItem.setVIT_E(VIT_E_mg);
                String VIT_D_µg = cursor.getString(cursor.getColumnIndex("VIT_D_µg"));
                subFoodItem.setVIT_D_µg(VIT_D_µg);
                String VIT_D_IU = cursor.getString(cursor.getColumnIndex("VIT_D_IU"));
                subFoodItem.setVIT_D_IU(VIT_D_IU);
                String VIT_K_µg = cursor.getString(cursor.getColumnIndex("VIT_K_(µg)"));
                subFoodItem.setVIT_K(VIT_K_µg);
                String FA_SAT_g = cursor.getString(cursor.getColumnIndex("FA_SAT_(g)"));
                subFoodItem.setFA_SAT(FA_SAT_g);
                String FA_MONO_g = cursor.getString(cursor.getColumnIndex("FA_MONO_(g)"));
                subFoodItem.setFA_MONO(FA_MONO_g);
                String FA_POLY_g = cursor.getString(cursor.getColumnIndex("FA_POLY_(g)"));
                subFoodItem.setFA_POLY(FA_POLY_g);
                String CHOLESTRL_mg = cursor.getString(cursor.getColumnIndex("CHOLESTRL_(mg)"));
                subFoodItem.setCHOLESTRL(CHOLESTRL_mg);
                // The weight columns and their description columns are read as text like all the
                // others; nothing checks or converts them.
                String GMWT_1 = cursor.getString(cursor.getColumnIndex("GMWT_1"));
                subFoodItem.setGMWT_1(GMWT_1);
                String GMWT_DESC1 = cursor.getString(cursor.getColumnIndex("GMWT_DESC1"));
                subFoodItem.setGMWT_DESC1(GMWT_DESC1);
                String GMWT_2 = cursor.getString(cursor.getColumnIndex("GMWT_2"));
                subFoodItem.setGMWT_2(GMWT_2);
                String GMWT_DESC2 = cursor.getString(cursor.getColumnIndex("GMWT_DESC2"));
                subFoodItem.setGMWT_DESC2(GMWT_DESC2);
                String REFUSE_PCT = cursor.getString(cursor.getColumnIndex("REFUSE_PCT"));
                subFoodItem.setREFUSE_PCT(REFUSE_PCT);

                // The item is added only after every column has been read, so an exception partway
                // through a row drops that row while the rows added before it stay in the returned
                // list.
                subFoodItemList.add(subFoodItem);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            // The error is only printed, so a caller gets a shorter or empty list and cannot tell
            // a failure apart from a table with fewer rows.
            e.printStackTrace();
        } finally {
            // Both null checks are needed because the exception may come before the cursor or the
            // database is assigned; the cursor is closed before the database it reads from.
            if (cursor != null) {
                cursor.close();
            }
            if (dbhelper != null) {
                dbhelper.close();
            }
        }
        // Always returns a list, never null, whether the loop finished, threw, or read nothing.
        return subFoodItemList;
    }

    /**
     * Same mapping as fetchSubItems, limited to rows whose FC_ID equals the argument; if three
     * rows share FC_ID "5", a call with "5" runs the loop three times and returns three separate
     * items.
     */
    public ArrayList<SubFoodItem> fetchSubItemsById(String fc_id) {
        SQLiteDatabase dbhelper = null;
        Cursor cursor = null;
        try {
            // The list is replaced inside the try block, before any database work, so even a
            // failure when opening the database returns a new empty list rather than the previous
            // call's results.
            subFoodItemListById = new ArrayList<>();
            DataBaseHelper db = new DataBaseHelper(mContext);
            db.createdatabase();
            dbhelper = db.opendatabase();
            // The id is passed as a bound argument in place of ?, not pasted into the SQL text, so
            // quotes or other SQL characters in fc_id are compared as data; bound arguments are
            // strings.
            String fetchSubItemQuery = "SELECT * FROM FOOD_ITEMS WHERE FC_ID=?";
            cursor = dbhelper.rawQuery(fetchSubItemQuery, new String[]{fc_id});
            // An id that matches nothing leaves the cursor before the first row, the first read
            // throws, and the catch below returns the empty list.
            cursor.moveToFirst();
            do {
                // A fresh object per matching row keeps the list entries independent of one
                // another.
                subFoodItem = new SubFoodItem();
                String FC_ID = cursor.getString(cursor.getColumnIndex("FC_ID"));
                subFoodItem.setFC_ID(FC_ID);
                String ITEM_DESC = cursor.getString(cursor.getColumnIndex("ITEM_DESC"));
                subFoodItem.setITEM_DESC(ITEM_DESC);
                String NBDO_NO = cursor.getString(cursor.getColumnIndex("NBDO_NO"));
                subFoodItem.setNBDO_NO(NBDO_NO);
                String WATER_g = cursor.getString(cursor.getColumnIndex("WATER_(g)"));
                subFoodItem.setWATER(WATER_g);
                String ENERG_Kcal = cursor.getString(cursor.getColumnIndex("ENERG_Kcal"));
                subFoodItem.setENERG_Kcal(ENERG_Kcal);
                String PROTEIN_g = cursor.getString(cursor.getColumnIndex("PROTEIN_(g)"));
                subFoodItem.setPROTEIN(PROTEIN_g);
                String LIPID_TOT_g = cursor.getString(cursor.getColumnIndex("LIPID_TOT_(g)"));
                subFoodItem.setLIPID_TOT(LIPID_TOT_g);
                String ASH_g = cursor.getString(cursor.getColumnIndex("ASH_(g)"));
                subFoodItem.setASH(ASH_g);
                String CARBOHDRT_g = cursor.getString(cursor.getColumnIndex("CARBOHDRT_(g)"));
                subFoodItem.setCARBOHDRT(CARBOHDRT_g);
                String FIBER_TD_g = cursor.getString(cursor.getColumnIndex("FIBER_TD_(g)"));
                subFoodItem.setFIBER_TD(FIBER_TD_g);
                String SUGAR_Tot_g = cursor.getString(cursor.getColumnIndex("SUGAR_Tot_(g)"));
                subFoodItem.setSUGAR_Tot(SUGAR_Tot_g);
                String CALCIUM_mg = cursor.getString(cursor.getColumnIndex("CALCIUM_(mg)"));
                subFoodItem.setCALCIUM(CALCIUM_mg);
                String IRON_mg = cursor.getString(cursor.getColumnIndex("IRON_(mg)"));
                subFoodItem.setIRON(IRON_mg);
                String MAGNACIUM_mg = cursor.getString(cursor.getColumnIndex("MAGNACIUM_(mg)"));
                subFoodItem.setMAGNACIUM(MAGNACIUM_mg);
                String PHOSPHORUSH_mg = cursor.getString(cursor.getColumnIndex("PHOSPHORUSH_(mg)"));
                subFoodItem.setPHOSPHORUSH(PHOSPHORUSH_mg);
                String POTASSIUM_mg = cursor.getString(cursor.getColumnIndex("POTASSIUM_(mg)"));
                subFoodItem.setPOTASSIUM(POTASSIUM_mg);
                String SODIUM_mg = cursor.getString(cursor.getColumnIndex("SODIUM_(mg)"));
                subFoodItem.setSODIUM(SODIUM_mg);
                String ZINC_mg = cursor.getString(cursor.getColumnIndex("ZINC_(mg)"));
                subFoodItem.setZINC(ZINC_mg);
                String COPPER_mg = cursor.getString(cursor.getColumnIndex("COPPER_(mg)"));
                subFoodItem.setCOPPER(COPPER_mg);
                String MANGNESE_mg = cursor.getString(cursor.getColumnIndex("MANGNESE_(mg)"));
                subFoodItem.setMANGNESE(MANGNESE_mg);
                String SELENIUM_µg = cursor.getString(cursor.getColumnIndex("SELENIUM_(µg)"));
                subFoodItem.setSELENIUM(SELENIUM_µg);
                String VIT_C_mg = cursor.getString(cursor.getColumnIndex("VIT_C_(mg)"));
                subFoodItem.setVIT_C(VIT_C_mg);
                String THIAMIN_mg = cursor.getString(cursor.getColumnIndex("THIAMIN_(mg)"));
                subFoodItem.setTHIAMIN(THIAMIN_mg);
                String RBOFLAVINL_mg = cursor.getString(cursor.getColumnIndex("RBOFLAVINL_(mg)"));
                subFoodItem.setRBOFLAVINL(RBOFLAVINL_mg);
                String NIACIN_mg = cursor.getString(cursor.getColumnIndex("NIACIN_(mg)"));
                subFoodItem.setNIACIN(NIACIN_mg);
                String PANTO_ACID_mg = cursor.getString(cursor.getColumnIndex("PANTO_ACID_mg)"));
                subFoodItem.setPANTO_ACID(PANTO_ACID_mg);
                String VIT_B6_mg = cursor.getString(cursor.getColumnIndex("VIT_B6_(mg)"));
                subFoodItem.setVIT_B6(VIT_B6_mg);
                String FOLTE_TOT_µg = cursor.getString(cursor.getColumnIndex("FOLTE_TOT_(µg)"));
                subFoodItem.setFOLTE_TOT(FOLTE_TOT_µg);
                String FOLIC_ACID_µg = cursor.getString(cursor.getColumnIndex("FOLIC_ACID_(µg)"));
                subFoodItem.setFOLIC_ACID(FOLIC_ACID_µg);
                String FOOD_FOLATE_µg = cursor.getString(cursor.getColumnIndex("FOOD_FOLATE_(µg)"));
                subFoodItem.setFOOD_FOLATE(FOOD_FOLATE_µg);
                String FOLATE_DFE_µg = cursor.getString(cursor.getColumnIndex("FOLATE_DFE_(µg)"));
                subFoodItem.setFOLATE_DFE(FOLATE_DFE_µg);
                String CHOLINE_TOT_mg = cursor.getString(cursor.getColumnIndex("CHOLINE_TOT_(mg)"));
                subFoodItem.setCHOLINE_TOT(CHOLINE_TOT_mg);
                String VIT_B12_µg = cursor.getString(cursor.getColumnIndex("VIT_B12_(µg)"));
                subFoodItem.setVIT_B12(VIT_B12_µg);
                String VIT_A_IU = cursor.getString(cursor.getColumnIndex("VIT_A_IU"));
                subFoodItem.setVIT_A_IU(VIT_A_IU);
                String VIT_A_RAE = cursor.getString(cursor.getColumnIndex("VIT_A_RAE"));
                subFoodItem.setVIT_A_RAE(VIT_A_RAE);
                String RETINOL_µg = cursor.getString(cursor.getColumnIndex("RETINOL_(µg)"));
                subFoodItem.setRETINOL(RETINOL_µg);
                String ALPHA_CAROT_µg = cursor.getString(cursor.getColumnIndex("ALPHA_CAROT_(µg)"));
                subFoodItem.setALPHA_CAROT(ALPHA_CAROT_µg);
                String BETA_CAROT_µg = cursor.getString(cursor.getColumnIndex("BETA_CAROT_(µg)"));
                subFoodItem.setBETA_CAROT(BETA_CAROT_µg);
                String BETA_CRYPT_µg = cursor.getString(cursor.getColumnIndex("BETA_CRYPT_(µg)"));
                subFoodItem.setBETA_CRYPT(BETA_CRYPT_µg);
                String LYCOPENE_µg = cursor.getString(cursor.getColumnIndex("LYCOPENE_(µg)"));
                subFoodItem.setLYCOPENE(LYCOPENE_µg);
                String LUT_ZEA_µg = cursor.getString(cursor.getColumnIndex("LUT_ZEA_(µg)"));
                subFoodItem.setLUT_ZEA(LUT_ZEA_µg);
                String VIT_E_mg = cursor.getString(cursor.getColumnIndex("VIT_E_(mg)"));
                subFoodItem.setVIT_E(VIT_E_mg);
                String VIT_D_µg = cursor.getString(cursor.getColumnIndex("VIT_D_µg"));
                subFoodItem.setVIT_D_µg(VIT_D_µg);
                String VIT_D_IU = cursor.getString(cursor.getColumnIndex("VIT_D_IU"));
                subFoodItem.setVIT_D_IU(VIT_D_IU);
                String VIT_K_µg = cursor.getString(cursor.getColumnIndex("VIT_K_(µg)"));
                subFoodItem.setVIT_K(VIT_K_µg);
                String FA_SAT_g = cursor.getString(cursor.getColumnIndex("FA_SAT_(g)"));
                subFoodItem.setFA_SAT(FA_SAT_g);
                String FA_MONO_g = cursor.getString(cursor.getColumnIndex("FA_MONO_(g)"));
                subFoodItem.setFA_MONO(FA_MONO_g);
                String FA_POLY_g = cursor.getString(cursor.getColumnIndex("FA_POLY_(g)"));
                subFoodItem.setFA_POLY(FA_POLY_g);
                String CHOLESTRL_mg = cursor.getString(cursor.getColumnIndex("CHOLESTRL_(mg)"));
                subFoodItem.setCHOLESTRL(CHOLESTRL_mg);
                String GMWT_1 = cursor.getString(cursor.getColumnIndex("GMWT_1"));
                subFoodItem.setGMWT_1(GMWT_1);
                String GMWT_DESC1 = cursor.getString(cursor.getColumnIndex("GMWT_DESC1"));
                subFoodItem.setGMWT_DESC1(GMWT_DESC1);
                String GMWT_2 = cursor.getString(cursor.getColumnIndex("GMWT_2"));
                subFoodItem.setGMWT_2(GMWT_2);
                String GMWT_DESC2 = cursor.getString(cursor.getColumnIndex("GMWT_DESC2"));
                subFoodItem.setGMWT_DESC2(GMWT_DESC2);
                String REFUSE_PCT = cursor.getString(cursor.getColumnIndex("REFUSE_PCT"));
                subFoodItem.setREFUSE_PCT(REFUSE_PCT);

                // Added only once every column has been read, so a row that fails halfway is not
                // in the result.
                subFoodItemListById.add(subFoodItem);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
            // Logged under the tag "fetchSubItemsById " with a trailing space as well as printed,
            // so logcat filters must use that exact tag.
            Log.e("fetchSubItemsById ", e.toString());
        } finally {
            // Closes the cursor before the database; both may still be null if opening or querying
            // threw.
            if (cursor != null) {
                cursor.close();
            }
            if (dbhelper != null) {
                dbhelper.close();
            }
        }
        // Never null; empty when nothing matched or when the first read failed.
        return subFoodItemListById;
    }

    /**
     * Returns a single item for the given NBDO_NO, not a list; if several rows share that value,
     * the loop copies each of them into the same object in turn, so the last row read wins.
     */
    public SubFoodItem fetchSubItemsByNBDO(String nbdo) {
        SQLiteDatabase dbhelper = null;
        Cursor cursor = null;
        try {
            // Created once, before the loop, so every matching row writes into this same object;
            // with two matches, row one's values are set and then replaced field by field by row
            // two's.
            subFoodItem = new SubFoodItem();
            DataBaseHelper db = new DataBaseHelper(mContext);
            db.createdatabase();
            dbhelper = db.opendatabase();
            // The number is passed as a bound argument rather than joined into the SQL string, so
            // its text is matched as a value.
            String fetchSubItemQueryByNDBO = "SELECT * FROM FOOD_ITEMS WHERE NBDO_NO=?";
            cursor = dbhelper.rawQuery(fetchSubItemQueryByNDBO, new String[]{nbdo});
            // With no matching row the cursor stays before the first row; the first read throws,
            // and the method returns the new object created above with none of its setters called.
            cursor.moveToFirst();
            // There is no list here; each pass overwrites the fields set by the previous pass.
            do {
                String FC_ID = cursor.getString(cursor.getColumnIndex("FC_ID"));
                subFoodItem.setFC_ID(FC_ID);
                String ITEM_DESC = cursor.getString(cursor.getColumnIndex("ITEM_DESC"));
                subFoodItem.setITEM_DESC(ITEM_DESC);
                String NBDO_NO = cursor.getString(cursor.getColumnIndex("NBDO_NO"));
                subFoodItem.setNBDO_NO(NBDO_NO);
                // An exception on any of these reads leaves the object partly filled: earlier
                // columns hold the current row's values and later ones keep whatever they held
                // before.
                String WATER_g = cursor.getString(cursor.getColumnIndex("WATER_(g)"));
                subFoodItem.setWATER(WATER_g);
                String ENERG_Kcal = cursor.getString(cursor.getColumnIndex("ENERG_Kcal"));
                subFoodItem.setENERG_Kcal(ENERG_Kcal);
                String PROTEIN_g = cursor.getString(cursor.getColumnIndex("PROTEIN_(g)"));
                subFoodItem.setPROTEIN(PROTEIN_g);
                String LIPID_TOT_g = cursor.getString(cursor.getColumnIndex("LIPID_TOT_(g)"));
                subFoodItem.setLIPID_TOT(LIPID_TOT_g);
                String ASH_g = cursor.getString(cursor.getColumnIndex("ASH_(g)"));
                subFoodItem.setASH(ASH_g);
                String CARBOHDRT_g = cursor.getString(cursor.getColumnIndex("CARBOHDRT_(g)"));
                subFoodItem.setCARBOHDRT(CARBOHDRT_g);
                String FIBER_TD_g = cursor.getString(cursor.getColumnIndex("FIBER_TD_(g)"));
                subFoodItem.setFIBER_TD(FIBER_TD_g);
                String SUGAR_Tot_g = cursor.getString(cursor.getColumnIndex("SUGAR_Tot_(g)"));
                subFoodItem.setSUGAR_Tot(SUGAR_Tot_g);
                String CALCIUM_mg = cursor.getString(cursor.getColumnIndex("CALCIUM_(mg)"));
                subFoodItem.setCALCIUM(CALCIUM_mg);
                String IRON_mg = cursor.getString(cursor.getColumnIndex("IRON_(mg)"));
                subFoodItem.setIRON(IRON_mg);
                String MAGNACIUM_mg = cursor.getString(cursor.getColumnIndex("MAGNACIUM_(mg)"));
                subFoodItem.setMAGNACIUM(MAGNACIUM_mg);
                String PHOSPHORUSH_mg = cursor.getString(cursor.getColumnIndex("PHOSPHORUSH_(mg)"));
                subFoodItem.setPHOSPHORUSH(PHOSPHORUSH_mg);
                String POTASSIUM_mg = cursor.getString(cursor.getColumnIndex("POTASSIUM_(mg)"));
                subFoodItem.setPOTASSIUM(POTASSIUM_mg);
                String SODIUM_mg = cursor.getString(cursor.getColumnIndex("SODIUM_(mg)"));
                subFoodItem.setSODIUM(SODIUM_mg);
                String ZINC_mg = cursor.getString(cursor.getColumnIndex("ZINC_(mg)"));
                subFoodItem.setZINC(ZINC_mg);
                String COPPER_mg = cursor.getString(cursor.getColumnIndex("COPPER_(mg)"));
                subFoodItem.setCOPPER(COPPER_mg);
                String MANGNESE_mg = cursor.getString(cursor.getColumnIndex("MANGNESE_(mg)"));
                subFoodItem.setMANGNESE(MANGNESE_mg);
                String SELENIUM_µg = cursor.getString(cursor.getColumnIndex("SELENIUM_(µg)"));
                subFoodItem.setSELENIUM(SELENIUM_µg);
                String VIT_C_mg = cursor.getString(cursor.getColumnIndex("VIT_C_(mg)"));
                subFoodItem.setVIT_C(VIT_C_mg);
                String THIAMIN_mg = cursor.getString(cursor.getColumnIndex("THIAMIN_(mg)"));
                subFoodItem.setTHIAMIN(THIAMIN_mg);
                String RBOFLAVINL_mg = cursor.getString(cursor.getColumnIndex("RBOFLAVINL_(mg)"));
                subFoodItem.setRBOFLAVINL(RBOFLAVINL_mg);
                String NIACIN_mg = cursor.getString(cursor.getColumnIndex("NIACIN_(mg)"));
                subFoodItem.setNIACIN(NIACIN_mg);
                String PANTO_ACID_mg = cursor.getString(cursor.getColumnIndex("PANTO_ACID_mg)"));
                subFoodItem.setPANTO_ACID(PANTO_ACID_mg);
                String VIT_B6_mg = cursor.getString(cursor.getColumnIndex("VIT_B6_(mg)"));
                subFoodItem.setVIT_B6(VIT_B6_mg);
                String FOLTE_TOT_µg = cursor.getString(cursor.getColumnIndex("FOLTE_TOT_(µg)"));
                subFoodItem.setFOLTE_TOT(FOLTE_TOT_µg);
                String FOLIC_ACID_µg = cursor.getString(cursor.getColumnIndex("FOLIC_ACID_(µg)"));
                subFoodItem.setFOLIC_ACID(FOLIC_ACID_µg);
                String FOOD_FOLATE_µg = cursor.getString(cursor.getColumnIndex("FOOD_FOLATE_(µg)"));
                subFoodItem.setFOOD_FOLATE(FOOD_FOLATE_µg);
                String FOLATE_DFE_µg = cursor.getString(cursor.getColumnIndex("FOLATE_DFE_(µg)"));
                subFoodItem.setFOLATE_DFE(FOLATE_DFE_µg);
                String CHOLINE_TOT_mg = cursor.getString(cursor.getColumnIndex("CHOLINE_TOT_(mg)"));
                subFoodItem.setCHOLINE_TOT(CHOLINE_TOT_mg);
                String VIT_B12_µg = cursor.getString(cursor.getColumnIndex("VIT_B12_(µg)"));
                subFoodItem.setVIT_B12(VIT_B12_µg);
                String VIT_A_IU = cursor.getString(cursor.getColumnIndex("VIT_A_IU"));
                subFoodItem.setVIT_A_IU(VIT_A_IU);
                String VIT_A_RAE = cursor.getString(cursor.getColumnIndex("VIT_A_RAE"));
                subFoodItem.setVIT_A_RAE(VIT_A_RAE);
                String RETINOL_µg = cursor.getString(cursor.getColumnIndex("RETINOL_(µg)"));
                subFoodItem.setRETINOL(RETINOL_µg);
                String ALPHA_CAROT_µg = cursor.getString(cursor.getColumnIndex("ALPHA_CAROT_(µg)"));
                subFoodItem.setALPHA_CAROT(ALPHA_CAROT_µg);
                String BETA_CAROT_µg = cursor.getString(cursor.getColumnIndex("BETA_CAROT_(µg)"));
                subFoodItem.setBETA_CAROT(BETA_CAROT_µg);
                String BETA_CRYPT_µg = cursor.getString(cursor.getColumnIndex("BETA_CRYPT_(µg)"));
                subFoodItem.setBETA_CRYPT(BETA_CRYPT_µg);
                String LYCOPENE_µg = cursor.getString(cursor.getColumnIndex("LYCOPENE_(µg)"));
                subFoodItem.setLYCOPENE(LYCOPENE_µg);
                String LUT_ZEA_µg = cursor.getString(cursor.getColumnIndex("LUT_ZEA_(µg)"));
                subFoodItem.setLUT_ZEA(LUT_ZEA_µg);
                String VIT_E_mg = cursor.getString(cursor.getColumnIndex("VIT_E_(mg)"));
                subFoodItem.setVIT_E(VIT_E_mg);
                String VIT_D_µg = cursor.getString(cursor.getColumnIndex("VIT_D_µg"));
                subFoodItem.setVIT_D_µg(VIT_D_µg);
                String VIT_D_IU = cursor.getString(cursor.getColumnIndex("VIT_D_IU"));
                subFoodItem.setVIT_D_IU(VIT_D_IU);
                String VIT_K_µg = cursor.getString(cursor.getColumnIndex("VIT_K_(µg)"));
                subFoodItem.setVIT_K(VIT_K_µg);
                String FA_SAT_g = cursor.getString(cursor.getColumnIndex("FA_SAT_(g)"));
                subFoodItem.setFA_SAT(FA_SAT_g);
                String FA_MONO_g = cursor.getString(cursor.getColumnIndex("FA_MONO_(g)"));
                subFoodItem.setFA_MONO(FA_MONO_g);
                String FA_POLY_g = cursor.getString(cursor.getColumnIndex("FA_POLY_(g)"));
                subFoodItem.setFA_POLY(FA_POLY_g);
                String CHOLESTRL_mg = cursor.getString(cursor.getColumnIndex("CHOLESTRL_(mg)"));
                subFoodItem.setCHOLESTRL(CHOLESTRL_mg);
                String GMWT_1 = cursor.getString(cursor.getColumnIndex("GMWT_1"));
                subFoodItem.setGMWT_1(GMWT_1);
                String GMWT_DESC1 = cursor.getString(cursor.getColumnIndex("GMWT_DESC1"));
                subFoodItem.setGMWT_DESC1(GMWT_DESC1);
                String GMWT_2 = cursor.getString(cursor.getColumnIndex("GMWT_2"));
                subFoodItem.setGMWT_2(GMWT_2);
                String GMWT_DESC2 = cursor.getString(cursor.getColumnIndex("GMWT_DESC2"));
                subFoodItem.setGMWT_DESC2(GMWT_DESC2);
                String REFUSE_PCT = cursor.getString(cursor.getColumnIndex("REFUSE_PCT"));
                subFoodItem.setREFUSE_PCT(REFUSE_PCT);

            } while (cursor.moveToNext());
        } catch (Exception e) {
            // Any failure in opening, querying or reading ends up here, and the method still
            // returns the object.
            e.printStackTrace();
            // Messages from this method appear under the same "fetchSubItemsById " tag as the id
            // lookup, so log lines from the two lookups share one tag and differ only in their
            // stack traces.
            Log.e("fetchSubItemsById ", e.toString());
        } finally {
            // Same close order as the other methods: cursor first, then the database, each only if
            // it was assigned.
            if (cursor != null) {
                cursor.close();
            }
            if (dbhelper != null) {
                dbhelper.close();
            }
        }
        // Never null: a fresh SubFoodItem is assigned before any database work, so even a failure
        // on opening returns an object with no fields set.
        return subFoodItem;
    }

}
