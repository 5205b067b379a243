/*
 * A screen for ideal body weight: it reads the stored gender and height unit, shows a height value
 * in one text field, and lets the user pick gender, a calculation method and a height, then
 * computes a weight in kg and stores it. The height field holds the only copy of the height:
 * centimetres as a whole number, or "feet.inches" text. Unit switches, plus/minus buttons and the
 * picker dialogs all rewrite that text. Calculate converts it to inches, applies the gender's
 * formula for the chosen method, shows the result and saves a row through DBStorage.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.database.DBStorage
import com.lannera.mybodymass.bmicalculator.databinding.FragmentIbwBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.shawnlin.numberpicker.NumberPicker

import java.util.Locale

class IBWFragment : Fragment() {

    lateinit var binding: FragmentIbwBinding
    /**
     * Spinner position from the listener in manageSpinners; the formulas handle positions 0 to 3,
     * and any other leaves the result at 0.
     */
    private var selectedMethod = 0
    private var isMale = true
    /**
     * Holds the last picker dialog opened, so its OK and Cancel buttons can dismiss it; each open
     * replaces it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Chooses how the height text is read: whole centimetres when true, "feet.inches" when false.
     */
    private var isHeightCM = true
    /**
     * Filled from the IBWMethods resource array in setUIToDefaults; spinner positions index into
     * it.
     */
    private var calculationsType: Array<String> = arrayOf()
    private var calculationTypeName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ibw, container, false
        )
        return binding.root
    }

    /**
     * The calls run in order: preferences first, then gender and height display, spinner adapter,
     * click listeners and last the spinner listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags come from shared preferences: the height unit through
        // BMI_SharedPreference.getInstance, gender through ConstantData.bmiSharedPreference.
        isHeightCM = BMI_SharedPreference.getInstance(context)!!.getBoolean("height_cm_ft")
        isMale = ConstantData.bmiSharedPreference!!.getBoolean("gender")
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        setUIToDefaults()
        manageClicks()
        manageSpinners()
    }

    private fun manageSpinners() {
        binding!!.spnMethods.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Keeps the position and the matching method name, which is later saved with the
            // result.
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                selectedMethod =position
                calculationTypeName = calculationsType[position]
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * The adapter and the calculationsType array must be in place before manageSpinners, since its
     * listener reads calculationsType by position; the result panel starts hidden.
     */
    private fun setUIToDefaults() {
        calculationsType = resources.getStringArray(R.array.IBWMethods)
        binding!!.spnMethods.adapter =
            ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item, calculationsType)
        binding!!.llResult.visibility = View.GONE
    }

    /**
     * Dims the unselected gender to 40% opacity and switches the icon; it also sets the isMale
     * field, so calling it with the stored preference fully restores gender.
     */
    private fun displayGender(isMale: Boolean) {
        if (isMale) {
            binding!!.llMale.alpha = 1f
            binding!!.llFeMale.alpha = 0.4f
            this.isMale = true
            binding!!.imgMFicon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.male_new, null))
        } else {
            binding!!.llMale.alpha = 0.4f
            binding!!.llFeMale.alpha = 1f
            this.isMale = false
            binding!!.imgMFicon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.female_new, null))
        }
    }

    /**
     * In centimetres only the first value of AppConstant.getHeightPair is shown; in feet both
     * values are joined as "first.second".
     */
    private fun displayHeight(isHeightCM: Boolean) {
        if (isHeightCM) {
            binding!!.etCm.setText("" + AppConstant.getHeightPair(requireContext()).first)
        } else {
            binding!!.etCm.setText("" + AppConstant.getHeightPair(requireContext()).first + "." + AppConstant.getHeightPair(requireContext()).second)
        }
        // The field is not focusable, so it takes no typed input; its click listener in
        // manageClicks opens a picker instead.
        binding!!.etCm.isFocusable = false
    }

    private fun changeHeightUnit(isHeightCm: Boolean) {
        if (isHeightCm) {
            binding!!.tvCm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            binding!!.tvFt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
        } else {
            binding!!.tvCm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            binding!!.tvFt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    /**
     * Gender taps hide the old result, because it no longer matches the selected gender.
     */
    private fun manageClicks() {
        binding!!.llMale.setOnClickListener {
            isMale = true
            binding!!.llResult.visibility = View.GONE
            displayGender(isMale)
        }

        binding!!.llFeMale.setOnClickListener {
            isMale = false
            binding!!.llResult.visibility = View.GONE
            displayGender(isMale)
        }

        binding!!.btnCalculate.setOnClickListener {
            startCalculation()
        }

        binding!!.tvCm.setOnClickListener {
            // Runs only when the unit really changes, so a second tap on the active unit leaves
            // the text alone. Example: "5.7" splits into ft "5" and inch "7"; "6" has no dot, so
            // inch is "0".
            if (!isHeightCM) {
                isHeightCM = true
                changeHeightUnit(isHeightCM)
                // Height in feet is shown as "feet.inches"
                var ft = binding!!.etCm.text.toString()
                val inch: String
                if (binding!!.etCm.text.toString().contains(".")) {
                    ft = binding!!.etCm.text.toString().split(".").get(0).toString()
                    inch = binding!!.etCm.text.toString().split(".").get(1)
                } else {
                    inch = "0"
                }
                val heightInCm = AppConstant.getHeightInCmFromFt(requireContext(), ft.toInt(), inch.toInt())
                binding!!.etCm.setText("" + heightInCm)
            }
        }

        binding!!.tvFt.setOnClickListener {
            // Parses the centimetre text as a double, converts with
            // AppConstant.getHeightInFtFromCm and writes the pair back as "first.second".
            if (isHeightCM) {
                isHeightCM = false
                changeHeightUnit(isHeightCM)
                val ft = AppConstant.getHeightInFtFromCm(requireContext(), binding!!.etCm.text.toString().toDouble())
                binding!!.etCm.setText("" + ft.first + "." + ft.second)
            }
        }

        // Centimetres step by 1 below 301; "170" becomes "171", and a decimal such as "170.6"
        // becomes "171". Feet step while the value is under 9.0, so "8.3" becomes "9.3" and then
        // stops.
        binding!!.llPlus.setOnClickListener {
            if (isHeightCM) {
                if (binding!!.etCm.text.toString().toDouble() < 301.0) {
                    var height: Int? = (binding!!.etCm.text.toString().toDouble() + 1).toInt()
                    binding!!.etCm.setText("" + height)
                }
            } else {
                if (binding!!.etCm.text.toString().toDouble() < 9.0) {
                    binding!!.etCm.setText(stepFeet(binding!!.etCm.text.toString(), 1))
                }
            }
        }
        // Centimetres step down only above 153. Feet step down from 6.0 upward: "6.2" becomes
        // "5.2", while "5.11" reads as 5.11 and is left unchanged.
        binding!!.llMinus.setOnClickListener {
            if (isHeightCM) {
                if (binding!!.etCm.text.toString().toDouble() > 153.0) {
                    var height = (binding!!.etCm.text.toString().toDouble() - 1).toInt()
                    binding!!.etCm.setText("" + height)
                }
            } else {
                if (binding!!.etCm.text.toString().toDouble() >= 6.0) {
                    binding!!.etCm.setText(stepFeet(binding!!.etCm.text.toString(), -1))
                }
            }
        }

        binding!!.etCm.setOnClickListener {
            if (isHeightCM) {
                openNumberPickerForCm()
            } else {
                openNumberPickerForFTIN()
            }
        }
    }

    /**
     * Changes only the feet part and keeps the inch text as written. Example: ("5.11", 1) gives
     * "6.11", and ("5", -1) gives "4.0".
     */
    private fun stepFeet(text: String, step: Int): String {
        val parts = text.split(".")
        val inch = if (parts.size > 1) parts[1] else "0"
        return "" + (parts[0].toInt() + step) + "." + inch
    }

    /**
     * Centimetres are divided by 100; for feet, the whole part goes through feetTOMeter and the
     * text's decimal part, as read by ConstantData.getDecimalFromString, through inchTOMeter. Both
     * sum to metres and are then turned into inches.
     */
    private fun startCalculation() {
        val heightInMeter = if (isHeightCM) binding!!.etCm.text.toString().toFloat() / 100 else AppConstant.feetTOMeter(binding!!.etCm.text.toString().toFloat().toInt()) + AppConstant.inchTOMeter(
            ConstantData.getDecimalFromString(binding!!.etCm.text.toString()))
        val heightInInches = AppConstant.meterToInch(heightInMeter)

        // The formulas work on inches above 60, so only heights over that run a calculation; the
        // saved toast shows after the result is stored.
        if (heightInInches > 60) {
            if (isMale) calculateLBMForMale(heightInInches) else calculateLBMForFemale(heightInInches)
            Toast.makeText(requireContext(), resources.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
        } else Toast.makeText(requireActivity(), getString(R.string.Yourheightmust), Toast.LENGTH_SHORT).show()

    }

    /**
     * Picker range is 153 to 301 cm, and the current text, truncated to an int, is preselected.
     * centimeters starts at that same value, so pressing OK without scrolling writes the height
     * back unchanged.
     */
    private fun openNumberPickerForCm() {
        var mNumberPickerCm: NumberPicker
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dailog_single_number_picker, null)
        mNumberPickerCm = dialogLayout.findViewById(R.id.number_picker_cm) as NumberPicker
        val btnOk = dialogLayout.findViewById(R.id.btn_ok) as Button
        val btnCancel = dialogLayout.findViewById(R.id.btn_cancel) as Button
        val tvDefault = dialogLayout.findViewById(R.id.tvDefault) as TextView
        tvDefault.visibility = View.VISIBLE
        tvDefault.text = getString(R.string.str_average) + "153"
        mNumberPickerCm.wrapSelectorWheel = true
        mNumberPickerCm.minValue = 153
        mNumberPickerCm.maxValue = 301
        mNumberPickerCm.value = 0
        mNumberPickerCm.value = binding!!.etCm.text.toString().toDouble().toInt()
        mNumberPickerCm.isFadingEdgeEnabled = true
        mNumberPickerCm.isScrollerEnabled = true
        var centimeters = binding!!.etCm.text.toString().toDouble().toInt()
        mNumberPickerCm.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        mNumberPickerCm.setOnValueChangedListener { picker, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            centimeters = picker.value
        }
        // Only OK writes to the height field; Cancel or dismissing the dialog leaves the text as
        // it was.
        btnOk.setOnClickListener {
            var w = centimeters
            binding!!.etCm.setText("" + w)
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        btnCancel.setOnClickListener {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogLayout)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Two pickers, feet 5 to 9 and inches 0 to 11, are preset from the current "feet.inches" text.
     * The listeners keep the latest values in local variables that OK joins back into text.
     */
    private fun openNumberPickerForFTIN() {
        var mNumberPickerFt: NumberPicker
        var mNumberPickerInch: NumberPicker
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dailog_double_number_picker, null)
        val tvDefault = dialogLayout.findViewById(R.id.tvDefault) as TextView
        tvDefault.visibility = View.VISIBLE
        tvDefault.text = getString(R.string.str_average) + "5.0"
        mNumberPickerFt = dialogLayout.findViewById(R.id.number_picker_ft) as NumberPicker
        mNumberPickerInch = dialogLayout.findViewById(R.id.number_picker_in) as NumberPicker
        val btnOk = dialogLayout.findViewById(R.id.btn_ok) as Button
        val btnCancel = dialogLayout.findViewById(R.id.btn_cancel) as Button
        mNumberPickerFt.minValue = 5
        mNumberPickerFt.maxValue = 9
        mNumberPickerFt.value = binding!!.etCm.text.toString().toDouble().toInt()
        mNumberPickerFt.isFadingEdgeEnabled = true
        mNumberPickerFt.isScrollerEnabled = true
        mNumberPickerFt.wrapSelectorWheel = true
        // Feet start as the text truncated to an int, so "5.10" gives 5.
        var updateValueInFt = binding!!.etCm.text.toString().toDouble().toInt()
        mNumberPickerFt.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        mNumberPickerFt.setOnValueChangedListener { picker, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            updateValueInFt = picker.value
        }
        mNumberPickerInch.minValue = 0
        // Inches run from 0 to 11, so "feet.inches" may have one or two digits after the dot.
        mNumberPickerInch.maxValue = 11
        // Without a dot the text has no inch part, so inches start at 0.
        var interInch = 0
        if (binding!!.etCm.text.toString().contains(".")) {
            interInch = ConstantData.getDecimalFromString(binding!!.etCm.text.toString())
        }
        mNumberPickerInch.value = interInch
        mNumberPickerInch.isFadingEdgeEnabled = true
        mNumberPickerInch.isScrollerEnabled = true
        mNumberPickerInch.wrapSelectorWheel = true
        var updateValueInInch = interInch
        mNumberPickerInch.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        mNumberPickerInch.setOnValueChangedListener { picker, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            updateValueInInch = picker.value
        }
        // Writes "ft.in" with no padding: 5 feet 3 inches becomes "5.3", 5 feet 10 inches "5.10".
        btnOk.setOnClickListener {
            var ft = updateValueInFt
            var `in` = updateValueInInch
            binding!!.etCm.setText("" + ft + "." + `in`)
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener { dialog!!.dismiss() }
        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogLayout)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * The parameter is first reduced by 60 and then scaled per method. Example: if 70 inches
     * arrive, method 0 gives 10 * 2.7 + 48 = 75.0 kg and method 3 gives 10 * 1.41 + 56.2 = 70.3
     * kg.
     */
    private fun calculateLBMForMale(heightInInches: Float) {
        var heightInMeter = heightInInches
        heightInMeter -= 60
        // Base weight plus an increment per inch above five feet, per selected method
        var PBW = 0F
        when (selectedMethod) {
            0 -> {
                PBW =  (heightInMeter * 2.7f + 48f)
            }

            1 -> {
                PBW = (heightInMeter * 2.3f + 50f)
            }

            2 -> {
                PBW = (heightInMeter * 1.9f + 52f)
            }

            3 -> {
                PBW = (heightInMeter * 1.41f + 56.2f)
            }
        }
        Log.e("heightInMeter==>", "" + heightInInches)
        // The text shows two decimals, but the full float string is what gets saved.
        binding!!.tvResult.text = String.format("%.2f", PBW) + "  kg"
        binding!!.llResult.visibility = View.VISIBLE
        // Weight, age and weight unit have no input here, so 0f, 0 and -1 are passed; the inch
        // height goes into the height column.
        saveInDB(isMale, 0f, heightInInches, 0, PBW.toString(), calculationTypeName, isHeightCM, -1)
    }

    /**
     * Same steps as the male method with the female constants. Example: 66 inches is 6 above 60,
     * and method 1 gives 6 * 2.3 + 45.5 = 59.3 kg.
     */
    private fun calculateLBMForFemale(heightInInches: Float) {
        var heightInInchesTemp: Float
        heightInInchesTemp = heightInInches
        heightInInchesTemp -= 60

        // Base weight plus an increment per inch above five feet, per selected method
        var PBW = 0F
        when (selectedMethod) {
            0 -> {
                PBW =  (heightInInchesTemp * 2.2f + 45.5f)
            }

            1 -> {
                PBW = (heightInInchesTemp * 2.3f + 45.5f)
            }

            2 -> {
                PBW = (heightInInchesTemp * 1.7f + 49f)
            }

            3 -> {
                PBW = (heightInInchesTemp * 1.36f + 53.1f)
            }
        }
        Log.e("heightInInches==>", "" + heightInInches)
        binding!!.tvResult.text = String.format("%.2f", PBW) + "  kg"
        binding!!.llResult.visibility = View.VISIBLE
        saveInDB(isMale, 0f, heightInInches, 0, PBW.toString(), calculationTypeName, isHeightCM, -1)
    }

    /**
     * Every value is saved as text except createdTimestamp, the current epoch milliseconds. Gender
     * and height unit are coded as 1 or 2, the other timestamp is left empty, and the sync and
     * deleted flags start at "0".
     */
    private fun saveInDB(selectedGender: Boolean, weightInKg: Float, heightInMeter: Float, ageValue: Int, ibwResult: String, calculationTypeName: String, isHeightCM: Boolean,
                         selectedWeightUnit: Int) {
        // The database adapter is shared through ConstantData; it is created and opened here only
        // the first time, and later saves reuse it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter!!.open()
        }

        val genderValue = if (isMale) 1 else 2
        val unitValue = if (isHeightCM) 1 else 2
        val createdTimeStamp = System.currentTimeMillis()
        val contentValues = ContentValues()
        contentValues.put("gender", "" + genderValue)
        contentValues.put("weight", "" + weightInKg)
        contentValues.put("height", "" + heightInMeter)
        contentValues.put("age", "" + ageValue)
        contentValues.put("ibw", "" + ibwResult)
        contentValues.put("calculationsType", calculationTypeName)
        contentValues.put("createdTimestamp", createdTimeStamp)
        contentValues.put("updatedTimestamp", "")
        contentValues.put("cm_ft", "" + unitValue)
        contentValues.put("kg_lb", "" + selectedWeightUnit)
        contentValues.put("isSync", "0")
        contentValues.put("isDeleted", "0")
        // The insert itself is left to DBStorage.setIBW, which takes the hosting activity as an
        // AppCompatActivity.
        DBStorage.setIBW(requireActivity() as AppCompatActivity, contentValues)
    }

}
