/*
 * Saves and reads back calculator results in six tables (bfp, tdee, eer, lbm, ibw, whr) through
 * one BMI_DBAdapter shared in ConstantData.dbAdapter. Every method first creates and opens that
 * adapter if it is still null, so whichever call comes first sets it up with its activity and all
 * later calls reuse it. Each setter hands caller-built ContentValues straight to insertTableData
 * for its table. Each getter runs SELECT * on the same table and copies every row, column by
 * column, into a new model object. Getters close their cursor in a finally block and log any
 * exception instead of throwing it, so they return the rows read before a failure, while setters
 * let exceptions reach the caller.
 */
package com.lannera.mybodymass.bmicalculator.database

import android.content.ContentValues
import androidx.appcompat.app.AppCompatActivity
import com.lannera.mybodymass.bmicalculator.ui.model.BFPData
import com.lannera.mybodymass.bmicalculator.ui.model.EERData
import com.lannera.mybodymass.bmicalculator.ui.model.IBWData
import com.lannera.mybodymass.bmicalculator.ui.model.LBMData
import com.lannera.mybodymass.bmicalculator.ui.model.TDEEData
import com.lannera.mybodymass.bmicalculator.ui.model.WHRData
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData

/**
 * Holds no instance state; all work sits in the companion object, so callers use
 * DBStorage.setBFP(...) and the other methods without creating an instance.
 */
class DBStorage {
    companion object {

        /**
         * The keys in contentValues must match bfp column names, because getBFPList reads each
         * column back by name and fills BFPData only from those exact names.
         */
        fun setBFP(activity: AppCompatActivity, contentValues: ContentValues) {
            // The activity is used only while no adapter exists; once ConstantData.dbAdapter is
            // set, the adapter built from the first caller's activity serves every later call,
            // including calls from other screens.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                // open() runs right after construction so the shared adapter is ready for
                // insertTableData and execQuery; later calls see a non-null field and never call
                // open() again.
                ConstantData.dbAdapter!!.open()
            }
            // There is no try/catch here, so any exception from insertTableData reaches the
            // caller, unlike the getters, which log and carry on.
            ConstantData.dbAdapter!!.insertTableData("bfp", contentValues)
        }

        fun getBFPList(activity: AppCompatActivity): List<BFPData> {
            // Rows are added to this list as they are read, and it is returned even if reading
            // stops partway, so a caller can get fewer rows than the table holds.
            var listBFP = arrayListOf<BFPData>()
            try {
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(activity)
                    ConstantData.dbAdapter!!.open()
                }
                // There is no WHERE or ORDER BY, so rows with a non-zero isDeleted are returned
                // too and row order is whatever SQLite yields; any filtering or sorting is left to
                // the caller.
                var cursor =
                    ConstantData.dbAdapter!!.execQuery("SELECT * from bfp", null)
                // When execQuery returns null, nothing is read and the empty list is returned with
                // nothing logged.
                if (cursor != null) {
                    try {
                    // moveToNext starts from the position before the first row, so the loop alone
                    // would also handle zero rows; this count check only skips the loop early.
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            var bfpData = BFPData()
                            // getColumnIndex returns -1 for a column missing from the result, and
                            // the getter then throws; the finally closes the cursor, the outer
                            // catch logs the error, and the rows already added are returned.
                            bfpData.id = cursor.getInt(cursor.getColumnIndex("id"))
                            bfpData.gender = cursor.getInt(cursor.getColumnIndex("gender"))
                            // Weight is read as text while height is read as an Int, so the two
                            // fields of one row come back with different types.
                            bfpData.weightInKg = cursor.getString(cursor.getColumnIndex("weight"))
                            bfpData.heightInMeter = cursor.getInt(cursor.getColumnIndex("height"))
                            bfpData.age = cursor.getInt(cursor.getColumnIndex("age"))
                            bfpData.bfpResult = cursor.getString(cursor.getColumnIndex("bfp"))
                            bfpData.bfpCat = cursor.getString(cursor.getColumnIndex("category"))
                            // categoryValue is read as a Double here, while getWHRList reads the
                            // whr table's categoryValue column as a String.
                            bfpData.bfpCatValue = cursor.getDouble(cursor.getColumnIndex("categoryValue"))
                            // Timestamps are stored as integers and turned into decimal strings;
                            // for example, a stored 1234 becomes "1234".
                            bfpData.createdTimestamp = cursor.getLong(cursor.getColumnIndex("createdTimestamp")).toString()
                            bfpData.updatedTimestamp = cursor.getLong(cursor.getColumnIndex("updatedTimestamp")).toString()
                            // cm_ft and kg_lb are copied as plain ints into heightUnit and
                            // weightUnit; which number stands for which unit depends on the code
                            // that wrote the row.
                            bfpData.heightUnit = cursor.getInt(cursor.getColumnIndex("cm_ft"))
                            bfpData.weightUnit = cursor.getInt(cursor.getColumnIndex("kg_lb"))
                            // isDeleted and isSync are copied as raw ints with no check on their
                            // values.
                            bfpData.isDeleted = cursor.getInt(cursor.getColumnIndex("isDeleted"))
                            bfpData.isSync = cursor.getInt(cursor.getColumnIndex("isSync"))
                            listBFP.add(bfpData)
                        }
                    }
                    } finally {
                        // Closing in finally frees the cursor even when a lookup throws mid-loop;
                        // the exception then goes on to the outer catch.
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                // Any Exception, including a failed adapter open or query, is logged here rather
                // than rethrown, so to the caller a read failure looks like an empty or shorter
                // list.
                AppLog.e("Exception$e")
            }
            return listBFP
        }

        /**
         * Uses the same lazy adapter setup as setBFP, then inserts into tdee; the ContentValues
         * keys must match the column names that getTDEEList reads.
         */
        fun setTDEE(activity: AppCompatActivity, contentValues: ContentValues) {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                ConstantData.dbAdapter!!.open()
            }
            ConstantData.dbAdapter!!.insertTableData("tdee", contentValues)
        }

        /**
         * Follows the same read, close and catch steps as getBFPList on the tdee table, adding the
         * activity, formula and weight-loss columns.
         */
        fun getTDEEList(activity: AppCompatActivity): List<TDEEData> {
            var listTDEE = arrayListOf<TDEEData>()
            try {
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(activity)
                    ConstantData.dbAdapter!!.open()
                }
                var cursor =
                    ConstantData.dbAdapter!!.execQuery("SELECT * from tdee", null)
                if (cursor != null) {
                    try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            var tdeeData = TDEEData()
                            tdeeData.id = cursor.getInt(cursor.getColumnIndex("id"))
                            tdeeData.gender = cursor.getInt(cursor.getColumnIndex("gender"))
                            tdeeData.weight = cursor.getString(cursor.getColumnIndex("weight"))
                            tdeeData.height = cursor.getInt(cursor.getColumnIndex("height"))
                            tdeeData.age = cursor.getInt(cursor.getColumnIndex("age"))
                            tdeeData.activityLevel = cursor.getString(cursor.getColumnIndex("activityLevel"))
                            // activityLevelValue is read as text, so any arithmetic on
                            // activityValue needs a parse first.
                            tdeeData.activityValue = cursor.getString(cursor.getColumnIndex("activityLevelValue"))
                            // The isMifflin column fills isMiffin and isSelectedWeightLoss fills
                            // isWeightLossSelected; the column and field names differ, so renaming
                            // either side means changing this mapping too.
                            tdeeData.isMiffin = cursor.getInt(cursor.getColumnIndex("isMifflin"))
                            tdeeData.isWeightLossSelected = cursor.getInt(cursor.getColumnIndex("isSelectedWeightLoss"))
                            // The tdee result comes back as the text that was saved, with no
                            // conversion.
                            tdeeData.tdeeResult = cursor.getString(cursor.getColumnIndex("tdee"))
                            tdeeData.createdTimestamp = cursor.getLong(cursor.getColumnIndex("createdTimestamp")).toString()
                            tdeeData.updatedTimestamp = cursor.getLong(cursor.getColumnIndex("updatedTimestamp")).toString()
                            tdeeData.heightUnit = cursor.getInt(cursor.getColumnIndex("cm_ft"))
                            tdeeData.weightUnit = cursor.getInt(cursor.getColumnIndex("kg_lb"))
                            tdeeData.isSync = cursor.getInt(cursor.getColumnIndex("isSync"))
                            tdeeData.isDeleted = cursor.getInt(cursor.getColumnIndex("isDeleted"))
                            listTDEE.add(tdeeData)
                        }
                    }
                    } finally {
                        // As in the other getters, the cursor is closed here whether or not
                        // mapping finished.
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                AppLog.e("Exception$e")
            }
            return listTDEE
        }

        /**
         * Inserts into eer after the shared lazy setup; exceptions are not caught here.
         */
        fun setEER(activity: AppCompatActivity, contentValues: ContentValues) {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                ConstantData.dbAdapter!!.open()
            }
            ConstantData.dbAdapter!!.insertTableData("eer", contentValues)
        }

        /**
         * Reads every eer row the same way as getBFPList, with the pregnancy-related columns
         * added.
         */
        fun getEERList(activity: AppCompatActivity): List<EERData> {
            var listEER = arrayListOf<EERData>()
            try {
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(activity)
                    ConstantData.dbAdapter!!.open()
                }
                var cursor =
                    ConstantData.dbAdapter!!.execQuery("SELECT * from eer", null)
                if (cursor != null) {
                    try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            var eerData = EERData()
                            eerData.id = cursor.getInt(cursor.getColumnIndex("id"))
                            eerData.gender = cursor.getInt(cursor.getColumnIndex("gender"))
                            eerData.weight = cursor.getString(cursor.getColumnIndex("weight"))
                            eerData.height = cursor.getInt(cursor.getColumnIndex("height"))
                            eerData.age = cursor.getInt(cursor.getColumnIndex("age"))
                            eerData.activityLevel = cursor.getString(cursor.getColumnIndex("activityLevel"))
                            eerData.activityValue = cursor.getString(cursor.getColumnIndex("activityLevelValue"))
                            // isConceive is an int flag, and the plural column conceiveOptions
                            // fills the singular field conceiveOption.
                            eerData.isConceive = cursor.getInt(cursor.getColumnIndex("isConceive"))
                            eerData.conceiveOption = cursor.getString(cursor.getColumnIndex("conceiveOptions"))
                            // The eer result is kept as text exactly as stored.
                            eerData.eerResult= cursor.getString(cursor.getColumnIndex("eer"))
                            eerData.createdTimestamp = cursor.getLong(cursor.getColumnIndex("createdTimestamp")).toString()
                            eerData.updatedTimestamp = cursor.getLong(cursor.getColumnIndex("updatedTimestamp")).toString()
                            eerData.heightUnit = cursor.getInt(cursor.getColumnIndex("cm_ft"))
                            eerData.weightUnit = cursor.getInt(cursor.getColumnIndex("kg_lb"))
                            eerData.isSync = cursor.getInt(cursor.getColumnIndex("isSync"))
                            eerData.isDeleted = cursor.getInt(cursor.getColumnIndex("isDeleted"))
                            listEER.add(eerData)
                        }
                    }
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                AppLog.e("Exception$e")
            }
            return listEER
        }

        /**
         * Inserts into lbm after the shared lazy setup; exceptions reach the caller.
         */
        fun setLBM(activity: AppCompatActivity, contentValues: ContentValues) {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                ConstantData.dbAdapter!!.open()
            }
            ConstantData.dbAdapter!!.insertTableData("lbm", contentValues)
        }

        /**
         * Reads lbm with the same shared pattern; beyond the common body, unit, sync and timestamp
         * columns, the only extra column is the lbm result.
         */
        fun getLBMList(activity: AppCompatActivity): List<LBMData> {
            var listLBM = arrayListOf<LBMData>()
            try {
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(activity)
                    ConstantData.dbAdapter!!.open()
                }
                var cursor =
                    ConstantData.dbAdapter!!.execQuery("SELECT * from lbm", null)
                if (cursor != null) {
                    try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            var lbmData = LBMData()
                            lbmData.id = cursor.getInt(cursor.getColumnIndex("id"))
                            lbmData.gender = cursor.getInt(cursor.getColumnIndex("gender"))
                            lbmData.weight = cursor.getString(cursor.getColumnIndex("weight"))
                            lbmData.height = cursor.getInt(cursor.getColumnIndex("height"))
                            lbmData.age = cursor.getInt(cursor.getColumnIndex("age"))
                            // The result string is returned unchanged; nothing is parsed or
                            // validated here.
                            lbmData.lbmResult = cursor.getString(cursor.getColumnIndex("lbm"))
                            lbmData.createdTimestamp = cursor.getLong(cursor.getColumnIndex("createdTimestamp")).toString()
                            lbmData.updatedTimestamp = cursor.getLong(cursor.getColumnIndex("updatedTimestamp")).toString()
                            lbmData.heightUnit = cursor.getInt(cursor.getColumnIndex("cm_ft"))
                            lbmData.weightUnit = cursor.getInt(cursor.getColumnIndex("kg_lb"))
                            lbmData.isSync = cursor.getInt(cursor.getColumnIndex("isSync"))
                            lbmData.isDeleted = cursor.getInt(cursor.getColumnIndex("isDeleted"))
                            listLBM.add(lbmData)
                        }
                    }
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                AppLog.e("Exception$e")
            }
            return listLBM
        }

        /**
         * Inserts into ibw after the shared lazy setup; exceptions are not caught here.
         */
        fun setIBW(activity: AppCompatActivity, contentValues: ContentValues) {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                ConstantData.dbAdapter!!.open()
            }
            ConstantData.dbAdapter!!.insertTableData("ibw", contentValues)
        }

        /**
         * Reads ibw with the same read, close and catch pattern, adding the calculation type
         * column.
         */
        fun getIBWList(activity: AppCompatActivity): List<IBWData> {
            var listIBW = arrayListOf<IBWData>()
            try {
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(activity)
                    ConstantData.dbAdapter!!.open()
                }
                var cursor =
                    ConstantData.dbAdapter!!.execQuery("SELECT * from ibw", null)
                if (cursor != null) {
                    try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            var ibwData = IBWData()
                            ibwData.id = cursor.getInt(cursor.getColumnIndex("id"))
                            ibwData.gender = cursor.getInt(cursor.getColumnIndex("gender"))
                            ibwData.weight= cursor.getString(cursor.getColumnIndex("weight"))
                            ibwData.height = cursor.getInt(cursor.getColumnIndex("height"))
                            ibwData.age = cursor.getInt(cursor.getColumnIndex("age"))
                            ibwData.ibwResult = cursor.getString(cursor.getColumnIndex("ibw"))
                            // The column is named calculationsType while the field is
                            // calculationType, so renaming either side needs this line changed
                            // too.
                            ibwData.calculationType = cursor.getString(cursor.getColumnIndex("calculationsType"))
                            ibwData.createdTimestamp = cursor.getLong(cursor.getColumnIndex("createdTimestamp")).toString()
                            ibwData.updatedTimestamp = cursor.getLong(cursor.getColumnIndex("updatedTimestamp")).toString()
                            ibwData.heightUnit = cursor.getInt(cursor.getColumnIndex("cm_ft"))
                            ibwData.weightUnit = cursor.getInt(cursor.getColumnIndex("kg_lb"))
                            // The extra parentheses have no effect; isSync and isDeleted are
                            // copied as plain ints just as in the other getters.
                            ibwData.isSync = (cursor.getInt(cursor.getColumnIndex("isSync")))
                            ibwData.isDeleted = (cursor.getInt(cursor.getColumnIndex("isDeleted")))
                            listIBW.add(ibwData)
                        }
                    }
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                AppLog.e("Exception$e")
            }
            return listIBW
        }

        /**
         * Inserts into whr after the shared lazy setup; exceptions reach the caller.
         */
        fun setWHR(activity: AppCompatActivity, contentValues: ContentValues) {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                ConstantData.dbAdapter!!.open()
            }
            ConstantData.dbAdapter!!.insertTableData("whr", contentValues)
        }

        /**
         * Unlike the other getters, no weight, height, cm_ft or kg_lb columns are read; whr rows
         * carry waist and hip instead.
         */
        fun getWHRList(activity: AppCompatActivity): List<WHRData> {
            var listWHR = arrayListOf<WHRData>()
            try {
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = BMI_DBAdapter(activity)
                    ConstantData.dbAdapter!!.open()
                }
                var cursor =
                    ConstantData.dbAdapter!!.execQuery("SELECT * from whr", null)
                if (cursor != null) {
                    try {
                    if (cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            var whrData = WHRData()
                            whrData.id = cursor.getInt(cursor.getColumnIndex("id"))
                            whrData.gender = cursor.getInt(cursor.getColumnIndex("gender"))
                            // Waist and hip are both read as strings, so callers must parse them
                            // before any arithmetic.
                            whrData.waist= cursor.getString(cursor.getColumnIndex("waist"))
                            whrData.hip = cursor.getString(cursor.getColumnIndex("hip"))
                            whrData.age = cursor.getInt(cursor.getColumnIndex("age"))
                            whrData.whrResult = cursor.getString(cursor.getColumnIndex("whr"))
                            whrData.categoryType = cursor.getString(cursor.getColumnIndex("category"))
                            // categoryValue is read as a String here, unlike the Double read in
                            // getBFPList, so code shared between the two models cannot assume one
                            // type.
                            whrData.categoryValue = cursor.getString(cursor.getColumnIndex("categoryValue"))
                            whrData.createdTimestamp = cursor.getLong(cursor.getColumnIndex("createdTimestamp")).toString()
                            whrData.updatedTimestamp = cursor.getLong(cursor.getColumnIndex("updatedTimestamp")).toString()
                            whrData.isSync = cursor.getInt(cursor.getColumnIndex("isSync"))
                            whrData.isDeleted = cursor.getInt(cursor.getColumnIndex("isDeleted"))
                            listWHR.add(whrData)
                        }
                    }
                    } finally {
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                AppLog.e("Exception$e")
            }
            // The list holds the whr rows read before any failure, in the order SQLite returned
            // them.
            return listWHR
        }
    }
}
