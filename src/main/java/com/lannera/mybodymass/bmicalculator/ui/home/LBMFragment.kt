/*
 * Shows a lean body mass screen where the user picks gender, height and weight, then computes and
 * stores an estimate. onViewCreated reads the saved unit and gender flags from preferences, fills
 * the two read-only fields and wires every click. From then on the texts of etCm and etKg are the
 * only record of the current height and weight, held in whichever units isHeightCM and isWeightKg
 * name. Unit taps rewrite that text in the new unit, plus/minus buttons and picker dialogs edit it
 * in place, and Calculate parses it back, converts to kg and cm, shows the result and hands a row
 * to DBStorage.setLBM.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.lannera.mybodymass.bmicalculator.databinding.FragmentLbmBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import java.util.Locale

class LBMFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    lateinit var binding:FragmentLbmBinding
    var isMale=true
    /**
     * When true, etCm holds whole centimetres such as "170"; when false it holds "ft.in" where the
     * part after the dot is a whole inch count, so "5.10" means 5 ft 10 in, not 5.1 ft.
     */
    var isHeightCM=true
    /**
     * When true, etKg holds kilograms, otherwise pounds; either may carry one decimal digit set by
     * the weight picker.
     */
    var isWeightKg=true
    /**
     * Shared by all three picker dialogs: each open replaces it, and OK or Cancel dismisses
     * whichever dialog the field points to at click time.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lbm, container, false)

        val root: View = binding.getRoot()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flags are read before the display calls below because each of those calls takes a
        // flag to decide the unit and text format.
        isHeightCM = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")
        isWeightKg = BMI_SharedPreference.getInstance(context).getBoolean("weight_kg_lb")
        isMale= ConstantData.bmiSharedPreference.getBoolean("gender")
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        displayWeight(isWeightKg)
        changeWeightUnit(isWeightKg)

        // The result row stays hidden until a calculation has run.
        setUIToDefaults()
        manageClicks()
    }

    private fun setUIToDefaults() {

        binding.llResult.visibility=View.GONE
    }

    /**
     * Dims the unselected option to 0.4 alpha and swaps the icon; it also writes this.isMale, so
     * the initial load and both gender clicks leave the field matching what is shown.
     */
    private fun displayGender(isMale: Boolean) {
        if(isMale) {
            binding.llMale.alpha=1.0f
            binding.llFeMale.alpha=0.4f
            this.isMale=true
            binding.imgMFicon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.male_new, null));

        }else {
            binding.llMale.alpha=0.4f
            binding.llFeMale.alpha=1.0f
            this.isMale=false
            binding.imgMFicon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.female_new, null));

        }

    }

    /**
     * In cm mode the first value of the pair is written as a whole number; in feet mode both
     * values are written as "first.second", so a pair of 5 and 7 gives "5.7". Disabling focus
     * keeps the keyboard away, so a tap reaches the click listener that opens a picker.
     */
    private fun displayHeight(isHeightCM: Boolean) {

        if(isHeightCM){
            var tempHeight=AppConstant.getHeightPair(requireContext()).first.toInt()
            binding.etCm.setText(""+tempHeight)
        }else{
            var tempHeight=AppConstant.getHeightPair(requireContext()).first.toInt()
            var tempInch=AppConstant.getHeightPair(requireContext()).second.toInt()
            binding.etCm.setText(""+tempHeight+"."+tempInch)
        }
        binding.etCm.setFocusable(false)
    }

    /**
     * Only recolours the labels, with colorPrimary on the active unit and light_gray on the other;
     * the text conversion happens in the click listeners.
     */
    private fun changeHeightUnit(isHeightCm: Boolean) {
        if (isHeightCm) {
            binding.tvCm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
            binding.tvFt.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.light_gray
                )
            )
        } else {
            binding.tvCm.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.light_gray
                )
            )
            binding.tvFt.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
        }
    }
    private fun changeWeightUnit(isWeightKg: Boolean) {
        if (isWeightKg) {
            binding.tvKg.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
            binding.tvLb.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.light_gray
                )
            )
        } else {
            binding.tvKg.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.light_gray
                )
            )
            binding.tvLb.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            )
        }
    }

    /**
     * Both branches write the same AppConstant.getCurrentWeight value unchanged; focus is disabled
     * for the same reason as the height field.
     */
    private fun displayWeight(isWeightKg: Boolean) {

        if(isWeightKg) {
            var tempWeight=AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText(""+tempWeight)
        }else {
            var tempWeight=AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText(""+tempWeight)
        }
        binding.etKg.setFocusable(false)
    }

    /**
     * Each gender tap hides the result row, so an LBM figure computed for the other gender is not
     * left on screen.
     */
    private fun manageClicks() {

        binding.llMale.setOnClickListener {
            isMale=true
            binding.llResult.visibility=View.GONE
            displayGender(isMale)
        }
        binding.llFeMale.setOnClickListener {
            isMale=false
            binding.llResult.visibility=View.GONE
            displayGender(isMale)
        }

        binding.btnCalculate.setOnClickListener {

           startCalculation()
        }

        // Acts only when switching away from feet. The "ft.in" text is split at the dot: "5.10"
        // gives ft "5" and ln "10", and text without a dot counts as 0 inches. The cm value is
        // written back as text.
        binding.tvCm.setOnClickListener {

            if(!isHeightCM){
                isHeightCM=true
                changeHeightUnit((isHeightCM))
                var tempHeight=binding.etCm.text.toString()
                var ft=tempHeight
                var ln="0"
                if(tempHeight.contains(".")) {
                    ft = tempHeight.split(".")[0]
                    ln = tempHeight.split(".")[1]
                }
                var selectedHeight=AppConstant.getHeightInCmFromFt(requireContext(),ft.toInt(),ln.toInt())
                binding.etCm.setText(""+selectedHeight)
            }

        }
        // Acts only when switching away from cm: the cm text goes through the helper, and the two
        // returned parts are truncated to Int and written as "ft.in", so 5 and 10 give "5.10".
        binding.tvFt.setOnClickListener {

            if(isHeightCM){
                isHeightCM=false
                changeHeightUnit(isHeightCM)
                var selectedHeight=AppConstant.getHeightInFtFromCm(requireContext(),binding.etCm.text.toString().toDouble())
                var ft=selectedHeight.first.toInt()
                var ln=selectedHeight.second.toInt()
                binding.etCm.setText(""+ft+"."+ln)
            }

        }
        // Tapping the unit already active does nothing, so the field is never converted twice;
        // otherwise the current value passes through the rounding conversion helper and replaces
        // the text.
        binding.tvKg.setOnClickListener {

            if(!isWeightKg){
                isWeightKg=true
                changeWeightUnit(isWeightKg)
                var selectedWeight=AppConstant.getWeightInKgFromLbRoundOff(requireContext(),binding.etKg.text.toString().toDouble())
                binding.etKg.setText(""+selectedWeight)
            }

        }
        binding.tvLb.setOnClickListener {

            if(isWeightKg){
                isWeightKg=false
                changeWeightUnit(isWeightKg)
                var selectedWeight=AppConstant.getWeightInLbFromKgRoundOff(requireContext(),binding.etKg.text.toString().toDouble())
                binding.etKg.setText(""+selectedWeight)
            }

        }

        // In cm mode the check comes before adding 1, so 300 becomes 301 and 301 stays, matching
        // the picker maximum. In feet mode the whole "ft.in" text is compared as a double: "8.11"
        // reads as 8.11, below 9, so it becomes "9.11", while "9.0" is blocked, keeping feet
        // within the picker's 2..9.
        binding.llHeightPlus.setOnClickListener {

            if(isHeightCM) {

                if (binding.etCm.text.toString().toDouble() < 301) {
                    var tempValue = binding.etCm.text.toString().toDouble() + 1
                    var newValue = tempValue.toInt()
                    binding.etCm.setText("" + newValue)
                }
            }else{
                if (binding.etCm.text.toString().toDouble() < 9) {
                    var newValue = stepFeet(binding.etCm.text.toString(), 1)
                    binding.etCm.setText("" + newValue)
                }
            }

        }

        // cm stops at 61 because only values above 61 are reduced. Feet steps down only from 3 or
        // more, so "3.4" becomes "2.4" and 2 is the lowest, as in the feet picker.
        binding.llHeightMinus.setOnClickListener {

            if(isHeightCM) {
                if (binding.etCm.text.toString().toDouble() > 61) {
                    var tempValue = binding.etCm.text.toString().toDouble() - 1
                    var newValue = tempValue.toInt()
                    binding.etCm.setText("" + newValue)
                }
            }else{
                if (binding.etCm.text.toString().toDouble() >= 3) {
                    var newValue = stepFeet(binding.etCm.text.toString(), -1)
                    binding.etCm.setText("" + newValue)
                }
            }

        }
        // Kilograms below 316 and pounds below 699 gain 1, so "315.5" kg becomes 316.5; the sum
        // goes through getDecimalValuesRoundingModeDown before it is shown.
        binding.llPlusWeight.setOnClickListener {

            if(isWeightKg){
                if (binding.etKg.text.toString().toDouble() < 316) {
                    var tempValue = binding.etKg.text.toString().toDouble() + 1
                    var newValue = AppConstant.getDecimalValuesRoundingModeDown(tempValue)
                    binding.etKg.setText("" + newValue)
                }

            }else {
                if (binding.etKg.text.toString().toDouble() < 699) {
                    var tempValue = binding.etKg.text.toString().toDouble() + 1
                    var newValue = AppConstant.getDecimalValuesRoundingModeDown(tempValue)
                    binding.etKg.setText("" + newValue)
                }
            }

        }
        // Kilograms step down only from 11 and pounds only from 23, so the lowest values reached
        // are 10.x and 22.x, matching the weight picker minimums.
        binding.llMinusWeight.setOnClickListener {

            if(isWeightKg) {
                if (binding.etKg.text.toString().toDouble() >= 11) {
                    var tempValue = binding.etKg.text.toString().toDouble() - 1
                    var newValue = AppConstant.getDecimalValuesRoundingModeDown(tempValue)
                    binding.etKg.setText("" + newValue)
                }
            }else{
                if (binding.etKg.text.toString().toDouble() >= 23) {
                    var tempValue = binding.etKg.text.toString().toDouble() -1
                    var newValue = AppConstant.getDecimalValuesRoundingModeDown(tempValue)
                    binding.etKg.setText("" + newValue)
                }
            }

        }

        // The picker is chosen by the unit active at tap time, so the dialog always matches the
        // format of the text it will overwrite.
        binding.etCm.setOnClickListener{
            if (isHeightCM) {
                openNumberPickerFor_CM()
            } else {
                openNumberPickerFor_FT_IN()
            }
        }
        binding.etKg.setOnClickListener{
             openNumberPickerFor_KG()
        }

    }

    /**
     * Changes only the feet part and keeps the inch text: "5.7" with step 1 gives "6.7", and "5"
     * gives "6.0". The part before the dot must be integer text or toInt throws
     * NumberFormatException.
     */
    private fun stepFeet(text: String, step: Int): String {
        val parts = text.split(".")
        val inch = if (parts.size > 1) parts[1] else "0"
        return "" + (parts[0].toInt() + step) + "." + inch
    }

    /**
     * Reads both fields, converts weight to kg (pounds go through the rounding helper) and height
     * to metres, then passes the height back through meterToCm, because both formulas take
     * centimetres. In cm mode "180" becomes 1.8f. Feet text is split exactly as in the tvCm
     * listener. The toast appears once the calculation and save calls have returned.
     */
    private fun startCalculation() {


        var weightInKg=0.0
        var heightInMeter=0.0f
        if(isWeightKg){
            weightInKg=(binding.etKg.text.toString().toDouble())
        }else{
            weightInKg=AppConstant.getWeightInKgFromLbRoundOff(requireContext(),(binding.etKg.text.toString().toDouble()))
        }
        if(isHeightCM){
            heightInMeter=(binding.etCm.text.toString().toFloat()/100)
        }else{
            var tempHeight=binding.etCm.text.toString()
            var ft=tempHeight
            var ln="0"
            if(tempHeight.contains(".")) {
                ft = tempHeight.split(".")[0]
                ln = tempHeight.split(".")[1]
            }
            // The helper's cm result is turned into text, parsed as Float and divided by 100 to
            // get metres.
            heightInMeter=(""+AppConstant.getHeightInCmFromFt(requireContext(),ft.toInt(),ln.toInt())).toFloat()/100
        }

        if(isMale)
            calculateLBMForMale(weightInKg,AppConstant.meterToCm(heightInMeter))
        else
            calculateLBMForFemale(weightInKg,AppConstant.meterToCm(heightInMeter))
        Toast.makeText(requireContext(), ""+resources.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()


    }

    /**
     * The 61..301 range matches the plus and minus bounds. value starts as the field's whole
     * number, so pressing OK without scrolling writes the current height back; "170" stays 170.
     */
    private fun openNumberPickerFor_CM() {

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dailog_single_number_picker, null)
        val mCmNumberPicker = dialogView.findViewById<com.shawnlin.numberpicker.NumberPicker>(
            R.id.number_picker_cm
        )
        val okButton = dialogView.findViewById<Button>(R.id.btn_ok)
        val cancelButton = dialogView.findViewById<Button>(R.id.btn_cancel)

        var tvDefualt = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvDefualt.visibility = View.VISIBLE
        tvDefualt.text = getString(R.string.str_average) + "152"
        mCmNumberPicker.setWrapSelectorWheel(true)
        mCmNumberPicker.setMinValue(61)
        mCmNumberPicker.setMaxValue(301)
        mCmNumberPicker.setValue(0)
        mCmNumberPicker.setValue(binding.etCm.text.toString().toDouble().toInt())
        mCmNumberPicker.setFadingEdgeEnabled(true)
        mCmNumberPicker.setScrollerEnabled(true)

        var value: Int = binding.etCm.text.toString().toDouble().toInt()
        mCmNumberPicker.setOnClickListener {
            Log.d("Height", "Click on current value")
        }

        mCmNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            value = picker.value
        }
        // Writes the last picked value as plain integer text, the format cm mode expects.
        okButton.setOnClickListener {
            binding.etCm.setText("" + value)
            dialog?.dismiss()
        }
        cancelButton.setOnClickListener {
            dialog?.dismiss()
        }
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this.activity)
        builder.setView(dialogView)
        builder.setTitle(R.string.str_height);
        builder.setCancelable(true);
        dialog = builder.create()
        dialog!!.show()

    }

    private fun openNumberPickerFor_FT_IN() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dailog_double_number_picker, null)
        var tvDefualt = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvDefualt.visibility = View.VISIBLE
        tvDefualt.text = getString(R.string.str_average) + "5.0"
        val mFeetNumberPicker = dialogView.findViewById<com.shawnlin.numberpicker.NumberPicker>(
            R.id.number_picker_ft
        )
        val mInchNumberPicker = dialogView.findViewById<com.shawnlin.numberpicker.NumberPicker>(
            R.id.number_picker_in
        )
        val okButton = dialogView.findViewById<Button>(R.id.btn_ok)
        val cancelButton = dialogView.findViewById<Button>(R.id.btn_cancel)
        mFeetNumberPicker.setMinValue(2)
        mFeetNumberPicker.setMaxValue(9)
        var feetValue=binding.etCm.text.toString().toDouble().toInt()
        mFeetNumberPicker.setValue(feetValue)
        mFeetNumberPicker.setFadingEdgeEnabled(true);
        mFeetNumberPicker.setScrollerEnabled(true)
        mFeetNumberPicker.setWrapSelectorWheel(true)
        mFeetNumberPicker.setOnClickListener {
            Log.d("Height", "Click on current value")
        }

        mFeetNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            feetValue = picker.value
        }


        // The inch picker covers 0 to 11, matching the inch part after the dot that the
        // field uses.
        mInchNumberPicker.setMinValue(0)
        mInchNumberPicker.setMaxValue(11)
        var inchValue = 0
        if (binding.etCm.text.toString().contains(".")) {
            val tempInch = ConstantData.getDecimalFromString(binding.etCm.text.toString())
            inchValue=tempInch
        }
        mInchNumberPicker.setValue(inchValue)
        mInchNumberPicker.setFadingEdgeEnabled(true)
        mInchNumberPicker.setScrollerEnabled(true)
        mInchNumberPicker.setWrapSelectorWheel(true)
        mInchNumberPicker.setOnClickListener {
            Log.d("Height", "Click on current value")
        }

        mInchNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            inchValue = picker.value
        }

        okButton.setOnClickListener {
            val selectedValue = "$feetValue.$inchValue"
            binding.etCm.setText("" + selectedValue)
            dialog!!.dismiss()
        }
        cancelButton.setOnClickListener { dialog!!.dismiss() }

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this.activity)
        builder.setView(dialogView)
        builder.setTitle(R.string.str_height);
        builder.setCancelable(true);
        dialog = builder.create()
        dialog!!.show()
    }

    /**
     * Reuses the two-wheel layout: the feet wheel holds the whole weight and the inch wheel a
     * single decimal digit from 0 to 9. The whole-number ranges, 10..316 for kg and 22..699 for
     * lb, match the plus and minus bounds. weightInKg and weightInLb start equal, and only the one
     * for the current unit is updated and read.
     */
    private fun openNumberPickerFor_KG() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dailog_double_number_picker, null)
        val mKgNumberPicker = dialogView.findViewById<com.shawnlin.numberpicker.NumberPicker>(
            R.id.number_picker_ft
        )
        val mGramsNumberPicker = dialogView.findViewById<com.shawnlin.numberpicker.NumberPicker>(
            R.id.number_picker_in
        )
        val okButton = dialogView.findViewById<Button>(R.id.btn_ok)
        val cancelButton = dialogView.findViewById<Button>(R.id.btn_cancel)
        mGramsNumberPicker.setVisibility(View.VISIBLE)
        var tvDefualt = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvDefualt.visibility = View.VISIBLE
        val tempWeightGram: Int = ConstantData.getDecimalFromString(binding.etKg.text.toString())
        var weightInKg=binding.etKg.text.toString().toDouble().toInt()
        var weightInLb=binding.etKg.text.toString().toDouble().toInt()
        var weightInGram=tempWeightGram
        var tempFtInch=tempWeightGram
        if(isWeightKg){
            mKgNumberPicker.setMinValue(10)
            mKgNumberPicker.setMaxValue(316)
            mGramsNumberPicker.setMinValue(0)
            mGramsNumberPicker.setMaxValue(9)
            tvDefualt.text= getString(R.string.str_average)+"60.0"
        }  else {
            mKgNumberPicker.setMinValue(22)
            mKgNumberPicker.setMaxValue(699)
            mGramsNumberPicker.setMinValue(0) // 0 - 9
            mGramsNumberPicker.setMaxValue(9)
            tvDefualt.text= getString(R.string.str_average)+"132.3"
        }
        mKgNumberPicker.setFadingEdgeEnabled(true)
        mKgNumberPicker.setScrollerEnabled(true)
        mKgNumberPicker.setWrapSelectorWheel(true)

        mKgNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e(
                "Height", String.format(
                    Locale.US,
                    "oldVal: %d, newVal: %d",
                    oldVal,
                    newVal
                )
            )
            if(isWeightKg){
                weightInKg=picker.value

            }else {
                weightInLb=picker.value
            }

        }
        mGramsNumberPicker.setFadingEdgeEnabled(true)
        mGramsNumberPicker.setScrollerEnabled(true)
        mGramsNumberPicker.setWrapSelectorWheel(true)
        mGramsNumberPicker.setOnClickListener {
            Log.d(
                "Height",
                "Click on current value"
            )
        }

        mGramsNumberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e(
                "Height", String.format(
                    Locale.US,
                    "oldVal: %d, newVal: %d",
                    oldVal,
                    newVal
                )
            )
            if(isWeightKg){
                weightInGram=picker.value
            }else {
                tempFtInch=picker.value
            }

        }
        // Joins the whole part and the digit, so 72 and 5 give "72.5" and the field shows 72.5. If
        // parsing fails, the exception is logged, the field keeps its old text and the dialog is
        // still dismissed.
        okButton.setOnClickListener {
            try {
                if (isWeightKg) {
                    val temValue = weightInKg.toString() +"." + weightInGram
                    binding.etKg.setText("" + temValue.toDouble())
                } else {
                    val temValue = weightInLb.toString() +"." + tempFtInch
                    binding.etKg.setText("" + temValue.toDouble())
                }
            } catch (e: Exception) {
                AppLog.e(" openNumberPickerFor_KG $e")
            }
            dialog!!.dismiss()
        }
        cancelButton.setOnClickListener { dialog!!.dismiss() }

        // The wheels start at the field's whole part and decimal digit, the same numbers the local
        // variables already hold, so OK without scrolling writes back the current weight.
        mKgNumberPicker.value = binding.etKg.text.toString().toDouble().toInt()
        mGramsNumberPicker.value = tempWeightGram

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this.activity)
        builder.setView(dialogView)
        builder.setCancelable(true)
        builder.setTitle(R.string.str_Weight)
        dialog = builder.create()
        dialog!!.show()
    }


    /**
     * With 80 kg and 180 cm: 0.407 × 80 = 32.56 and 0.267 × 180 = 48.06; minus 19.2 gives 61.42,
     * shown as "61.42  kg". The unrounded toString form is saved, with age fixed at 0.
     */
    private fun calculateLBMForMale(weightInKg: Double, heightInCM: Float) {


        Log.e("weightInKg==>",""+weightInKg)
        Log.e("heightInMeter==>",""+heightInCM)
        var lbm=0.0;
        lbm=(0.407 * ( weightInKg) +(0.267 * (heightInCM)) -19.2)

        binding.tvResult.setText("%.2f".format(lbm) + "  kg")
        binding.llResult.visibility=View.VISIBLE
        saveInDB(isMale,weightInKg,heightInCM,0,lbm.toString(),isHeightCM, isWeightKg)
    }

    /**
     * With 60 kg and 160 cm: 0.252 × 60 = 15.12 and 0.473 × 160 = 75.68; minus 48.3 gives 42.5,
     * shown as "42.50  kg". The full value is saved as in the male path.
     */
    private fun calculateLBMForFemale(weightInKg1: Double, heightInCM: Float) {

        Log.e("weightInKg==>",""+weightInKg1)
        Log.e("heightInCM==>",""+heightInCM)
        var lbm=(0.252 * ( weightInKg1) +(0.473 * (heightInCM)) -48.3)

        binding.tvResult.setText("%.2f".format(lbm) + "  kg")
        binding.llResult.visibility=View.VISIBLE
        saveInDB(isMale,weightInKg1,heightInCM,0,lbm.toString(),isHeightCM, isWeightKg)
    }

    /**
     * Opens the shared adapter in ConstantData on first use. Each boolean is stored as 1 for true
     * and 2 for false. Height is truncated, so 175.9f is stored as "175". Weight and height are
     * always kg and cm, whatever units are on screen, and cm_ft and kg_lb record the displayed
     * units. Every value is stored as text except createdTimestamp, a millisecond Long. isSync and
     * isDeleted start at "0".
     */
    private fun saveInDB(
        ismale: Boolean,
        weightInKg: Double,
        heightInCM: Float,
        ageLBM: Int,
        lbm: String,
        CMorFT: Boolean,
        KgOrLB: Boolean
    ) {
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter.open()
        }
        val _gender = if (ismale) 1 else 2
        val mCMorFt = if (CMorFT) 1 else 2
        val mKgOrLB = if (KgOrLB) 1 else 2
        val createdTimestamp = System.currentTimeMillis()

        val values = ContentValues()
        values.put("gender", "" + _gender)
        values.put("height", "" + heightInCM.toInt())
        values.put("weight", "" + weightInKg)
        values.put("age", "" + ageLBM)
        values.put("lbm", "" + lbm)
        values.put("createdTimestamp", createdTimestamp)
        values.put("updatedTimestamp", "")
        values.put("cm_ft", "" + mCMorFt)
        values.put("kg_lb", "" + mKgOrLB)
        values.put("isSync", "0")
        values.put("isDeleted", "0")
        DBStorage.setLBM(requireActivity() as AppCompatActivity, values)
    }

}
