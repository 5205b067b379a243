/*
 * Shows a body-fat-percentage screen where the user sets age, gender, height and weight, then
 * estimates body fat from BMI and age, highlights the matching category row and saves a record.
 * onViewCreated loads the saved units, gender, age, height and weight into the binding, then
 * manageClicks wires every listener. Height and weight exist only as text in etCm and etKg, and
 * the isHeightCM and isWeightKg fields say how that text is read. Because of that, each unit
 * toggle converts the text in place, and each stepper or picker dialog writes back in the current
 * unit. startCalculation turns the text into kilograms and meters and calls the gender-specific
 * method, which draws the result and category rows and then calls saveInDBStorage.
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.database.DBStorage
import com.lannera.mybodymass.bmicalculator.databinding.FragmentBfpBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.shawnlin.numberpicker.NumberPicker
import java.util.Locale
import kotlin.math.roundToInt

class BFPFragment : Fragment() {


    /**
     * Set in onCreateView from the fragment_bfp layout. Every other method reads its views through
     * it, so none of them may run before onCreateView.
     */
    lateinit var binding: FragmentBfpBinding
    /**
     * The picker dialog most recently built by one of the openNumberPicker methods. The OK and
     * Cancel handlers dismiss whatever this holds at click time, so opening a new picker replaces
     * the reference.
     */
    private var dialog: AlertDialog? = null
    /**
     * The current gender choice. It decides between calculateBfpForMale and calculateBfpForFemale,
     * and it is saved as 1 for true and 2 for false.
     */
    var isMale = true
    /**
     * True means etCm holds whole centimeters. False means it holds feet and inches written as
     * feet.inches, where the part after the dot counts inches, so "5.10" is 5 ft 10 in and not a
     * decimal feet value.
     */
    var isHeightCM = true
    /**
     * True means etKg holds kilograms and false means pounds; in both cases the text is a decimal
     * number.
     */
    var isWeightKg = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the returned root is attached by the fragment
        // machinery.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bfp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first so the result panel is hidden before any values are filled in.
        initUI()
        // The unit flags must be read before displayHeight and displayWeight, because those
        // methods format the text according to them. Gender is read through a separate
        // shared-preference instance held in ConstantData.
        isHeightCM = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")
        isWeightKg = BMI_SharedPreference.getInstance(context).getBoolean("weight_kg_lb")
        isMale = ConstantData.bmiSharedPreference.getBoolean("gender")
        // The display methods fill the fields and the change methods only recolor the unit labels.
        // Listeners are attached last, after both fields hold the numeric text that the listeners
        // parse.
        displayAge()
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        displayWeight(isWeightKg)
        changeWeightUnit(isWeightKg)
        manageClicks()


    }

    private fun initUI() {
        // The result area stays hidden until a calculation fills it.
        binding.llResult.visibility = View.GONE


    }

    private fun displayAge() {
        // The stored age from AppConstant seeds the age picker. Both calculate methods later read
        // the picker back as the age term.
        val age = AppConstant.getAge(requireContext())
        binding.agePicker.value = age
    }

    private fun displayGender(isMale: Boolean) {
        if (isMale) {//Male
            // The unselected gender is dimmed to 40 percent opacity and the icon is swapped. The
            // isMale field is also set here, so calling this with a flag is enough to change the
            // mode.
            binding.llMale.setAlpha(1f)
            binding.llFeMale.setAlpha(0.4f)
            this.isMale = true
            binding.imgMFicon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.male_new, null
                )
            )
        } else {
            binding.llMale.setAlpha(0.4f)
            binding.llFeMale.setAlpha(1f)
            this.isMale = false
            binding.imgMFicon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.female_new,
                    null
                )
            )
        }
    }

    private fun displayHeight(isHeightCM: Boolean) {
        if (isHeightCM) {

            // In cm mode only the first element of AppConstant.getHeightPair is shown. In ft mode
            // the pair is joined as feet.inches, so 5 and 7 become "5.7".
            val h = AppConstant.getHeightPair(requireContext())
            var value = h.first
            binding.etCm.setText("" + value)
        } else {
            val h = AppConstant.getHeightPair(requireContext())
            var Feet = h.first
            var inches = h.second
            binding.etCm.setText("" + Feet + "." + inches)
        }
        // With focus disabled the field cannot be typed into. It changes only through the
        // steppers, the unit toggles and the picker dialogs opened by its click listener.
        binding.etCm.setFocusable(false)
    }

    private fun changeHeightUnit(isHeightCm: Boolean) {
        // Only the label colors change here: the active height unit gets the primary color and the
        // other gets light gray. Neither etCm nor isHeightCM is touched.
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
        // Colors the weight unit labels the same way as changeHeightUnit; etKg and isWeightKg are
        // left unchanged.
        if (isWeightKg) {
            binding.tvKg.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            binding.tvLb.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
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

    private fun displayWeight(isWeightKg: Boolean) {
        if (isWeightKg) {
            val kg = AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText("$kg")
        } else {
            val kg = AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText("$kg")
        }
        // Focus is disabled for the same reason as etCm, so edits go through the weight steppers
        // and the weight picker.
        binding.etKg.setFocusable(false)
    }

    private fun manageClicks() {
        // Choosing a gender clears the shown result and its category rows, which were computed
        // with the other formula. A new calculation is needed to show them again.
        binding.llMale.setOnClickListener {
            isMale = true
            binding.llResult.visibility = View.GONE
            binding.llCategory.removeAllViews()
            displayGender(isMale)
        }
        binding.llFeMale.setOnClickListener {
            isMale = false
            binding.llResult.visibility = View.GONE
            binding.llCategory.removeAllViews()
            displayGender(isMale)
        }

        // A calculation also writes a record through saveInDBStorage, so each press stores one
        // entry.
        binding.btnCalculate.setOnClickListener {
            startCalculation()
        }

        binding.tvCm.setOnClickListener {
            // The conversion runs only when switching away from the other unit; tapping the unit
            // that is already active does nothing.
            if (!isHeightCM) {
                isHeightCM = true
                changeHeightUnit(isHeightCM)

                val height = binding.etCm.text.toString()

                var f = "0"
                var inc = "0"
                // The text is split at the dot into feet and inches, and text without a dot gets
                // zero inches. For "5.10", f is 5 and inc is 10, and
                // AppConstant.getHeightInCmFromFt turns those into centimeters.
                if (height.contains(".")) {
                    f = height.split(".")[0]
                    inc = height.split(".")[1]
                } else {
                    f = height
                    inc = "0"
                }

                val centi = AppConstant.getHeightInCmFromFt(
                    requireContext(), f.toInt(), inc.toInt()
                )
                binding.etCm.setText("" + centi)

            }
        }
        binding.tvFt.setOnClickListener {
            if (isHeightCM) {
                isHeightCM = false
                changeHeightUnit(isHeightCM)
                val height = binding.etCm.text.toString()
                // The current centimeters go through AppConstant.getHeightInFtFromCm, which
                // returns feet and inches as a pair. The pair is then written back in the
                // feet.inches form that the other height code parses.
                val h = AppConstant.getHeightInFtFromCm(requireContext(), height.toDouble())
                var Feet = h.first
                var inches = h.second
                binding.etCm.setText("" + Feet + "." + inches)
            }
        }

        binding.tvKg.setOnClickListener {
            if (!isWeightKg) {
                isWeightKg = true
                changeWeightUnit(isWeightKg)
                // Pounds are turned back into kilograms with
                // AppConstant.getWeightInKgFromLbRoundOff, and the helper's result replaces the
                // text.
                val weight = binding.etKg.text.toString()
                var value = AppConstant.getWeightInKgFromLbRoundOff(
                    requireContext(),
                    weight.toDouble()
                )
                binding.etKg.setText("" + value)
            }
        }
        binding.tvLb.setOnClickListener {
            if (isWeightKg) {
                isWeightKg = false
                changeWeightUnit(isWeightKg)
                // Kilograms are turned into pounds with AppConstant.getWeightInLbFromKgRoundOff.
                // The conversion starts from the text already shown, not from a stored value.
                val weight = binding.etKg.text.toString()
                var value = AppConstant.getWeightInLbFromKgRoundOff(
                    requireContext(),
                    weight.toDouble()
                )
                binding.etKg.setText("" + value)
            }
        }
        binding.llPlus.setOnClickListener {
            if (isHeightCM) {
                // In cm mode the stepper adds 1 and truncates to a whole number. The < 301 check
                // keeps the result at most 301, the cm picker maximum: 300 becomes 301 and 301
                // stays.
                if (binding.etCm.text.toString().toDouble() < 301) {
                    val cm = binding.etCm.text.toString().toDouble() + 1
                    binding.etCm.setText("" + cm.toInt())
                }
            } else {
                // In ft mode, adding 1 raises the feet and keeps the inches: 5.7 becomes 6.7.
                // Stepping up stops at 9, the feet picker maximum.
                if (binding.etCm.text.toString().toDouble() < 9) {
                    stepFeet(1)
                }
            }
        }
        binding.llMinus.setOnClickListener {
            if (isHeightCM) {
                // In cm mode the > 61 check stops at 61, the cm picker minimum: 62 becomes 61 and
                // 61 stays.
                if (binding.etCm.text.toString().toDouble() > 61) {
                    val cm = binding.etCm.text.toString().toDouble() - 1
                    binding.etCm.setText("" + cm.toInt())
                }
            } else {
                // In ft mode the >= 3 check keeps the feet at least 2, the feet picker minimum.
                // For example, "3.4" becomes "2.4", while "2.11" stays because 2.11 is below 3.
                if (binding.etCm.text.toString().toDouble() >= 3) {
                    stepFeet(-1)
                }
            }
        }
        binding.llPlusWeight.setOnClickListener {
            // The weight stepper is capped by < 316 in kg and < 699 in lb, matching the weight
            // picker maximums. Each new value passes through
            // AppConstant.getDecimalValuesRoundingModeDown before it is shown.
            if (isWeightKg) {
                if (binding.etKg.text.toString().toDouble() < 316) {
                    val kg = binding.etKg.text.toString().toDouble() + 1
                    val value = AppConstant.getDecimalValuesRoundingModeDown(kg)
                    binding.etKg.setText("" + value)
                }
            } else {
                if (binding.etKg.text.toString().toDouble() < 699) {
                    val kg = binding.etKg.text.toString().toDouble() + 1
                    val value = AppConstant.getDecimalValuesRoundingModeDown(kg)
                    binding.etKg.setText("" + value)
                }
            }
        }

        binding.llMinusWeight.setOnClickListener {
            if (isWeightKg) {
                // The >= 11 kg and >= 23 lb checks keep whole-number weights at or above 10 kg and
                // 22 lb, the weight picker minimums. For example, 11 becomes 10 and 10 stays.
                if (binding.etKg.text.toString().toDouble() >= 11) {
                    val weight = binding.etKg.text.toString().toDouble() - 1
                    val value = AppConstant.getDecimalValuesRoundingModeDown(weight)
                    binding.etKg.setText("" + value)
                }
            } else {
                if (binding.etKg.text.toString().toDouble() >= 23) {
                    val weight = binding.etKg.text.toString().toDouble() - 1
                    val value = AppConstant.getDecimalValuesRoundingModeDown(weight)
                    binding.etKg.setText("" + value)
                }
            }
        }


        binding.etCm.setOnClickListener {
            // The height field opens the picker for the current unit, whereas the weight picker
            // branches on the unit by itself.
            if (isHeightCM) {
                openNumberPickerForCm()
            } else {
                openNumberPickerForFTIN()
            }

        }
        binding.etKg.setOnClickListener {
            openNumberPickerForKG()
        }
    }


    /**
     * Adds delta to the feet before the dot and keeps the inches text as it is. Text without a dot
     * gains ".0", so "5" plus 1 gives "6.0". Callers check the bounds before calling.
     */
    private fun stepFeet(delta: Int) {
        val parts = binding.etCm.text.toString().split(".")
        val inches = if (parts.size > 1) parts[1] else "0"
        binding.etCm.setText("" + (parts[0].toInt() + delta) + "." + inches)
    }

    private fun startCalculation() {
        val weightInKg = if (isWeightKg) {
            binding.etKg.text.toString().toDouble()
        } else {
            AppConstant.getWeightInKgFromLbRoundOff(
                requireContext(), binding.etKg.text.toString().toDouble()
            )
        }

        // In cm mode, dividing by 100 gives meters, so 175 gives 1.75. In ft mode, the whole part
        // of the text is taken as feet and ConstantData.getDecimalFromString of the same text as
        // inches; each is converted by AppConstant and the two are summed.
        val heightInMeter =
            if (isHeightCM) binding.etCm.text.toString().toFloat() / 100 else AppConstant.feetTOMeter(
                binding.etCm.text.toString().toFloat().toInt()
            ).plus(
                AppConstant.inchTOMeter(ConstantData.getDecimalFromString(binding.etCm.text.toString()))
            )

        // The gender method draws the result and saves the record, so the toast below appears
        // after the save call has returned.
        if (isMale) {
            calculateBfpForMale(weightInKg, heightInMeter)
        } else {
            calculateBfpForFemale(weightInKg, heightInMeter)
        }
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.saved_successfully),
            Toast.LENGTH_SHORT
        ).show()

    }

    private fun openNumberPickerForCm() {
        val builder: AlertDialog.Builder
        val layoutInflater = layoutInflater
        // Shows one cm wheel. CM starts at the current text truncated to an int and changes only
        // through the value listener, so pressing OK without scrolling writes the truncated value
        // back.
        val view: View = layoutInflater.inflate(R.layout.dailog_single_number_picker, null)
        val numberPickerCM: NumberPicker = view.findViewById(R.id.number_picker_cm)
        val btnOk: Button = view.findViewById(R.id.btn_ok)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)

        val tvText = view.findViewById<TextView>(R.id.tvDefault)
        tvText.visibility = View.VISIBLE
        tvText.text = getString(R.string.str_average) + "152"
        numberPickerCM.setWrapSelectorWheel(true)
        // The range of 61 to 301 cm matches the stepper bounds in manageClicks, and the current
        // value is assigned after the range is set.
        numberPickerCM.minValue = 61
        numberPickerCM.maxValue = 301
        numberPickerCM.value = 0
        numberPickerCM.value = binding.etCm.text.toString().toDouble().toInt()
        numberPickerCM.isFadingEdgeEnabled = true
        numberPickerCM.isScrollerEnabled = true
        var CM = binding.etCm.text.toString().toDouble().toInt()

        numberPickerCM.setOnClickListener { Log.d("Height", "Click on current value") }
        numberPickerCM.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            CM = picker.value
        }
        // OK writes the last picked value, while Cancel leaves etCm as it was.
        btnOk.setOnClickListener {
            binding.etCm.setText("" + CM)
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        btnCancel.setOnClickListener {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }
        builder = AlertDialog.Builder(activity)
        builder.setView(view)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        // Kept in the dialog field so the button handlers above, which are created before the
        // dialog exists, can dismiss it when pressed.
        dialog = builder.create()
        dialog?.show()
    }

    private fun openNumberPickerForFTIN() {
        val builder: AlertDialog.Builder
        val layoutInflater = layoutInflater
        // Uses two wheels, feet from 2 to 9 and inches from 0 to 11, both seeded from the current
        // feet.inches text. OK joins them as Ft.In, so 5 and 10 give "5.10".
        val dialogView = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)
        val tvText = dialogView.findViewById<TextView>(R.id.tvDefault)
        tvText.visibility = View.VISIBLE
        tvText.text = getString(R.string.str_average) + "5.0"
        val numberPickerFt: NumberPicker =
            dialogView.findViewById<NumberPicker>(R.id.number_picker_ft)
        val numberPickerIn: NumberPicker =
            dialogView.findViewById<NumberPicker>(R.id.number_picker_in)
        val btnOk: Button = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnCancel: Button = dialogView.findViewById<Button>(R.id.btn_cancel)


        numberPickerFt.minValue = 2
        numberPickerFt.maxValue = 9
        // The whole part of the text, for example 5 from "5.7", seeds both the feet wheel and Ft.
        numberPickerFt.value = binding.etCm.text.toString().toDouble().toInt()
        numberPickerFt.isFadingEdgeEnabled = true
        numberPickerFt.isScrollerEnabled = true
        numberPickerFt.wrapSelectorWheel = true
        var Ft = binding.etCm.text.toString().toDouble().toInt()

        numberPickerFt.setOnClickListener { Log.d("Height", "Click on current value") }
        numberPickerFt.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            Ft = picker.value
        }
        numberPickerIn.minValue = 0
        numberPickerIn.maxValue = 11
        var In = 0
        // Without a dot the inches start at 0; otherwise ConstantData.getDecimalFromString
        // supplies the starting value.
        if (binding.etCm.text.toString().contains(".")) {
            In = ConstantData.getDecimalFromString(binding.etCm.text.toString())
        }
        numberPickerIn.value = In
        numberPickerIn.isFadingEdgeEnabled = true
        numberPickerIn.isScrollerEnabled = true
        numberPickerIn.wrapSelectorWheel = true

        numberPickerIn.setOnClickListener { Log.d("Height", "Click on current value") }
        numberPickerIn.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            In = picker.value
        }
        btnOk.setOnClickListener {
            binding.etCm.setText("" + Ft + "." + In)
            // dialog is assigned below, before the dialog is shown, so it is set by the time a
            // button can be pressed.
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener { dialog!!.dismiss() }
        builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    private fun openNumberPickerForKG() {
        val builder: AlertDialog.Builder
        val layoutInflater = layoutInflater
        // Borrows the double picker layout: the ft wheel holds the whole kilograms or pounds, and
        // the in wheel holds one decimal digit from 0 to 9.
        val view: View = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)

        val numberPickerKg = view.findViewById<NumberPicker>(R.id.number_picker_ft)
        val numberPickerGram = view.findViewById<NumberPicker>(R.id.number_picker_in)
        val btnOk: Button = view.findViewById(R.id.btn_ok)
        val btnCancel: Button = view.findViewById(R.id.btn_cancel)
        numberPickerGram.visibility = View.VISIBLE
        val tvText = view.findViewById<TextView>(R.id.tvDefault)
        tvText.visibility = View.VISIBLE

        // Each part has two copies split by unit. kgTemp and weightGramTemp are updated and
        // written in kg mode, while kg and weightGram are used in lb mode. All four start from the
        // current etKg text, so pressing OK without scrolling rewrites the starting value.
        val decimalFromString = ConstantData.getDecimalFromString(binding.etKg.text.toString())
        var kg = binding.etKg.text.toString().toDouble().toInt()
        var kgTemp = binding.etKg.text.toString().toDouble().toInt()
        var weightGram = decimalFromString
        var weightGramTemp = decimalFromString
        // The wheel ranges match the stepper limits: 10 to 316 kg, or 22 to 699 lb.
        if (isWeightKg) {
            numberPickerKg.minValue = 10;
            numberPickerKg.maxValue = 316;
            numberPickerGram.minValue = 0;
            numberPickerGram.maxValue = 9;
            tvText.text = getString(R.string.str_average) + "60.0"
        } else {
            numberPickerKg.minValue = 22;
            numberPickerKg.maxValue = 699;
            numberPickerGram.minValue = 0;
            numberPickerGram.maxValue = 9;
            tvText.text = getString(R.string.str_average) + "132.3"
        }
        numberPickerKg.isFadingEdgeEnabled = true
        numberPickerKg.isScrollerEnabled = true
        numberPickerKg.wrapSelectorWheel = true
        numberPickerKg.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            if (isWeightKg) {
                kgTemp = picker.value
            } else {
                kg = picker.value
            }
        }
        numberPickerGram.isFadingEdgeEnabled = true
        numberPickerGram.isScrollerEnabled = true
        numberPickerGram.wrapSelectorWheel = true
        numberPickerGram.setOnClickListener { Log.d("Height", "Click on current value") }
        numberPickerGram.setOnValueChangedListener { picker, oldVal, newVal ->
            val text = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", text)
            if (isWeightKg) {
                weightGramTemp = picker.value
            } else {
                weightGram = picker.value
            }

        }

        // OK rebuilds the number from its parts, so 70 and 5 give "70.5", parsed as 70.5. A parse
        // failure is logged and the field keeps its old text, but the dialog closes either way.
        btnOk.setOnClickListener {
            try {
                if (isWeightKg) {
                    binding.etKg.setText("" + ("" + kgTemp + "." + weightGramTemp).toDouble())
                } else {
                    binding.etKg.setText("" + ("" + kg + "." + weightGram).toDouble())
                }

            } catch (e: Exception) {
                AppLog.e(
                    " openNumberPickerFor_KG "
                            + e
                )
            }
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener { dialog!!.dismiss() }

        // The starting wheel values are the whole part of etKg and the digit from
        // ConstantData.getDecimalFromString, assigned after both listeners are attached.
        numberPickerKg.value = binding.etKg.text.toString().toDouble().toInt()
        numberPickerGram.value = decimalFromString

        builder = AlertDialog.Builder(activity)
        builder.setView(view)
        builder.setCancelable(true)
        builder.setTitle(R.string.str_Weight)
        dialog = builder.create()
        dialog?.show()
    }

    private fun calculateBfpForMale(weightInKg: Double, heightInMeter: Float) {
        val age = binding.agePicker.value
        // BMI is kilograms divided by meters squared. The estimate is 1.2 times BMI plus 0.23
        // times age, minus 16.2. For example, 70 kg, 1.75 m and age 30 give a BMI of about 22.86
        // and bfp of about 18.13, shown as 18%.
        val bmi = weightInKg / (heightInMeter * heightInMeter)
        val bfp = (1.2 * bmi) + (0.23 * age) - 16.2
        Log.e("age==>", "" + age)
        Log.e("weightInKg==>", "" + weightInKg)
        Log.e("heightInMeter==>", "" + heightInMeter)
        Log.e("bfp==>", "" + bfp)
        Log.e("bmi==>", "" + bmi)
        binding.tvResult.setText("" + bfp.roundToInt() + "%")

        val bfpCategory = resources.getStringArray(R.array.BfpCategory)
        val bfpCategoryValueMale = resources.getStringArray(R.array.BfpCategoryValueMale)


        // The rounded whole value picks the category, so the gaps between ranges (such as 5 to 6)
        // never matter, and every rounded value from 2 upward matches one row. The 18 from the
        // example lands in row 3. A value below 2 matches no row, leaving the saved name and value
        // empty.
        var bfpInInt = bfp.roundToInt().toDouble()
        var selectedName = ""
        var selectedValue = ""
        binding.llResult.visibility = View.VISIBLE
        binding.llCategory.removeAllViews()

        // One row is inflated for each BfpCategory entry and labeled with the matching
        // BfpCategoryValueMale entry, so that array must be at least as long. Only rows 0 to 4 can
        // be highlighted.
        for (i in bfpCategory.indices) {

            val inflater =
                requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val llCategory: LinearLayoutCompat =
                inflater.inflate(
                    R.layout.layout_bfp_category,
                    null
                ) as LinearLayoutCompat

            var tvName = llCategory.findViewById<TextView>(R.id.tvName)
            var tvValue = llCategory.findViewById<TextView>(R.id.tvValue)

            tvName.text = bfpCategory[i]
            tvValue.text = bfpCategoryValueMale[i]
            binding.llCategory.addView(llCategory)

            // The matching row gets the primary background with white text, and its name and value
            // are kept for saving.
            when (i) {
                0 -> {
                    if (bfpInInt in 2.0..5.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                1 -> {
                    if (bfpInInt in 6.0..13.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                2 -> {
                    if (bfpInInt in 14.0..17.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                3 -> {
                    if (bfpInInt in 18.0..24.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                4 -> {
                    if (bfpInInt >= 25.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
            }
        }

        // Height is saved in meters and weight in kilograms whatever units are displayed; the unit
        // choices go in as flags. The bfp string is the rounded whole value, such as "18".
        saveInDBStorage(
            weightInKg, heightInMeter, age, "${bfpInInt.roundToInt()}",
            selectedName, selectedValue, isMale, isHeightCM, isWeightKg
        )
    }

    private fun calculateBfpForFemale(weightInKg: Double, heightInCm: Float) {
        val age: Int = binding.agePicker.value
        val bmi: Double = weightInKg / (heightInCm * heightInCm)
        // Uses the same BMI as the male method, but the constant is 5.4. heightInCm holds meters
        // here, as passed by startCalculation. With 70 kg, 1.75 m and age 30, bfp is about 28.93,
        // shown as 29%.
        val bfp = (1.2 * bmi) + (0.23 * age) - 5.4

        Log.e("age==>", "" + age)
        Log.e("weightInKg==>", "" + weightInKg)
        Log.e("heightInMeter==>", "" + heightInCm)
        Log.e("bfp==>", "" + bfp)
        Log.e("bmi==>", "" + bmi)
        binding.tvResult.setText("" + bfp.roundToInt() + "%")

        val bfpCategory = resources.getStringArray(R.array.BfpCategory)
        // In this method, bfpCategoryValueMale holds the BfpCategoryValueFemale array.
        val bfpCategoryValueMale = resources.getStringArray(R.array.BfpCategoryValueFemale)

        // The female ranges start at 10 and cover every rounded value from there upward; the 29
        // from the example lands in row 3. Anything under 10 matches no row and leaves the saved
        // name and value empty.
        var bfpInInt = bfp.roundToInt().toDouble()
        var selectedName = ""
        var selectedValue = ""
        binding.llResult.visibility = View.VISIBLE
        binding.llCategory.removeAllViews()

        for (i in bfpCategory.indices) {
            val inflater =
                requireActivity().getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val llCategory: LinearLayoutCompat =
                inflater.inflate(
                    R.layout.layout_bfp_category,
                    null
                ) as LinearLayoutCompat

            var tvName = llCategory.findViewById<TextView>(R.id.tvName)
            var tvValue = llCategory.findViewById<TextView>(R.id.tvValue)

            tvName.text = bfpCategory[i]
            tvValue.text = bfpCategoryValueMale[i]
            binding.llCategory.addView(llCategory)
            // Highlighting and the kept name and value work as in the male method, using the
            // female ranges.
            when (i) {
                0 -> {
                    if (bfpInInt in 10.0..13.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                1 -> {
                    if (bfpInInt in 14.0..20.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                2 -> {

                    if (bfpInInt in 21.0..24.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                3 -> {
                    if (bfpInInt in 25.0..31.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
                4 -> {

                    if (bfpInInt >= 32.0) {
                        llCategory.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                        tvName.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        tvValue.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.white
                            )
                        )
                        selectedName = bfpCategory[i]
                        selectedValue = bfpCategoryValueMale[i]

                    }
                }
            }
        }

        // Makes the same save call as the male method. Here isMale is false, so gender is stored
        // as 2.
        saveInDBStorage(
            weightInKg, heightInCm, age, "${bfpInInt.roundToInt()}",
            selectedName, selectedValue, isMale, isHeightCM, isWeightKg
        )
    }

    private fun saveInDBStorage(
        weightInKg: Double,
        heightInMeter: Float,
        age: Int,
        bfp: String,
        name: String,
        value: String,
        isMale: Boolean,
        isHeightCM: Boolean,
        isWeightKg: Boolean
    ) {
        // The shared adapter in ConstantData is created and opened on first use and then reused by
        // later saves.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter.open()
        }
        // Gender and both unit choices are coded as 1 for the first option (male, cm, kg) and 2
        // for the other.
        val gender = if (isMale) 1 else 2
        val cm_ft = if (isHeightCM) 1 else 2
        val kg_lb = if (isWeightKg) 1 else 2
        // Creation time in epoch milliseconds is the only value put as a number. All other values
        // are put as strings, and updatedTimestamp starts empty.
        val created_timestamp = System.currentTimeMillis()

        val tcv = ContentValues()
        tcv.put("gender", "" + gender);
        tcv.put("weight", "" + weightInKg);
        tcv.put("height", "" + heightInMeter);
        tcv.put("age", "" + age);
        tcv.put("bfp", "" + bfp);
        tcv.put("category", "" + name);
        tcv.put("categoryValue", "" + value);
        tcv.put("createdTimestamp", created_timestamp);
        tcv.put("updatedTimestamp", "");
        tcv.put("cm_ft", "" + cm_ft);
        tcv.put("kg_lb", "" + kg_lb);
        // New records start with isDeleted and isSync both set to "0".
        tcv.put("isDeleted", "" + "0");
        tcv.put("isSync", "" + "0");

        // The cast requires the host activity to be an AppCompatActivity; any other host makes it
        // throw ClassCastException.
        DBStorage.setBFP(requireActivity() as AppCompatActivity, tcv)
    }
}
