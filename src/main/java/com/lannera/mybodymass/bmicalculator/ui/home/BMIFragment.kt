/*
 * Runs a BMI calculator screen that restores saved unit choices, gender, age, height and weight,
 * lets the user adjust them through unit labels, plus/minus buttons and picker dialogs, and on the
 * calculate button computes a BMI and shows it in a result dialog that can save a row to the
 * bmi_calculator table. Height and weight are kept twice: as text in edtBMIHeight and
 * edtBMIWeight, and in the fields cm, feet, inch and weight, which the handlers update together
 * and which getBMI reads. For ages 7 to 18 the category cutoffs come from comma-separated text
 * loaded from the bmi_age table, so getBMI must run getAgeDataFromDb before getcolorFromAge or the
 * dialog parses ageArrayMale and ageArrayFemale. From age 19 fixed BMI thresholds are used. The
 * normal-weight range text comes from minNormalHealthyValue and maxNormalHealthyValue, which
 * getBMIData sets for the current age and gender.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.app.AlertDialog
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.databinding.FragmentBmiNewBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics
import com.shawnlin.numberpicker.NumberPicker
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Holds all of its state in mutable fields shared by the click handlers, the calculation chain
 * getBMI → getBMIUsingCmFt → getcolorFromAge, and the result dialog, so the order of those calls
 * decides what the dialog and the saved row show.
 */
class BMIFragment : Fragment() {

    /**
     * Age in years as chosen on agePicker; 0 only after a reset, which getBMI then turns into 19.
     */
    private var age = 18
    /**
     * Male cutoff entries for the current age, split from the bmi_age row; indices 2 to 5 are
     * parsed by setBelowAge and the result dialog, so at least six entries are needed.
     */
    private var ageArrayMale = arrayOf<String>()
    /**
     * Female counterpart of ageArrayMale, filled by the same query in getAgeDataFromDb.
     */
    private var ageArrayFemale = arrayOf<String>()
    /**
     * Height in whole centimetres; in feet mode getBMIUsingCmFt overwrites it with the value
     * derived from feet and inch.
     */
    private var cm = 152
    /**
     * Integer part of a kilogram weight; the weight minus button checks it against its lower bound
     * of 10.
     */
    private var kg = 60
    /**
     * Integer part of a pound weight; the weight minus button checks it against its lower bound of
     * 22.
     */
    private var lb = 132
    /**
     * Feet part of the height when isHeightCM is false, kept with inch to match the "feet.inch"
     * text.
     */
    private var feet = 5
    /**
     * Inches part of the height, 0 to 11 from the picker, used with feet in the conversion to
     * centimetres.
     */
    private var inch = 0
    /**
     * Weight in the unit chosen by isWeightKg, pounds or kilograms, with no conversion in the
     * field itself.
     */
    private var weight = 60.0
    /**
     * Last computed BMI, rounded to a whole number by getBMIUsingCmFt, shown in the dialog and
     * saved.
     */
    private var bMI = 0.0
    /**
     * Category number saved with each row: 1 to 8 from the adult thresholds, 3 to 6 from the age
     * tables, 0 for under 7.
     */
    private var colorCode = 0
    /**
     * Lower normal BMI for the current age and gender, set by getBMIData; 0.0 under age 7.
     */
    private var minNormalHealthyValue = 0.0
    /**
     * Upper normal BMI paired with minNormalHealthyValue; both are multiplied by meters squared to
     * build the range text.
     */
    private var maxNormalHealthyValue = 0.0
    /**
     * Height in metres, cm / 100, set in every branch of getBMIUsingCmFt so the range text works
     * in any unit.
     */
    private var meters = 1.52
    /**
     * Gender flag read from the "gender" preference; it chooses between the male and female tables
     * and is saved as 0 or 1.
     */
    private var isMale = true
    /**
     * Height unit flag from the "height_cm_ft" preference; it decides how the height text is
     * parsed and which picker opens.
     */
    private var isHeightCM = true
    /**
     * Weight unit flag from the "weight_kg_lb" preference; it picks the BMI formula, the picker
     * ranges and the saved unit suffix.
     */
    private var isWeightKg = true
    /**
     * df (one decimal) is used for range text and saved pounds. dfbmr (two decimals) is used for
     * saved kilograms.
     */
    val df = DecimalFormat("0.0")
    /**
     * Both formats are built without a locale, so the decimal separator in saved and shown text
     * follows the device default, unlike the Locale.US format used before rounding the BMI.
     */
    val dfbmr = DecimalFormat("0.00")
    /**
     * Set in onCreateView and cleared in onDestroyView; every handler reaches views through
     * binding, which fails when this is null.
     */
    private var _binding: FragmentBmiNewBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * The single slot shared by the three picker dialogs; their OK and cancel buttons dismiss
     * whatever this holds, which is the latest one created.
     */
    var dialog: AlertDialog? = null
    /**
     * Normal-weight range text "min - max", written by getcolorFromAge and again by the result
     * dialog before it is shown.
     */
    var rangeValue: String = ""

    /**
     * Enables the options menu so onCreateOptionsMenu can add the reset action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBmiNewBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * The three preference flags are read before any display call, because displayHeight,
     * displayWeight and displayGender branch on them; listeners are set last so the initial values
     * are in place before any click can run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores a preference helper in the shared ConstantData slot for code outside this
        // fragment.
        ConstantData.bmiSharedPreference = BMI_SharedPreference(activity)
        isHeightCM = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")!!
        isWeightKg = BMI_SharedPreference.getInstance(context).getBoolean("weight_kg_lb")!!
        isMale = BMI_SharedPreference.getInstance(context).getBoolean("gender")!!
        // Shows or hides the banner area first, independent of the BMI inputs.
        bannerAdMob(view)
        displayAge()
        // Loads the normal bounds for the restored age; displayGender right after loads them again
        // for the restored gender.
        getBMIData(age)
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        displayWeight(isWeightKg)
        changeWeightUnit(isWeightKg)
        // Listeners are attached after the fields are initialised, so the first tap already sees
        // the saved values.
        setOnClickListener()
        manageHeightClicks()
        manageGenderClicks()
        manageWeightClicks()
    }

    /**
     * The calculate button logs an analytics event, computes bMI and colorCode, then opens the
     * result dialog that reads them; reversing the two calls would show stale values.
     */
    private fun setOnClickListener() {
        binding.tvCalculateBMI.setOnClickListener {
            FBAnalytics.onFirebaseEventLog(activity, "bmi_calculate_button_click")
            getBMI()
            showAlertDialogButtonClicked()
        }
    }

    /**
     * Restores the saved age into the picker; each later change updates age and the normal bounds
     * but not bMI, which changes only on calculate.
     */
    private fun displayAge() {
        age = AppConstant.getAge(requireContext())
        binding.agePicker.value = age
        binding.agePicker.setOnValueChangedListener { picker: NumberPicker?, oldVal: Int, newVal: Int ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.d("", text)
            // The age field follows the wheel so getBMI sees the new age without reading the
            // picker.
            age = newVal
            getBMIData(age)
        }
    }

    /**
     * Highlights the chosen gender by dimming the other layout to 0.4 alpha, sets isMale and
     * reloads the bounds, because the male and female tables differ.
     */
    private fun displayGender(gender: Boolean) {
        if (gender) {
            binding.llMale.alpha = 1f
            binding.llFemale.alpha = 0.4f
            isMale = true
            getBMIData(age)
        } else {
            binding.llMale.alpha = 0.4f
            binding.llFemale.alpha = 1f
            isMale = false
            getBMIData(age)
        }
    }

    /**
     * Fills the height text from the saved height pair in the current unit and sets cm, or feet
     * and inch, to match.
     */
    private fun displayHeight(heightCM: Boolean) {
        if (heightCM) {
            cm = AppConstant.getHeightPair(requireContext()).first.toInt()
            // Height text is whole centimetres ("152") or feet, a dot and the inches
            // ("5.7" means 5 ft 7 in, "5.10" means 5 ft 10 in).
            binding.edtBMIHeight.setText("" + cm)
        } else {
            // In feet mode the pair holds feet first and inches second; both are read so the text
            // and fields agree.
            feet = AppConstant.getHeightPair(requireContext()).first.toInt()
            inch = AppConstant.getHeightPair(requireContext()).second.toInt()
            binding.edtBMIHeight.setText("" + feet + "." + inch)
        }
        // Not focusable, so a tap goes to the click listener that opens a picker instead of
        // bringing up a keyboard.
        binding.edtBMIHeight.isFocusable = false
    }

    /**
     * Only recolours the cm and ft labels to mark the active unit; the conversion happens in the
     * label click handlers.
     */
    private fun changeHeightUnit(isCM: Boolean) {
        if (isCM) {
            binding.txtCm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
            binding.tvFt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
        } else {
            binding.txtCm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            binding.tvFt.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Same recolouring as changeHeightUnit, for the kg and lb labels; no value is converted here.
     */
    private fun changeWeightUnit(weightkg: Boolean) {
        if (weightkg) {
            binding.tvKg.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            binding.tvLb.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        } else {
            binding.tvKg.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            binding.tvLb.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Uses the saved weight as it stands in either unit, e.g. 60.7 gives weight 60.7 and kg 60, so
     * the minus button has a starting integer to check.
     */
    private fun displayWeight(weightkg: Boolean) {
        if (weightkg) {
            weight = AppConstant.getCurrentWeight(requireContext())
            kg = weight.toInt()
            binding.edtBMIWeight.setText("" + weight)
        } else {
            weight = AppConstant.getCurrentWeight(requireContext())
            lb = weight.toInt()
            binding.edtBMIWeight.setText("" + weight)
        }
        // Not focusable for the same reason as the height text: taps open the weight picker.
        binding.edtBMIWeight.isFocusable = false
    }

    /**
     * Tapping either gender layout sets isMale and refreshes the highlight and bounds; the BMI
     * itself is recomputed only when calculate is pressed.
     */
    private fun manageGenderClicks() {
        binding.llMale.setOnClickListener {
            isMale = true
            displayGender(isMale)
            getBMIData(age)
        }
        binding.llFemale.setOnClickListener {
            isMale = false
            displayGender(isMale)
            getBMIData(age)
        }
    }

    /**
     * Wires the height text, both unit labels and the plus/minus buttons; each handler writes the
     * new value to both the text and the fields.
     */
    private fun manageHeightClicks() {
        // Opens the picker that matches the current unit, since the text format differs between
        // units.
        binding.edtBMIHeight.setOnClickListener {
            if (isHeightCM) {
                openNumberPickerForHeightCM()
            } else {
                openNumberPickerForHeightFtInch()
            }
        }
        // Switches from feet to centimetres only when feet mode is active, converting the shown
        // "feet.inch" text.
        binding.txtCm.setOnClickListener {
            if (!isHeightCM) {
                isHeightCM = true
                changeHeightUnit(isHeightCM)
                val input: String = binding.edtBMIHeight.text.toString()
                // Splits "5.7" into "5" and "7"; text without a dot, such as "5", gets 0 inches.
                val value: String = input.split(".")[0]
                val inchvalue =
                    if (input.contains(".")) input.split(".")[1] else "0"
                // The shared AppConstant helper converts the parts to whole centimetres, and the
                // result replaces both cm and the text.
                cm =
                    AppConstant.getHeightInCmFromFt(requireContext(), value.toInt(), inchvalue.toInt())
                binding.edtBMIHeight.setText("" + cm)


            }
        }
        // Switches to feet only from centimetre mode, parsing the centimetre text as a number
        // before converting.
        binding.tvFt.setOnClickListener {
            if (isHeightCM) {
                isHeightCM = false
                changeHeightUnit(isHeightCM)
                val pair: Pair<Int, Int> = AppConstant.getHeightInFtFromCm(
                    requireContext(),
                    binding.edtBMIHeight.text.toString().toDouble()
                )
                // The helper returns feet and inches as a pair; both fields are updated so the
                // feet picker and getBMIUsingCmFt see them.
                feet = pair.first.toInt()
                inch = pair.second.toInt()
                binding.edtBMIHeight.setText("" + feet + "." + inch)
            }
        }
        // Plus adds one unit of the current height unit; in centimetre mode the text is a whole
        // number, which is what the toInt parse expects.
        binding.llPlus.setOnClickListener {
            if (isHeightCM) {
                // Values below 301 may grow, so 301 is the largest height reachable, equal to the
                // cm picker maximum.
                if (binding.edtBMIHeight.text.toString().toDouble() < 301) {
                    cm = binding.edtBMIHeight.text.toString().toInt() + 1
                    binding.edtBMIHeight.setText("" + cm)
                }
            } else {
                // Adds one foot to the "feet.inch" value, keeping the inches: "8.5"
                // becomes "9.5". The cap of < 9 matches the picker maximum of 9 feet.
                if (binding.edtBMIHeight.text.toString().toDouble() < 9) {
                    val parts = binding.edtBMIHeight.text.toString().split(".")
                    feet = parts[0].toInt() + 1
                    inch = if (parts.size > 1) parts[1].toInt() else 0
                    binding.edtBMIHeight.setText("" + feet + "." + inch)
                }
            }
        }
        // Minus mirrors plus with lower bounds that match the pickers' minimum values.
        binding.llMinus.setOnClickListener {
            if (isHeightCM) {
                // Values above 61 may shrink, so 61 cm is the smallest height, equal to the cm
                // picker minimum.
                if (binding.edtBMIHeight.text.toString().toDouble() > 61) {
                    cm = binding.edtBMIHeight.text.toString().toInt() - 1
                    binding.edtBMIHeight.setText("" + cm)
                }
            } else {
                // The text is read as a number, so "3.4" (3.4) may drop to "2.4" while "2.11"
                // (2.11) is below 3 and stays; 2 feet is the picker minimum.
                if (binding.edtBMIHeight.text.toString().toDouble() >= 3) {
                    // Splitting keeps the inches part as written, so "5.10" becomes "4.10" and is
                    // not read as 5.1 feet.
                    val parts = binding.edtBMIHeight.text.toString().split(".")
                    feet = parts[0].toInt() - 1
                    inch = if (parts.size > 1) parts[1].toInt() else 0
                    binding.edtBMIHeight.setText("" + feet + "." + inch)
                }
            }
        }
    }

    /**
     * Wires the weight text, the kg/lb labels and the plus/minus buttons; each handler sets weight
     * and writes it back as text.
     */
    private fun manageWeightClicks() {

        // The weight picker reads the current text to set its start values, so the text must hold
        // a number.
        binding.edtBMIWeight.setOnClickListener {
            openNumberPickerForWeight()
        }
        // Converting to kilograms happens only when pounds are active, through the rounding helper
        // in AppConstant; the result replaces both weight and the text.
        binding.tvKg.setOnClickListener {
            if (!isWeightKg) {
                isWeightKg = true
                changeWeightUnit(isWeightKg)
                weight = AppConstant.getWeightInKgFromLbRoundOff(
                    requireContext(),
                    binding.edtBMIWeight.text.toString().toDouble()
                )

                binding.edtBMIWeight.setText("" + weight)


            }
        }
        // Converting to pounds mirrors the kilogram handler, through the matching AppConstant
        // helper.
        binding.tvLb.setOnClickListener {
            if (isWeightKg) {
                isWeightKg = false
                changeWeightUnit(isWeightKg)
                weight = AppConstant.getWeightInLbFromKgRoundOff(
                    requireContext(),
                    binding.edtBMIWeight.text.toString().toDouble()
                )
                binding.edtBMIWeight.setText("" + weight)
            }
        }
        // Plus adds exactly one unit and passes the sum through the AppConstant rounding helper
        // before writing the text.
        binding.llPlusWeight.setOnClickListener {
            if (isWeightKg) {
                // Values below 316 kg may grow, e.g. 315.5 becomes 316.5; 316 is also the kg
                // picker maximum.
                if (binding.edtBMIWeight.text.toString().toDouble() < 316) {
                    weight = binding.edtBMIWeight.text.toString().toDouble() + 1
                    weight = AppConstant.getDecimalValuesRoundingModeDown(weight)
                    binding.edtBMIWeight.setText("" + weight)
                }
            } else {
                // Values below 699 lb may grow, matching the lb picker maximum.
                if (binding.edtBMIWeight.text.toString().toDouble() < 699) {
                    weight = binding.edtBMIWeight.text.toString().toDouble() + 1
                    weight = AppConstant.getDecimalValuesRoundingModeDown(weight)
                    binding.edtBMIWeight.setText("" + weight)
                }
            }
        }
        // Minus subtracts one unit, but its lower bound is checked against the integer field kg or
        // lb, not the text.
        binding.llMinusWeight.setOnClickListener {
            if (isWeightKg) {
                // kg is refreshed after each step here, e.g. 11.5 → 10.5 sets kg to 10, so the
                // next tap does nothing.
                if (kg > 10) {
                    weight = binding.edtBMIWeight.text.toString().toDouble() - 1
                    kg = weight.toInt()
                    binding.edtBMIWeight.setText("" + weight)
                    // Reads the value back from the text so weight matches exactly what is shown.
                    weight =
                        binding.edtBMIWeight.text.toString().toDouble()
                }
            } else {
                // Same guard for pounds against the integer field lb, with 22 as the bound that
                // matches the lb picker minimum.
                if (lb > 22) {
                    weight = binding.edtBMIWeight.text.toString().toDouble() - 1
                    lb = weight.toInt()
                    // The pound value passes through AppConstant.getDecimalValues before it is
                    // shown and read back.
                    weight = AppConstant.getDecimalValues(weight)
                    binding.edtBMIWeight.setText("" + weight)
                    weight = binding.edtBMIWeight.text.toString().toDouble()
                }
            }
        }
    }


    /**
     * Saves the last computed result together with the current height and weight text as one row
     * of the bmi_calculator table.
     */
    private fun manageSave() {
        FBAnalytics.onFirebaseEventLog(activity, "bmi_data_save")
        val adRemove = ConstantData.adRemoveFlag
        // Opens the shared database adapter on first use; later calls reuse the open instance kept
        // in ConstantData.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter.open()
        }
        try {
            // Milliseconds since the epoch, stored as the row's timestamp.
            val timeStamp = System.currentTimeMillis()

            // Column names used here: kg, age, timestamp, bmi, colorcode, male_female and cm_ft.
            val bmivalues = ContentValues()
            val strWeight: String = binding.edtBMIWeight.text.toString().trim { it <= ' ' }
            if (isWeightKg) {
                weight = strWeight.toDouble()
                // Kilograms are saved with two decimals and a trailing comma, e.g. 60.5 becomes
                // "60.50 kg,".
                bmivalues.put("kg", dfbmr.format(weight) + " kg,")
            } else {
                weight = strWeight.toDouble()
                // Pounds are saved with one decimal, e.g. 132.25 becomes "132.2 lb," with the
                // default half-even rounding.
                bmivalues.put("kg", df.format(weight) + " lb,")
            }
            bmivalues.put("age", "" + age)
            bmivalues.put("timestamp", timeStamp)
            bmivalues.put("bmi", bMI)
            bmivalues.put("colorcode", colorCode)
            // Gender is stored as 0 for male and 1 for female.
            if (isMale) {
                bmivalues.put("male_female", 0)
            } else {
                bmivalues.put("male_female", 1)
            }
            try {
                // Height is saved as display text: "152 cm", or built from feet and inch as 5'7"
                // ft.
                if (isHeightCM) {
                    bmivalues.put("cm_ft", binding.edtBMIHeight.text.toString() + " cm")
                } else {
                    bmivalues.put("cm_ft", "" + feet + "'" + inch + "\" ft")
                }
                // If the insert throws, the inner catch logs it and no success toast is shown; the
                // outer catch covers the weight parse above.
                ConstantData.dbAdapter.insertTableData("bmi_calculator", bmivalues)
                Toast.makeText(activity, getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                    .show()

            } catch (e: Exception) {
                AppLog.e(" manageSave Exception " + e)
            }
        } catch (e: Exception) {
            AppLog.e(" manageSave Exception " + e)
        }
    }

    /**
     * Prepares age data, checks that weight and height are positive, then hands over to
     * getBMIUsingCmFt, which also classifies the result.
     */
    private fun getBMI() {
        try {
            // Age 0 is left only by resetViews; it is treated as 19, so the adult thresholds
            // apply.
            if (age == 0) {
                age = 19
            }
            // Under 7 the age is kept and the row for age 0 is loaded. colorCode 0 means no
            // category.
            if (age < 7) {
                colorCode = 0
                getAgeDataFromDb(0)
            } else if (age in 7..18) {
                getAgeDataFromDb(age)
            }
        } catch (e: Exception) {
            AppLog.e(" Exception " + e)
        }
        // With a zero or negative weight or height this returns without recomputing, so bMI and
        // colorCode keep their earlier values and the dialog still opens with them.
        if (isHeightCM) {
            if (weight == 0.0 || cm == 0 || !(weight > 0.0 && cm > 0)) {
                return
            }
        } else {
            // In feet mode only the feet part is checked; inches may be 0.
            if (weight <= 0.0 || feet <= 0 || !(weight > 0.0 && feet > 0)) {
                return
            }
        }
        // Reached only when both weight and height are positive in the current units.
        getBMIUsingCmFt()
    }

    /**
     * Covers the four unit combinations; both feet branches first turn feet and inch into whole
     * centimetres, and every branch sets meters for the range text.
     */
    private fun getBMIUsingCmFt() {
        try {
            if (isWeightKg) {
                if (isHeightCM) {
                    if (cm <= 0) {
                        cm = 0
                    }
                } else {
                    try {
                        if (feet <= 0) {
                            feet = 0
                        }
                        if (inch <= 0) {
                            inch = 0
                        }
                        // Feet and inches become total inches, e.g. 5 ft 7 in gives 60 + 7 = 67.
                        val ftToIn = feet * 12
                        val ftToInTotal = ftToIn + inch
                        // Total inches times 2.54 is truncated, e.g. 67 × 2.54 = 170.18 gives cm =
                        // 170.
                        cm = (ftToInTotal * 2.54).toInt()
                    } catch (e: java.lang.Exception) {
                        AppLog.e(" Exception " + e)
                    }
                }
                meters = cm.toDouble() / 100
                // Metric BMI is kg / m², e.g. 60 / (1.52 × 1.52) = 60 / 2.3104 ≈ 25.97.
                bMI = weight / (meters * meters)

            } else {
                if (isHeightCM) {
                    if (cm <= 0) {
                        cm = 0
                    }
                    // Centimetres become inches through 0.3937, e.g. 152 × 0.3937 ≈ 59.84.
                    val heightInInch = cm * 0.3937
                    meters = cm.toDouble() / 100
                    // Pound BMI is lb / in² × 703, e.g. 132 / 59.84² × 703 ≈ 25.91.
                    bMI = weight / (heightInInch * heightInInch) * 703
                } else {
                    if (feet <= 0) {
                        feet = 0
                    }
                    if (inch <= 0) {
                        inch = 0
                    }
                    val ftToIn = feet * 12
                    val ftToInTotal = ftToIn + inch
                    // Same truncating conversion as the kilogram branch, so both weight units
                    // agree on cm and meters for a given feet/inch height.
                    cm = (ftToInTotal * 2.54).toInt()
                    val heightInInch = cm * 0.3937
                    meters = cm.toDouble() / 100
                    bMI = weight / (heightInInch * heightInInch) * 703
                }
            }
        } catch (e: Exception) {
            AppLog.e("getBMI_Using_Check_Cm_Ft $e")
        }

        try {
            Log.e("bMI", "" + bMI)
            // The BMI is cut to one decimal, with a dot in every locale, then rounded to a whole
            // number, e.g. 25.97 -> "26.0" -> 26.0. If the formatted text does not parse, bMI
            // becomes 0.
            bMI = try {
                val bmitwo = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(bMI)
                Math.round(bmitwo.toDouble()).toDouble()
            } catch (e: Exception) {
                java.lang.Double.valueOf(Math.round(0.0).toDouble())
            }
            // Classification runs on the rounded bMI, so values like 24.99 in the thresholds are
            // compared with whole numbers only.
            getcolorFromAge(age)
        } catch (e: Exception) {
            AppLog.e("getBMI_Using_Check_Cm_Ft $e")
        }
    }

    /**
     * Sets colorCode from bMI and age and stores the normal-weight range text in rangeValue; any
     * exception, such as too few entries in the age arrays, is only logged.
     */
    private fun getcolorFromAge(age: Int) {
        try {
            val range: String
            // Under 7 neither colorCode nor the range is computed; colorCode was already set to 0
            // by getBMI and the range becomes "0 - 0".
            if (age >= 7) {

                if (age < 19) {
                    if (age in 7..18) {
                        if (isMale) {
                            setBelowAge(ageArrayMale)
                        } else {
                            setBelowAge(ageArrayFemale)
                        }
                    }
                } else {
                    Log.e("getcolorFromAge bMI", "" + bMI)
                    // Because bMI is whole, 25 gives 5, 18 falls in 17.00–18.49 for 3, and 16
                    // matches 16.00–16.99 for 2 because that test comes before the last branch.
                    if (bMI >= 40.00) {
                        colorCode = 8
                    } else if (35.00 <= bMI && bMI <= 39.99) {
                        colorCode = 7
                    } else if (30.00 <= bMI && bMI <= 34.99) {
                        colorCode = 6
                    } else if (25.00 <= bMI && bMI <= 29.99) {
                        colorCode = 5
                    } else if (18.50 <= bMI && bMI <= 24.99) {
                        colorCode = 4
                    } else if (17.00 <= bMI && bMI <= 18.49) {
                        colorCode = 3
                    } else if (16.00 <= bMI && bMI <= 16.99) {
                        colorCode = 2
                    } else if (bMI <= 16.00) {
                        // Only BMIs of 16 or below reach this, and 16 itself is already taken by
                        // the branch before.
                        colorCode = 1
                    }
                }

                // The range is the healthy BMI bounds times the height squared, e.g. bounds 18.5
                // and 25.0 with meters 1.52 give "42.7 - 57.8" kg, or "94.2 - 127.4" after ×2.205
                // for pounds.
                range = if (isWeightKg) {

                    (df.format(minNormalHealthyValue * (meters * meters))
                            + " - "
                            + df.format(maxNormalHealthyValue * (meters * meters)))
                } else {

                    (df.format(minNormalHealthyValue * (meters * meters) * 2.205)
                            + " - "
                            + df.format(maxNormalHealthyValue * (meters * meters) * 2.205))
                }
                rangeValue=range
            } else {
                // A fixed "0 - 0" for ages under 7, matching the zero bounds getBMIData sets for
                // them.
                val range = ("0 - 0")
                rangeValue=range
            }
        } catch (e: Exception) {
            AppLog.e("getcolorFromAge $e")
        }
    }

    /**
     * Parses four cutoffs from one age row and maps bMI to colorCode 3 to 6; if bMI falls in a
     * gap, such as between bmi1 and bmi2, colorCode keeps its earlier value.
     */
    private fun setBelowAge(gettext_lines: Array<String>) {
        val bmi1: Double
        val bmi2: Double
        val bmi3: Double
        val bmi4: Double
        val bmi5: Double
        val bmi6: Double
        var range = ""
        // Entries 2 and 5 must hold a number after their first space, e.g. "x 14.2" gives 14.2.
        range = gettext_lines[2].substring(gettext_lines[2].indexOf(" ") + 1)
        bmi1 =
            java.lang.Double.valueOf(range.toDouble())
        // Entries 3 and 4 must read "a - b": cutting one character before the dash drops the
        // space, e.g. "14.3 - 19.0" gives 14.3.
        range = gettext_lines[3].substring(0, gettext_lines[3].indexOf("-") - 1)
        bmi2 =
            java.lang.Double.valueOf(range.toDouble())
        // The part after the dash keeps a leading space, e.g. " 19.0", which the parse skips as
        // surrounding whitespace.
        range = gettext_lines[3].substring(gettext_lines[3].indexOf("-") + 1)
        bmi3 =
            java.lang.Double.valueOf(range.toDouble())
        range = gettext_lines[4].substring(0, gettext_lines[4].indexOf("-") - 1)
        bmi4 =
            java.lang.Double.valueOf(range.toDouble())
        range = gettext_lines[4].substring(gettext_lines[4].indexOf("-") + 1)
        bmi5 =
            java.lang.Double.valueOf(range.toDouble())
        range = gettext_lines[5].substring(gettext_lines[5].indexOf(" ") + 1)
        bmi6 =
            java.lang.Double.valueOf(range.toDouble())
        // The checks run in order, so a value at or below bmi1 is underweight even if it also fits
        // a later range.
        if (bMI <= bmi1) {
            colorCode = 3
        } else if (bMI >= bmi2 && bMI <= bmi3) {
            colorCode = 4
        } else if (bMI >= bmi4 && bMI <= bmi5) {
            colorCode = 5
        } else if (bMI >= bmi6) {
            colorCode = 6
        }


    }

    /**
     * Sets the normal BMI bounds from the AppConstant tables: ages 7 to 18 use index age − 7, e.g.
     * 12 → 5, and 19 or more use index 12.
     */
    private fun getBMIData(age: Int) {
        // The male and female tables share the same indexing, so both arrays need at least 13
        // entries.
        if (isMale) {
            if (age == 7) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[0]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[0]
            } else if (age == 8) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[1]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[1]
            } else if (age == 9) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[2]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[2]
            } else if (age == 10) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[3]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[3]
            } else if (age == 11) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[4]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[4]
            } else if (age == 12) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[5]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[5]
            } else if (age == 13) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[6]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[6]
            } else if (age == 14) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[7]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[7]
            } else if (age == 15) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[8]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[8]
            } else if (age == 16) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[9]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[9]
            } else if (age == 17) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[10]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[10]
            } else if (age == 18) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[11]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[11]
            } else if (age >= 19) {
                minNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_LEFT[12]
                maxNormalHealthyValue = AppConstant.MALE_NORMAL_BMI_RIGHT[12]
            } else if (age < 7) {
                minNormalHealthyValue = 0.0
                maxNormalHealthyValue = 0.0
            }

        } else {

            if (age == 7) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[0]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[0]
            } else if (age == 8) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[1]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[1]
            } else if (age == 9) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[2]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[2]
            } else if (age == 10) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[3]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[3]
            } else if (age == 11) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[4]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[4]
            } else if (age == 12) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[5]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[5]
            } else if (age == 13) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[6]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[6]
            } else if (age == 14) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[7]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[7]
            } else if (age == 15) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[8]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[8]
            } else if (age == 16) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[9]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[9]
            } else if (age == 17) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[10]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[10]
            } else if (age == 18) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[11]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[11]
            } else if (age >= 19) {
                minNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_LEFT[12]
                maxNormalHealthyValue = AppConstant.FEMALE_NORMAL_BMI_RIGHT[12]
            } else if (age < 7) {
                minNormalHealthyValue = 0.0
                maxNormalHealthyValue = 0.0
            }
        }
    }

    /**
     * Loads the comma-separated male and female cutoff text for one age from the bmi_age table
     * into the two age arrays.
     */
    fun getAgeDataFromDb(age: Int) {

        try {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = BMI_DBAdapter(activity)
                ConstantData.dbAdapter.open()
            }
            // The integer age is joined straight into the SQL text; getBMI passes 0 for under 7
            // and the age itself for 7 to 18.
            val sql = "SELECT * from bmi_age" + " where age = " + age
            val cursor: Cursor? = ConstantData.dbAdapter.execQuery(sql, null)

            var withMale = ""
            var withFemale = ""
            // A null cursor or no matching row leaves both strings empty.
            if (cursor != null) {
                if (cursor.count > 0) {
                    // If several rows match, each one overwrites the strings, so the last row read
                    // wins.
                    while (cursor.moveToNext()) {
                        withMale = cursor.getString(cursor.getColumnIndex("male"))
                        withFemale = cursor.getString(cursor.getColumnIndex("female"))
                    }
                }
                cursor.close()
            }
            // An empty string splits to [""], and dropping trailing empty entries leaves an empty
            // array, so parsing index 2 later throws and is logged.
            ageArrayFemale =
                withFemale.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            ageArrayMale = withMale.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        } catch (e: Exception) {
            AppLog.e(" Exception $e")
        }
    }


    /**
     * Clearing first leaves only the reset action from reset_menu in the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.reset_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns false even after a reset, so other handlers may still receive the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_reset) {
            resetViews()
        }
        return false
    }

    /**
     * Clears both texts and the calculation fields; age 0 is turned into 19 by the next getBMI,
     * and weight 0 makes getBMI return early until a new weight is set.
     */
    private fun resetViews() {
        binding.edtBMIWeight.setText("")
        binding.edtBMIHeight.setText("")
        bMI = 0.0
        weight = 0.0
        meters = 0.0
        inch = 0
        feet = 0
        // The age picker is not moved, so it keeps showing its value while the age field is 0.
        age = 0
        colorCode = 0
    }

    /**
     * Hides the ad container when ConstantData.adRemoveFlag is set, and otherwise asks AppAdmob to
     * load a banner into it; any error is logged.
     */
    private fun bannerAdMob(view: View) {
        try {
            if (ConstantData.adRemoveFlag) {
                val mAdView = view.findViewById<LinearLayoutCompat>(R.id.adView)
                mAdView.visibility = View.GONE
            } else {
                val mAdView = view.findViewById<LinearLayoutCompat>(R.id.adView)
                AppAdmob.loadBannerAds(activity, mAdView, "high")
            }
        } catch (e: java.lang.Exception) {
            Log.e("banner_admob ", " " + e)
        }
    }

    /**
     * Shows the result: the BMI, a category name, one highlighted category band and the
     * normal-weight range, with a save button that stores the row.
     */
    private fun showAlertDialogButtonClicked() {

        // Create an alert builder
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())

        // set the custom layout
        val customLayout: View = layoutInflater.inflate(R.layout.dialog_bmi_save, null)
        builder.setView(customLayout)


        val alertDialog = builder.create()
        // A transparent window background lets the custom layout's own background show instead of
        // the default dialog frame.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val bmi_val: TextView = customLayout.findViewById(R.id.tv_bmi_val)
        val bmi_name: TextView = customLayout.findViewById(R.id.tv_bmi_name)
        val bmi_range: TextView = customLayout.findViewById(R.id.bmi_range)
        val saveBmi: TextView = customLayout.findViewById(R.id.tvSaveBMI)
        val imcancel: ImageView = customLayout.findViewById(R.id.imv_cancel)
        val tvNormalWeight: TextView = customLayout.findViewById(R.id.tvNormalWeight)
        val llUnderweightRange: LinearLayoutCompat =
            customLayout.findViewById(R.id.llUnderweightRange)
        val llOverweightRange: LinearLayoutCompat =
            customLayout.findViewById(R.id.llOverweightRange)
        val llObesityweightRange: LinearLayoutCompat =
            customLayout.findViewById(R.id.llObesityweightRange)
        val llNormalweightRange: LinearLayoutCompat =
            customLayout.findViewById(R.id.llNormalweightRange)
        val llUnderweight: LinearLayoutCompat = customLayout.findViewById(R.id.llUnderweight)
        val llOverweight: LinearLayoutCompat = customLayout.findViewById(R.id.llOverweight)
        val llNormalweight: LinearLayoutCompat = customLayout.findViewById(R.id.llNormalweight)
        val llObesityweight: LinearLayoutCompat = customLayout.findViewById(R.id.llObesityweight)

        // The BMI is already rounded, so it shows as e.g. "26.0".
        bmi_val.text = "" + bMI
        // Labels the range in the unit that the range text below is computed in.
        if (isWeightKg) {
            val text =
                (getString(R.string.str_Normal_weight) + " in kgs")
            tvNormalWeight.text = text
        } else {
            val text =
                getString(R.string.str_Normal_weight) + " in lbs"
            tvNormalWeight.text = text
        }
        // Under 7 no category name is set and the range text is left as in the layout.
        if (age >= 7) {
            if (age >= 19) {
                Log.e("getcolorFromAge bMI", "" + bMI)
                // Uses the same thresholds as getcolorFromAge; each band's gravity is set left,
                // centre or right according to where the category sits within that band.
                if (bMI >= 40.00) {
                    bmi_name.text =
                        getString(R.string.str_Obese_Class_3)
                    llObesityweight.visibility = View.VISIBLE
                    llObesityweightRange.gravity = Gravity.RIGHT
                } else if (35.00 <= bMI && bMI <= 39.99) {
                    bmi_name.text =
                        getString(R.string.str_Obese_Class_2)
                    llObesityweight.visibility = View.VISIBLE
                    llObesityweightRange.gravity = Gravity.CENTER
                } else if (30.00 <= bMI && bMI <= 34.99) {
                    bmi_name.text =
                        getString(R.string.str_Obese_Class_1)
                    llObesityweight.visibility = View.VISIBLE
                    llObesityweightRange.gravity = Gravity.LEFT
                } else if (25.00 <= bMI && bMI <= 29.99) {
                    bmi_name.text =
                        getString(R.string.str_Overweight)
                    llOverweight.visibility = View.VISIBLE
                    llOverweightRange.gravity = Gravity.CENTER
                } else if (18.50 <= bMI && bMI <= 24.99) {
                    bmi_name.text =
                        getString(R.string.str_Normal_healthy)
                    llNormalweight.visibility = View.VISIBLE
                    llNormalweightRange.gravity = Gravity.CENTER
                } else if (17.00 <= bMI && bMI <= 18.49) {
                    bmi_name.text =
                        getString(R.string.str_Underweight)
                    llUnderweight.visibility = View.VISIBLE
                    llUnderweightRange.gravity = Gravity.RIGHT
                } else if (16.00 <= bMI && bMI <= 16.99) {
                    bmi_name.text =
                        getString(R.string.str_severely_underweight)
                    llUnderweight.visibility = View.VISIBLE
                    llUnderweightRange.gravity = Gravity.CENTER
                } else if (bMI <= 16.00) {
                    bmi_name.text =
                        getString(R.string.str_Very_severely_underweight)
                    llUnderweight.visibility = View.VISIBLE
                    llUnderweightRange.gravity = Gravity.LEFT
                }
            } else {
                // Parses the age arrays the same way as setBelowAge and shows one of four
                // categories, each centred in its band.
                if (age in 7..18) {
                    var range = ""
                    var bmi1: Double
                    var bmi2: Double
                    var bmi3: Double
                    var bmi4: Double
                    var bmi5: Double
                    var bmi6: Double
                    if (isMale) {
                        // This parsing runs outside any try, so the arrays must hold at least six
                        // entries in the "x n" and "a - b" forms.
                        range = ageArrayMale[2].substring(ageArrayMale[2].indexOf(" ") + 1)
                        bmi1 = range.toDouble()
                        range = ageArrayMale[3].substring(0, ageArrayMale[3].indexOf("-") - 1)
                        bmi2 = range.toDouble()
                        range = ageArrayMale[3].substring(ageArrayMale[3].indexOf("-") + 1)
                        bmi3 = range.toDouble()
                        range = ageArrayMale[4].substring(0, ageArrayMale[4].indexOf("-") - 1)
                        bmi4 = range.toDouble()
                        range = ageArrayMale[4].substring(ageArrayMale[4].indexOf("-") + 1)
                        bmi5 = range.toDouble()
                        range = ageArrayMale[5].substring(ageArrayMale[5].indexOf(" ") + 1)
                        bmi6 = range.toDouble()
                        if (bMI <= bmi1) {
                            bmi_name.text = getString(R.string.str_Underweight)
                            llUnderweight.visibility = View.VISIBLE
                            llUnderweightRange.gravity = Gravity.CENTER
                        } else if (bMI >= bmi2 && bMI <= bmi3) {
                            bmi_name.text = getString(R.string.str_Normal_healthy)
                            llNormalweight.visibility = View.VISIBLE
                            llNormalweightRange.gravity = Gravity.CENTER
                        } else if (bMI >= bmi4 && bMI <= bmi5) {
                            bmi_name.text = getString(R.string.str_Overweight)
                            llOverweight.visibility = View.VISIBLE
                            llOverweightRange.gravity = Gravity.CENTER
                        } else if (bMI >= bmi6) {
                            bmi_name.text = getString(R.string.str_Obese_Class_1)
                            llObesityweight.visibility = View.VISIBLE
                            llObesityweightRange.gravity = Gravity.CENTER
                        }
                    } else {
                        range = ageArrayFemale[2].substring(ageArrayFemale[2].indexOf(" ") + 1)
                        bmi1 = range.toDouble()
                        range = ageArrayFemale[3].substring(0, ageArrayFemale[3].indexOf("-") - 1)
                        bmi2 = range.toDouble()
                        range = ageArrayFemale[3].substring(ageArrayFemale[3].indexOf("-") + 1)
                        bmi3 = range.toDouble()
                        range = ageArrayFemale[4].substring(0, ageArrayFemale[4].indexOf("-") - 1)
                        bmi4 = range.toDouble()
                        range = ageArrayFemale[4].substring(ageArrayFemale[4].indexOf("-") + 1)
                        bmi5 = range.toDouble()
                        range = ageArrayFemale[5].substring(ageArrayFemale[5].indexOf(" ") + 1)
                        bmi6 = range.toDouble()
                        if (bMI <= bmi1) {
                            bmi_name.text = getString(R.string.str_Underweight)
                            llUnderweight.visibility = View.VISIBLE
                            llUnderweightRange.gravity = Gravity.CENTER
                        } else if (bMI >= bmi2 && bMI <= bmi3) {
                            bmi_name.text = getString(R.string.str_Normal_healthy)
                            llNormalweight.visibility = View.VISIBLE
                            llNormalweightRange.gravity = Gravity.CENTER
                        } else if (bMI >= bmi4 && bMI <= bmi5) {
                            bmi_name.text = getString(R.string.str_Overweight)
                            llOverweight.visibility = View.VISIBLE
                            llOverweightRange.gravity = Gravity.CENTER
                        } else if (bMI >= bmi6) {
                            bmi_name.text = getString(R.string.str_Obese_Class_1)
                            llObesityweight.visibility = View.VISIBLE
                            llObesityweightRange.gravity = Gravity.CENTER
                        }
                    }
                }
            }
            // Recomputes the range exactly as getcolorFromAge does, using the bounds and meters
            // from the last calculation.
            val range: String = if (isWeightKg) {
                (df.format(minNormalHealthyValue * (meters * meters))
                        + " - "
                        + df.format(maxNormalHealthyValue * (meters * meters)))
            } else {
                (df.format(minNormalHealthyValue * (meters * meters) * 2.205)
                        + " - "
                        + df.format(maxNormalHealthyValue * (meters * meters) * 2.205))
            }
            rangeValue = range
            bmi_range.text = rangeValue
        }

        // Closing discards the result; nothing is saved.
        imcancel.setOnClickListener {
            alertDialog.dismiss()

        }

        // Saving dismisses first and then writes bMI and colorCode from the last calculation with
        // the current height and weight text.
        saveBmi.setOnClickListener {
            alertDialog.dismiss()
            manageSave()

        }

        alertDialog.show()
    }

    /**
     * Lets the user pick whole centimetres from 61 to 301, the same bounds as the plus/minus
     * buttons.
     */
    private fun openNumberPickerForHeightCM() {
        val dialogView = layoutInflater.inflate(R.layout.dailog_single_number_picker, null)
        val cmpicker = dialogView.findViewById<NumberPicker>(R.id.number_picker_cm)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val tvDefault = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvDefault.visibility = View.VISIBLE
        tvDefault.text = getString(R.string.str_average) + "152"
        cmpicker.wrapSelectorWheel = true
        // wrapSelectorWheel is set before the range, and the range is set before the value, so the
        // start value is clamped into 61..301.
        cmpicker.minValue = 61
        cmpicker.maxValue = 301
        cmpicker.setValue(0)
        // The text is parsed as a decimal and truncated, so the start value is a whole number.
        cmpicker.value = binding.edtBMIHeight.text.toString().toDouble().toInt()
        cmpicker.isFadingEdgeEnabled = true
        cmpicker.isScrollerEnabled = true
        // cm starts from the text, so OK without scrolling keeps the current height.
        cm = binding.edtBMIHeight.text.toString().toDouble().toInt()
        cmpicker.setOnClickListener { Log.d("Height", "Click on current value") }
        cmpicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            // The field follows the wheel; only OK writes it to the text.
            cm = picker.value
        }
        // OK writes cm into the text and dismisses the dialog held in the shared dialog field.
        btnOk.setOnClickListener {
            binding.edtBMIHeight.setText(cm.toString())
            if (dialog != null) dialog!!.dismiss()
        }
        btnCancel.setOnClickListener {
            if (dialog != null) dialog!!.dismiss()
        }

        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setTitle(R.string.str_height)
        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder.create()
        if (dialog != null) dialog!!.show()
    }

    /**
     * Picker for feet (2 to 9) plus inches (0 to 11), matching the "feet.inch" text format.
     */
    private fun openNumberPickerForHeightFtInch() {
        // The whole-number part of "feet.inch" text is the start feet value, e.g. "5.7" gives 5.
        feet = binding.edtBMIHeight.text.toString().toDouble().toInt()
        val dialogView = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)
        val tvDefault = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvDefault.visibility = View.VISIBLE
        tvDefault.text = getString(R.string.str_average) + "5.0"
        val ftpicker = dialogView.findViewById<NumberPicker>(R.id.number_picker_ft)
        val inchpicker = dialogView.findViewById<NumberPicker>(R.id.number_picker_in)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        // 2 to 9 feet, the same span the height plus/minus buttons allow in feet mode.
        ftpicker.minValue = 2
        ftpicker.maxValue = 9
        ftpicker.value = feet
        ftpicker.isFadingEdgeEnabled = true
        ftpicker.isScrollerEnabled = true
        ftpicker.wrapSelectorWheel = true
        ftpicker.setOnClickListener { Log.d("Height", "Click on current value") }
        ftpicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            feet = picker.value
        }
        inchpicker.minValue = 0
        inchpicker.maxValue = 11
        // Inches are read only when the text has a dot; otherwise inch keeps its earlier value.
        if (binding.edtBMIHeight.text.toString().contains(".")) {
            inch = ConstantData.getDecimalFromString(binding.edtBMIHeight.text.toString())
        }
        // The inch wheel covers 0 to 11, so twelve or more inches cannot be picked.
        inchpicker.value = inch
        inchpicker.isFadingEdgeEnabled = true
        inchpicker.isScrollerEnabled = true
        inchpicker.wrapSelectorWheel = true
        inchpicker.setOnClickListener { Log.d("Height", "Click on current value") }
        inchpicker.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            inch = picker.value
        }
        // OK rebuilds the text as feet, a dot and inches, e.g. 5 and 10 give "5.10", which the
        // other handlers split back at the dot.
        btnOk.setOnClickListener {
            binding.edtBMIHeight.setText("" + feet + "." + inch)
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener { dialog!!.dismiss() }

        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setTitle(R.string.str_height)
        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder.create()
        if (dialog != null) dialog!!.show()
    }

    /**
     * Reuses the two-wheel layout for weight: the first wheel picks the whole part and the second
     * a single decimal digit, 0 to 9.
     */
    private fun openNumberPickerForWeight() {
        // These locals shadow the kg and lb fields, so the picker never changes the fields that
        // the minus button checks.
        var kg = 0
        var gram = 0
        var lb = 0
        var oz = 0

        val dialogView = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)
        val ft_picker = dialogView.findViewById<NumberPicker>(R.id.number_picker_ft)
        val cm_picker = dialogView.findViewById<NumberPicker>(R.id.number_picker_in)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        // The second wheel is made visible here, since this layout is shared with the feet/inch
        // picker.
        cm_picker.visibility = View.VISIBLE
        val tvDefault = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvDefault.visibility = View.VISIBLE
        // The decimal digit comes from ConstantData.getDecimalFromString and seeds both gram and
        // oz.
        var decimal = ConstantData.getDecimalFromString(binding.edtBMIWeight.text.toString())
        kg = binding.edtBMIWeight.text.toString().toDouble().toInt()
        lb = binding.edtBMIWeight.text.toString().toDouble().toInt()
        gram = decimal
        oz = decimal
        // Ranges are 10..316 kg or 22..699 lb, matching the plus and minus limits for weight.
        if (isWeightKg) {
            ft_picker.minValue = 10
            ft_picker.maxValue = 316
            cm_picker.minValue = 0
            cm_picker.maxValue = 9
            tvDefault.text = getString(R.string.str_average) + "60.0"
        } else {
            ft_picker.minValue = 22
            ft_picker.maxValue = 699
            cm_picker.minValue = 0
            cm_picker.maxValue = 9
            tvDefault.text = getString(R.string.str_average) + "132.3"
        }
        ft_picker.isFadingEdgeEnabled = true
        ft_picker.isScrollerEnabled = true
        ft_picker.wrapSelectorWheel = true
        // The first wheel updates kg or lb depending on the unit active when it is turned.
        ft_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            if (isWeightKg) kg = picker.value else lb = picker.value
        }
        cm_picker.isFadingEdgeEnabled = true
        cm_picker.isScrollerEnabled = true
        cm_picker.wrapSelectorWheel = true
        cm_picker.setOnClickListener { Log.d("Height", "Click on current value") }
        // The second wheel updates gram or oz, the digit after the point.
        cm_picker.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            if (isWeightKg) gram = picker.value else oz = picker.value
        }
        btnOk.setOnClickListener {
            try {
                // The result is read as "whole.digit", e.g. 60 and 5 give 60.5; if parsing fails
                // it is logged and the text stays unchanged.
                if (isWeightKg) weight = (kg.toString() + "." + gram).toDouble() else weight =
                    (lb.toString() + "." + oz).toDouble()
                binding.edtBMIWeight.setText(weight.toString())
            } catch (e: Exception) {
                AppLog.e(" openNumberPickerFor_KG $e")
            }
            // The dialog closes even when the weight could not be parsed.
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener { dialog!!.dismiss() }
        // Start values are set after the ranges, so a text value outside the range is clamped by
        // the picker.
        ft_picker.value = binding.edtBMIWeight.text.toString().toDouble().toInt()
        cm_picker.value = decimal

        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(true)
        alertDialog.setTitle(R.string.str_Weight)
        dialog = alertDialog.create()
        if (dialog != null) dialog!!.show()
    }

    /**
     * Dropping the binding here matches the view lifecycle; any later use of binding would fail.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
