/*
 * Holds app-wide defaults, picker ranges and unit helpers for a body-mass calculator, all in a
 * companion object so callers need no instance. The preference readers near the middle fetch
 * stored values through BMI_SharedPreference and turn them into the unit the user chose, using the
 * conversion and rounding helpers above them. Weight, waist and hip are always read from metric
 * keys and converted on the way out. Height is instead read from separate cm or ft/in keys, picked
 * by the same unit flag.
 */
package com.lannera.mybodymass.bmicalculator.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.roundToInt

class AppConstant {

    companion object{

        const val FACEBOOK_URL = "https://www.facebook.com/sampledev"
        const val FACEBOOK_APP_URL = "fb://profile/sampledev"
        const val INSTAGRAM_URL = "https://www.instagram.com/sampledev/"
        const val INSTAGRAM_APP_URL = "instagram://user?username=sampledev"
        const val TWITTER_URL = "https://twitter.com/SampleDev"
        const val APP_LINK = "https://play.google.com/store/apps/details?id="
        const val EMAIL = "info@sampledev.example"

        const val WEIGHT_KG_DEFAULT = 60
        const val WEIGHT_KG_START = 10
        const val WEIGHT_KG_END = 316
        const val WEIGHT_KG_GMS_DEFAULT = 0
        const val WEIGHT_KG_GMS_START = 0
        const val WEIGHT_KG_GMS_END = 9
        const val WEIGHT_KG_TARGET_DEFAULT = 65
        const val AGE_DEFAULT = 18

        /**
         * The lb defaults match the kg ones after conversion: 60 kg is 132.3 lb and 65 kg is 143.3
         * lb, both truncated here.
         */
        const val WEIGHT_LB_DEFAULT = 132
        const val WEIGHT_LB_START = 22
        const val WEIGHT_LB_END = 699
        const val WEIGHT_LB_TARGET_DEFAULT = 143
        const val WEIGHT_LB_OZ_DEFAULT = 3
        const val WEIGHT_LB_OZ_START = 0
        const val WEIGHT_LB_OZ_END = 9

        const val HEIGHT_FT_DEFAULT = 5
        const val HEIGHT_FT_START = 2
        const val HEIGHT_FT_END = 9
        const val HEIGHT_INCH_DEFAULT = 0
        const val HEIGHT_INCH_START = 0
        const val HEIGHT_INCH_END = 9
        /**
         * 152 cm is the cm form of the 5 ft 0 in default, as getHeightInFtFromCm turns 152 into
         * (5, 0).
         */
        const val HEIGHT_CM_DEFAULT = 152
        const val HEIGHT_CM_START = 61
        const val HEIGHT_CM_END = 301
        const val HEIGHT_FT_DEFAULT_IBW = 5
        const val HEIGHT_FT_START_IBW = 5
        const val HEIGHT_CM_DEFAULT_IBW = 153
        const val HEIGHT_CM_START_IBW = 153

        const val AGE_CONCEIVE_MIN_DEFAULT  = 14
        const val AGE_CONCEIVE_MAX_DEFAULT  = 55

        const val WAIST_INCH_DEFAULT = 30
        /**
         * These cm defaults match the inch ones through getWaistHipInCmFromInch: 30 in gives 76.2,
         * rounded to 76, and 36 in gives 91.44, rounded to 91.
         */
        const val WAIST_CM_DEFAULT = 76
        const val HIP_INCH_DEFAULT = 36
        const val HIP_CM_DEFAULT = 91

        const val WHR_IN_START = 11
        const val WHR_IN_END = 50

        const val WHR_CM_START = 27
        const val WHR_CM_END = 127

        const val LIVE_CRICKET_SCORE_WEBVIEW_LINK = "https://8635.sports.quizzop.com/"


        /**
         * Pounds per kilogram, used in both directions by the four weight converters below.
         */
        private const val WEIGHT_LB_FORMULA_VALUE = 2.2046226218

        private const val HEIGHT_FEET_FORMULA_VALUE = 30.48

        private const val INCH_TO_CM_FORMULA_VALUE = 2.54

        /**
         * Both formats keep at most one decimal place and are shared by every caller. The first
         * one gets RoundingMode.DOWN the first time getDecimalValuesRoundingModeDown runs, and
         * until then it uses DecimalFormat's default HALF_EVEN, like decimalFormat.
         */
        val decimalFormatRoundingModeDown = DecimalFormat("##.#")
        val decimalFormat = DecimalFormat("##.#")





        fun setStatusBar(activity: Activity){
            val window = activity.window
            // Translucent status must be cleared and system bar backgrounds enabled, or the
            // statusBarColor set on the next line does not show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimary)
        }


        fun getDecimalValues(value: Double):Double{
            // The value is formatted to text and parsed back with the same format, so the locale's
            // decimal separator matches on both sides.
            val doublevalue = decimalFormat.format(value)
            return decimalFormat.parse(doublevalue).toDouble()
        }

        fun getDecimalValuesRoundingModeDown(value: Double):Double{
            decimalFormatRoundingModeDown.roundingMode = RoundingMode.DOWN
            val doublevalue = decimalFormatRoundingModeDown.format(value)
            return decimalFormatRoundingModeDown.parse(doublevalue).toDouble()
        }

        fun getDecimalRoundOfValues(value: Double):Double{
            // Rounds half up to one decimal: 72.46 becomes 724.6, rounds to 725 and gives 72.5.
            val doublevalue = (value*10).roundToInt() / 10.0
            return doublevalue
        }


        fun getWaistHipInCmFromInch(context: Context, inch:Int):Int{
            // 30 in times 2.54 is 76.2, which rounds to 76.
            val result = ((inch)*INCH_TO_CM_FORMULA_VALUE).roundToInt()
            return result
        }

        fun getWaistHipInInchFromCm(context: Context, cm:Int):Int{
            // 76 cm divided by 2.54 is 29.92, which rounds to 30, so the cm defaults map back to
            // the inch defaults.
            val result = (cm/INCH_TO_CM_FORMULA_VALUE).roundToInt()
            return result
        }


        fun getWaistCurrent(context: Context): Int {

            // The height unit flag chooses the waist unit as well: true keeps the stored cm, false
            // converts to inches.
            val userSaveCm = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")

            val cmWaist = BMI_SharedPreference.getInstance(context).getInt("waist_cm", AppConstant.WAIST_CM_DEFAULT)

            val currentWaist = if (!userSaveCm) getWaistHipInInchFromCm(context, cmWaist) else cmWaist

            return currentWaist
        }

        fun getHipCurrent(context: Context): Int {

            val userSaveCm = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")

            val cmHip = BMI_SharedPreference.getInstance(context).getInt("hip_cm", AppConstant.HIP_CM_DEFAULT)

            val currentHip = if (!userSaveCm) getWaistHipInInchFromCm(context, cmHip) else cmHip

            return currentHip
        }


        fun getWeightInLbFromKg(context: Context, kg:Double):Double{
            // Truncates to one decimal: 60 kg is 132.277 lb, which becomes 132.2, while
            // getWeightInLbFromKgRoundOff gives 132.3.
            val result = getDecimalValuesRoundingModeDown(kg*WEIGHT_LB_FORMULA_VALUE)
            return result
        }


        fun getWeightInLbFromKgRoundOff(context: Context, kg:Double):Double{
            val result = getDecimalRoundOfValues(kg*WEIGHT_LB_FORMULA_VALUE)
            return result
        }


        fun getWeightInKgFromLb(context: Context, lb:Double):Double{
            // 143 lb is 64.864 kg, which truncates to 64.8, while the RoundOff variant gives 64.9.
            val result = getDecimalValuesRoundingModeDown(lb/WEIGHT_LB_FORMULA_VALUE)
            return result
        }

        fun getWeightInKgFromLbRoundOff(context: Context, lb:Double):Double{
            val result = getDecimalRoundOfValues(lb/WEIGHT_LB_FORMULA_VALUE)
            return result
        }


        /**
         * Feet and inches add up as 12 inches to the foot, so 5 ft 6 in is 167.64 cm, which
         * rounds to 167.6 and then toInt gives 167. 5 ft 10 in gives 177.
         */
        fun getHeightInCmFromFt(context: Context, foot:Int,inch:Int):Int{
            val result = getDecimalRoundOfValues(foot * HEIGHT_FEET_FORMULA_VALUE + inch * INCH_TO_CM_FORMULA_VALUE).toInt()
            return result
        }

        /**
         * Inverse of the above: 170 cm is 66.9 in, which rounds to 67 and splits into (5, 7).
         * 152 cm gives 60 in, so (5, 0).
         */
        fun getHeightInFtFromCm(context: Context, cm: Double) :Pair<Int, Int> {
            val inches = (cm / INCH_TO_CM_FORMULA_VALUE).roundToInt()
            return Pair(inches / 12, inches % 12)
        }



        fun getHeightPair(context: Context) : Pair<Int, Int> {
            val userSaveCm = BMI_SharedPreference.getInstance(context).getBoolean(
                "height_cm_ft")

            var h1 =0
            var h2 =0

            // In cm mode the second value stays 0 and the first holds centimetres. Otherwise the
            // pair is (feet, inches). Missing keys yield 0.
            if(userSaveCm){
                h1 = BMI_SharedPreference.getInstance(context).getInt("height_cm", 0)
            }
            else{
                h1 = BMI_SharedPreference.getInstance(context).getInt("height_ft", 0)
                h2 = BMI_SharedPreference.getInstance(context).getInt("height_in", 0)
            }

            return Pair(h1, h2)
        }

        fun getCurrentWeight(context: Context) :Double {

            val userSaveKg = BMI_SharedPreference.getInstance(context).getBoolean(
                "weight_kg_lb")

            val currentWeight = if(userSaveKg){
                                BMI_SharedPreference.getInstance(context).getDouble_to_Long(
                                    "current_weight_kg", AppConstant.WEIGHT_KG_DEFAULT.toDouble())
            }
            else{
                // The lb value is first rounded half up to one decimal and then truncated again;
                // the second step leaves that one-decimal value as it is. For example, 60 kg gives
                // 132.3.
                getDecimalValuesRoundingModeDown(getWeightInLbFromKgRoundOff(context, BMI_SharedPreference.getInstance(context).getDouble_to_Long(
                    "current_weight_kg", AppConstant.WEIGHT_KG_DEFAULT.toDouble())))
            }

            return currentWeight
        }


        fun getTargetWeight(context: Context) :Double {

            val userSaveKg = BMI_SharedPreference.getInstance(context).getBoolean(
                "weight_kg_lb")

            val targetWeight = if(userSaveKg){
                                BMI_SharedPreference.getInstance(context).getDouble_to_Long("target_weight_kg", WEIGHT_KG_DEFAULT.toDouble())
            }
            else{
                // Unlike getCurrentWeight, the lb result here gets only the half-up rounding. A
                // missing target falls back to the current-weight default of 60 kg, not
                // WEIGHT_KG_TARGET_DEFAULT.
                getWeightInLbFromKgRoundOff(context, BMI_SharedPreference.getInstance(context).getDouble_to_Long("target_weight_kg", WEIGHT_KG_DEFAULT.toDouble()))
            }

            return targetWeight
        }

        fun getAge(context: Context) :Int {

            val age  = try {
                val birth_date = BMI_SharedPreference.getInstance(context).getString("birthdate")
                if (TextUtils.isEmpty(birth_date)) 16
                else {
                    Log.e("userBirthdate", ":::$birth_date")
                    val dateArr: List<String> =
                        birth_date.split("/").dropLastWhile { it.isEmpty() }
                    val now: Calendar = Calendar.getInstance()
                    val userYear = dateArr[2].toInt()
                    // Only calendar years are subtracted, so month and day do not change the
                    // result.
                    val diff: Int = now.get(Calendar.YEAR) - userYear
                    diff
                }
            } catch (e: Exception) {
                Log.e("getAge", ":::$e")
                16
            }

            Log.e("getAge", ":::$age")

            return age
        }




        // ibw formula related
        val MALE_NORMAL_BMI_LEFT = doubleArrayOf(13.7, 14.3, 13.8, 14.7, 14.4, 14.9, 16.3, 16.8, 17.9, 18.6, 18.7, 18.7, 18.5)

        val MALE_NORMAL_BMI_RIGHT = doubleArrayOf(19.1, 19.2, 19.3, 21.3, 21.1, 21.9, 21.6, 22.5, 23.0, 23.6, 23.6, 23.9, 24.9)

        val FEMALE_NORMAL_BMI_LEFT = doubleArrayOf(13.3, 13.3, 13.8, 14.3, 14.8, 15.1, 15.7, 17.1, 17.7, 17.9, 17.9, 18.4, 18.5)

        val FEMALE_NORMAL_BMI_RIGHT = doubleArrayOf(18.1, 18.7, 19.7, 20.6, 20.7, 21.4, 21.9, 23.1, 23.1, 22.7, 23.3, 23.4, 24.9)


        // unit conversions


        fun feetTOMeter(feet: Number): Float {
            // 3.281 feet per metre, so 5 ft gives about 1.524 m.
            return feet.toFloat() / 3.281f
        }

        fun inchTOMeter(inch: Number): Float {
            return inch.toFloat() / 39.37f
        }

        fun ozToKg(oz: Float): Float {
            return oz / 35.274f
        }

        fun lbTOKg(lb: Float): Float {
            // 0.45359236 kg per pound, so 132 lb gives about 59.87 kg.
            return lb * 0.45359236f
        }

        fun meterToInch(m: Float): Float {
            return m * 39.3701f
        }

        fun meterToCm(m: Float): Float {
            return m * 100
        }

    }
}
