/*
 * Collects age, gender, height, weight, activity level and BMR formula, then computes TDEE, shows
 * maintenance and goal calorie targets and stores each calculation. onViewCreated reads stored
 * units and gender, fills the inputs, sets up the spinner adapters and then wires the click and
 * spinner listeners. Height and weight live only as text in etCm and etKg. Unit toggles, +/-
 * buttons and picker dialogs rewrite that text, and startCalculation parses it back into metric
 * values before dispatching to the male or female calculation. The boolean flags and the selected
 * multiplier are shared state, and most input changes hide the result panels so a stale result is
 * not left on screen.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.lannera.mybodymass.bmicalculator.databinding.FragmentTdeeBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.shawnlin.numberpicker.NumberPicker
import java.util.Locale
import kotlin.math.roundToInt

class TDEEFragment : Fragment() {

    /**
     * Assigned in onCreateView. Being lateinit, any access before the view is created throws.
     */
    lateinit var binding: FragmentTdeeBinding

    var isMale = true
    /**
     * Chooses between the two BMR formulas in calculateTDEEFor*. The calculation-type spinner sets
     * it to true for position 0 and false otherwise.
     */
    var isMifflin = true
    /**
     * When false, etCm holds "feet.inches" text, so "5.11" means 5 ft 11 in, not 5.11 feet.
     */
    var isHeightCM = true
    /**
     * When false, etKg holds pounds. startCalculation converts them to kilograms before any
     * formula runs.
     */
    var isWeightKg = true

    /**
     * Activity multiplier applied to the BMR. It stays 1.0 until the activity spinner reports a
     * selection, and 1.0 is not one of the values in activityLevelValue.
     */
    var selectedActivity = 1.0f
    /**
     * Selects which percentage set calculateCategorizedValues shows (loss or gain). It is also
     * stored with each record.
     */
    var isSelectedWeightLoss = true
    /**
     * Label of the chosen activity level, copied from activityLevel at the same index as
     * selectedActivity and saved to the database.
     */
    var activityLevelName = ""

    /**
     * One reference shared by all three picker dialogs. Each opener overwrites it, and the
     * OK/Cancel handlers dismiss whichever dialog it currently points to.
     */
    private var dialog: android.app.AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tdee, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unit choices come from the shared-preference helper, so the screen opens in the same
        // units the user last chose elsewhere.
        isHeightCM = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")
        isWeightKg = BMI_SharedPreference.getInstance(context).getBoolean("weight_kg_lb")

        isMale = ConstantData.bmiSharedPreference.getBoolean("gender") as Boolean

        // The display* calls must run before manageClicks, because the click handlers and the unit
        // toggles assume etCm and etKg already hold text in the unit the flags describe.
        displayAge()
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        displayWeight(isWeightKg)
        changeWeightUnit(isWeightKg)

        // Must precede manageSpinners: the activity listener indexes activityLevel, which is
        // filled here.
        setUIToDefaults()

        manageClicks()
        manageSpinners()
        binding.llResult.visibility = GONE
    }



    private fun setUIToDefaults() {
        // The position of each entry in this array is used as the index into activityLevelValue,
        // so the entries must stay in the same order as those four multipliers.
        activityLevel = resources.getStringArray(R.array.ActivityLevel)

        binding.spnActivityLevel.adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            activityLevel
        )

        calculationsType = resources.getStringArray(R.array.method_arrays)

        binding.spnCalcType.adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            calculationsType
        )

        // Highlights the weight-loss button so the UI matches the default isSelectedWeightLoss =
        // true.
        binding.btnWLoss.alpha = 1f
        binding.btnWGain.alpha = 0.3f

        binding.llResult.visibility = GONE
        binding.llResultCat.visibility = GONE
    }

    /**
     * The agePicker value set here is what both calculateTDEEFor* methods read as the age.
     */
    private fun displayAge() {
        var age = AppConstant.getAge(requireContext())
        binding.agePicker.value = age
    }

    /**
     * Besides restyling the two gender tiles and swapping the icon, this also writes the isMale
     * field. The parameter shadows the field, hence the explicit this.
     */
    private fun displayGender(isMale: Boolean) {
        if (isMale) {
            binding.llMale.alpha = 1f
            binding.llFeMale.alpha = 0.4f
            binding.imgMFicon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.male_new,
                    null
                )
            )
            this.isMale = true

        } else {
            binding.llMale.alpha = 0.4f
            binding.llFeMale.alpha = 1f
            binding.imgMFicon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.female_new,
                    null
                )
            )
            this.isMale = false
        }
    }

    /**
     * Writes the stored height into etCm in the format that isHeightCM declares.
     */
    private fun displayHeight(isHeightCM: Boolean) {

        if (isHeightCM) {
            val height = AppConstant.getHeightPair(requireContext()).first
            binding.etCm.setText("" + height)


        } else {
            val height = AppConstant.getHeightPair(requireContext()).first
            val inches = AppConstant.getHeightPair(requireContext()).second
            // Feet and inches are joined with a dot, so a stored pair of 5 and 7 becomes "5.7",
            // meaning 5 ft 7 in.
            binding.etCm.setText("" + height + "." + inches)
        }

        // Non-focusable so a tap reaches the click listener and opens a number picker instead of
        // the keyboard.
        binding.etCm.setFocusable(false)

    }

    /**
     * Only recolours the two unit labels. Converting the value is left to the tvCm/tvFt click
     * handlers.
     */
    private fun changeHeightUnit(isHeightCM: Boolean) {
        if (isHeightCM) {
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

    /**
     * Shows the stored current weight as returned by AppConstant, in whichever branch, and leaves
     * etKg non-focusable so taps open the weight picker.
     */
    private fun displayWeight(isWeightKg: Boolean) {
        if (isWeightKg) {

            val weight = AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText("" + weight)


        } else {

            val weight = AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText("" + weight)
        }
        binding.etKg.setFocusable(false)
    }

    /**
     * Wires every input on the screen. Gender and goal changes hide llResult and llResultCat so
     * the user must recalculate before seeing a result again.
     */
    private fun manageClicks() {
        binding.llMale.setOnClickListener {
            isMale = true
            binding.llResult.visibility = GONE
            binding.llResultCat.visibility = GONE
            displayGender(isMale)
        }

        binding.llFeMale.setOnClickListener {
            isMale = false
            binding.llResult.visibility = GONE
            binding.llResultCat.visibility = GONE
            displayGender(isMale)
        }

        binding.btnCalculate.setOnClickListener {
            startCalculation()
        }

        // Only switches the highlighted goal and hides results. The new percentages appear on the
        // next calculation.
        binding.btnWLoss.setOnClickListener {
            isSelectedWeightLoss = true

            binding.btnWLoss.alpha = 1f
            binding.btnWGain.alpha = 0.3f

            binding.llResult.visibility = GONE
            binding.llResultCat.visibility = GONE
        }

        binding.btnWGain.setOnClickListener {
            isSelectedWeightLoss = false

            binding.btnWGain.alpha = 1f
            binding.btnWLoss.alpha = 0.3f

            binding.llResult.visibility = GONE
            binding.llResultCat.visibility = GONE
        }

        // The guard makes a tap on the already active unit a no-op, so the text is never converted
        // twice.
        binding.tvCm.setOnClickListener {
            if (!isHeightCM) {
                isHeightCM = true
                changeHeightUnit(isHeightCM)

                // Parses "feet.inches" text by splitting on the dot as integers: "5.11" gives j=5,
                // k=11, and "5.1" gives j=5, k=1, that is, 1 inch rather than 10. Text without a
                // dot is whole feet with k=0.
                var j = 0
                var k = 0
                var ht = binding.etCm.text.toString()

                if (ht.contains(".")) {
                    j = ht.split(".")[0].toInt()
                    k = ht.split(".")[1].toInt()
                } else {
                    j = ht.toInt()
                }

                ht = AppConstant.getHeightInCmFromFt(requireContext(), j, k).toString()
                binding.etCm.setText("" + ht)
            }
        }

        // Converts the centimetre text to a feet/inch pair and writes it back as "feet.inches",
        // the format the other height handlers expect.
        binding.tvFt.setOnClickListener {
            if (isHeightCM) {
                isHeightCM = false
                changeHeightUnit(isHeightCM)
                val heightPairInFt = AppConstant.getHeightInFtFromCm(
                    requireContext(),
                    binding.etCm.text.toString().toDouble()
                )
                binding.etCm.setText("" + heightPairInFt.first + "." + heightPairInFt.second)
            }
        }

        // Converts the pound text to rounded kilograms in place, guarded so it runs only when
        // switching away from pounds.
        binding.tvKg.setOnClickListener {
            if (!isWeightKg) {
                isWeightKg = true
                changeWeightUnit(isWeightKg)
                val weightInKgRoundOff = AppConstant.getWeightInKgFromLbRoundOff(
                    requireContext(),
                    binding.etKg.text.toString().toDouble()
                )
                binding.etKg.setText("" + weightInKgRoundOff)
            }
        }

        // Mirror of the kilogram toggle: rounded pounds replace the kilogram text.
        binding.tvLb.setOnClickListener {
            if (isWeightKg) {
                isWeightKg = false
                changeWeightUnit(isWeightKg)
                val weightInLb = AppConstant.getWeightInLbFromKgRoundOff(
                    requireContext(),
                    binding.etKg.text.toString().toDouble()
                )
                binding.etKg.setText("" + weightInLb)
            }
        }


        // The increment step depends on the unit: one centimetre, or one foot with the inches
        // untouched.
        binding.llHeightPlus.setOnClickListener {

            if (isHeightCM) {

                // Upper bound 301 cm matches the cm picker maximum. Any decimals are dropped, so
                // 170.6 becomes 171.
                if (binding.etCm.text.toString().toDouble() < 301) {

                    val decimalValuesRoundingModeDown = (binding.etCm.text.toString()
                        .toDouble() + 1).toInt()
                    binding.etCm.setText("" + decimalValuesRoundingModeDown)
                }
            } else {

                // The whole text is compared as a number, so "8.11" (8.11 < 9) still increments to
                // "9.11". 9 ft is also the feet picker's maximum.
                if (binding.etCm.text.toString().toDouble() < 9) {

                    val ht = binding.etCm.text.toString()
                    val feet = ht.substringBefore(".")
                    // substring(feet.length) keeps the dot and inches, so "5.11" becomes "6.11".
                    // Text without a dot just gains one foot.
                    binding.etCm.setText("" + (feet.toInt() + 1) + ht.substring(feet.length))
                }
            }
        }

        // The decrement bounds keep heights inside the ranges the pickers accept: at least 61 cm
        // or 2 ft.
        binding.llHeightMinus.setOnClickListener {
            if (isHeightCM) {

                // 170.6 becomes 169.6 and is truncated to 169, so a fractional value drops by more
                // than one centimetre.
                if (binding.etCm.text.toString().toDouble() > 61) {

                    val decimalValuesRoundingModeDown = (binding.etCm.text.toString()
                        .toDouble() - 1).toInt()
                    binding.etCm.setText("" + decimalValuesRoundingModeDown)
                }
            } else {

                // From "3.5" this gives "2.5". Below 3 ft nothing changes, keeping feet at or
                // above the picker minimum of 2.
                if (binding.etCm.text.toString().toDouble() >= 3) {

                    val ht = binding.etCm.text.toString()
                    val feet = ht.substringBefore(".")
                    binding.etCm.setText("" + (feet.toInt() - 1) + ht.substring(feet.length))
                }
            }
        }


        // Weight steps by one unit and then goes through AppConstant's rounding-down helper before
        // display. The caps of 316 kg and 699 lb match the weight picker maxima.
        binding.llPlusWeight.setOnClickListener {
            if (isWeightKg) {
                if (binding.etKg.text.toString().toDouble() < 316) {

                    var decimalValuesRoundingModeDown = binding.etKg.text.toString().toDouble() + 1
                    binding.etKg.setText("" + AppConstant.getDecimalValuesRoundingModeDown(decimalValuesRoundingModeDown))
                }
            } else {

                if (binding.etKg.text.toString().toDouble() < 699) {

                    var decimalValuesRoundingModeDown = binding.etKg.text.toString().toDouble() + 1
                    binding.etKg.setText("" + AppConstant.getDecimalValuesRoundingModeDown(decimalValuesRoundingModeDown))
                }
            }
        }


        binding.llMinusWeight.setOnClickListener {


            if (isWeightKg) {

                // Lower bounds of 11 kg and 23 lb let the value reach at most 10 kg or 22 lb, the
                // weight picker minima.
                if (binding.etKg.text.toString().toDouble() >= 11) {

                    var decimalValuesRoundingModeDown = binding.etKg.text.toString().toDouble() - 1
                    binding.etKg.setText("" + AppConstant.getDecimalValuesRoundingModeDown(decimalValuesRoundingModeDown))
                }
            } else {

                if (binding.etKg.text.toString().toDouble() >= 23) {

                    var decimalValuesRoundingModeDown = binding.etKg.text.toString().toDouble() - 1
                    binding.etKg.setText("" + AppConstant.getDecimalValuesRoundingModeDown(decimalValuesRoundingModeDown))
                }
            }
        }

        // The dialog is chosen by the current unit, because the two height formats are parsed
        // differently.
        binding.etCm.setOnClickListener {
            if (isHeightCM) {
                openNumberPickerForCm()
            } else {
                openNumberPickerForFTIN()
            }
        }

        // A single weight dialog serves both units. It reads isWeightKg itself to set its ranges.
        binding.etKg.setOnClickListener {
            openNumberPickerForKG()
        }


    }

    /**
     * Converts the text inputs to kilograms and centimetres, then hands off to the gender-specific
     * calculation, which displays, categorises and saves the result.
     */
    private fun startCalculation() {
        //1. get all the details and convert data in proper unit

        val weightInKg = if (isWeightKg) {
            // Kilogram text is used unrounded. Pound text is converted through the rounding kg
            // helper.
            binding.etKg.text.toString().toDouble()
        } else {
            AppConstant.getWeightInKgFromLbRoundOff(
                requireContext(),
                binding.etKg.text.toString().toDouble()
            )
        }

        var ht: Float = if (isHeightCM) {
            // Centimetre text divided by 100 gives metres, for example "175" becomes 1.75.
            binding.etCm.text.toString().toFloat() / 100
        } else {
            // For "5.11", toFloat().toInt() yields 5 feet, and getDecimalFromString supplies the
            // inch part. Both are converted to metres and summed.
            var t = AppConstant.feetTOMeter(binding.etCm.text.toString().toFloat().toInt())
            var inches = AppConstant.inchTOMeter(
                ConstantData.getDecimalFromString(
                    binding.etCm.text.toString()
                )
            )

            (t + inches)
        }

        // The value from meterToCm is what the calculate methods receive, even though their
        // parameter is named heightInMeter. It is also the value saved as "height".
        var heightInCm = AppConstant.meterToCm(ht)

        //calculate, show and save
        if (isMale) {
            // Each branch computes, shows the result and calls saveInDB, so the toast below
            // follows a save attempt.
            calculateTDEEForMale(weightInKg, heightInCm)
        } else {
            calculateTDEEForFemale(weightInKg, heightInCm)
        }


        Toast.makeText(
            requireContext(),
            resources.getString(R.string.saved_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Shows a single whole-centimetre picker. Only OK writes back; Cancel or dismissing leaves
     * etCm unchanged.
     */
    private fun openNumberPickerForCm() {
        val alertLayout = layoutInflater.inflate(
            R.layout.dailog_single_number_picker,
            null
        )

        val np = alertLayout.findViewById<NumberPicker>(R.id.number_picker_cm)

        val btnOK = alertLayout.findViewById<Button>(R.id.btn_ok)

        val btnCANCEL = alertLayout.findViewById<Button>(R.id.btn_cancel)

        val tvDefault = alertLayout.findViewById<TextView>(R.id.tvDefault)

        tvDefault.visibility = VISIBLE

        tvDefault.text = getString(R.string.str_average) + "" + "152"

        np.setWrapSelectorWheel(true)

        // The 61–301 range matches the +/- bounds. Any decimals in the current text are dropped
        // when seeding the picker.
        np.minValue = 61
        np.maxValue = 301
        np.value = 0

        np.value = binding.etCm.text.toString().toDouble().toInt()

        np.isFadingEdgeEnabled = true
        np.isScrollerEnabled = true
        // cm holds the chosen value across callbacks. If the wheel is never moved, OK writes back
        // the starting value truncated to an integer.
        var cm = binding.etCm.text.toString().toDouble().toInt()
        np.setOnClickListener { Log.d("Height", "Click on current value") }
        np.setOnValueChangedListener { _, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            cm = np.value

        }

        btnOK.setOnClickListener {
            binding.etCm.setText("" + cm)
            dialog?.dismiss()
        }

        btnCANCEL.setOnClickListener {
            dialog?.dismiss()
        }

        val alert = AlertDialog.Builder(activity)
        val builder = alert.setView(alertLayout)

        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        dialog = builder.create()


        dialog?.show()
    }

    /**
     * Height dialog for feet/inches. The feet wheel covers 2–9 and the inch wheel 0–11, and OK
     * writes back "feet.inches".
     */
    private fun openNumberPickerForFTIN() {
        val alertLayout = layoutInflater.inflate(
            R.layout.dailog_double_number_picker,
            null
        )

        val tvDefault = alertLayout.findViewById<TextView>(R.id.tvDefault)

        tvDefault.visibility = VISIBLE

        tvDefault.text = getString(R.string.str_average) + "" + "5.0"


        val nPFT = alertLayout.findViewById<NumberPicker>(R.id.number_picker_ft)

        val nPIN = alertLayout.findViewById<NumberPicker>(R.id.number_picker_in)

        val btnOK = alertLayout.findViewById<Button>(R.id.btn_ok)

        val btnCANCEL = alertLayout.findViewById<Button>(R.id.btn_cancel)


        nPFT.minValue = 2
        nPFT.maxValue = 9
        nPFT.value = binding.etCm.text.toString().toDouble().toInt()

        nPFT.isFadingEdgeEnabled = true
        nPFT.isScrollerEnabled = true
        nPFT.setWrapSelectorWheel(true)
        // Seeded from the integer part of "feet.inches" text, so "5.11" starts at 5.
        var feet = binding.etCm.text.toString().toDouble().toInt()
        nPFT.setOnClickListener { Log.d("Height", "Click on current value") }
        nPFT.setOnValueChangedListener { _, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            feet = nPFT.value
        }

        nPIN.minValue = 0
        nPIN.maxValue = 11
        var inch = 0
        // Inches are read only when a dot is present. Whole-feet text starts the inch wheel at 0.
        if (binding.etCm.text.toString().contains(".")) {
            inch = ConstantData.getDecimalFromString(binding.etCm.text.toString())
        }

        nPIN.value = inch

        nPIN.isFadingEdgeEnabled = true
        nPIN.isScrollerEnabled = true
        nPIN.setWrapSelectorWheel(true)
        nPIN.setOnClickListener { Log.d("Height", "Click on current value") }
        nPIN.setOnValueChangedListener { _, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            inch = nPIN.value

        }

        btnOK.setOnClickListener {
            // Choosing 5 ft and 11 in writes "5.11", the same format displayHeight and the unit
            // toggles produce.
            binding.etCm.setText("" + feet + "." + inch)
            dialog!!.dismiss()
        }

        btnCANCEL.setOnClickListener {
            dialog!!.dismiss()
        }

        val alert = AlertDialog.Builder(activity)
        val builder = alert.setView(alertLayout)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        dialog = builder.create()


        dialog?.show()
    }

    /**
     * Weight dialog that reuses the feet/inch layout: the first wheel holds the whole number, the
     * second holds a single decimal digit (0–9).
     */
    private fun openNumberPickerForKG() {
        val alertLayout = layoutInflater.inflate(
            R.layout.dailog_double_number_picker,
            null
        )
        val nPKG = alertLayout.findViewById<NumberPicker>(R.id.number_picker_ft)

        val nPG = alertLayout.findViewById<NumberPicker>(R.id.number_picker_in)

        val btnOK = alertLayout.findViewById<Button>(R.id.btn_ok)

        val btnCANCEL = alertLayout.findViewById<Button>(R.id.btn_cancel)

        nPKG.visibility = VISIBLE

        nPG.visibility = VISIBLE

        val tvDefault = alertLayout.findViewById<TextView>(R.id.tvDefault)

        tvDefault.visibility = VISIBLE

        // weight holds the decimal digit. kg and lb both start from the integer part, but only the
        // one matching isWeightKg is changed by the wheel and used on OK.
        var weight = ConstantData.getDecimalFromString(binding.etKg.text.toString())
        var kg = binding.etKg.text.toString().toDouble().toInt()

        var lb = binding.etKg.text.toString().toDouble().toInt()

        // Ranges are 10–316 kg or 22–699 lb, the same bounds the +/- weight buttons enforce.
        if (isWeightKg) {
            nPKG.minValue = 10
            nPKG.maxValue = 316
            nPKG.value = kg

            nPG.minValue = 0
            nPG.maxValue = 9
            nPG.value = weight

            tvDefault.text = getString(R.string.str_average) + "" + "60.0"

        } else {
            nPKG.minValue = 22
            nPKG.maxValue = 699
            nPKG.value = lb

            nPG.minValue = 0
            nPG.maxValue = 9
            nPG.value = weight

            tvDefault.text = getString(R.string.str_average) + "" + "132.3"
        }

        nPKG.isFadingEdgeEnabled = true
        nPKG.isScrollerEnabled = true
        nPKG.setWrapSelectorWheel(true)

        nPG.isFadingEdgeEnabled = true
        nPG.isScrollerEnabled = true
        nPG.setWrapSelectorWheel(true)

        nPKG.setOnValueChangedListener { _, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            if (isWeightKg) {
                kg = nPKG.value
            } else {
                lb = nPKG.value
            }

        }


        nPG.setOnValueChangedListener { _, oldVal, newVal ->
            val value = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", value)
            if (isWeightKg) {
                weight = nPG.value
            } else {
                weight = nPG.value
            }
        }

        // The two parts are joined as text and parsed, so 72 and 5 become 72.5. A parse failure is
        // only logged, and the dialog is dismissed either way.
        btnOK.setOnClickListener {
            try {
                if (isWeightKg) {
                    binding.etKg.setText("" + ("" + kg.toString() + "." + weight).toDouble())
                } else {
                    binding.etKg.setText("" + ("" + lb.toString() + "." + weight).toDouble())
                }
            } catch (e: Exception) {
                AppLog.e(" openNumberPickerFor_KG " + e)
            }
            dialog!!.dismiss()
        }

        btnCANCEL.setOnClickListener {
            dialog!!.dismiss()
        }

        val alert = AlertDialog.Builder(activity)
        val builder = alert.setView(alertLayout)
        builder.setCancelable(true)
        builder.setTitle(R.string.str_Weight)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Computes male BMR with the formula chosen by isMifflin and multiplies it by
     * selectedActivity. Then it shows the rounded TDEE, fills the goal table and saves the
     * unrounded value.
     */
    private fun calculateTDEEForMale(weightInKg: Double, heightInMeter: Float) {

        val ageValue = binding.agePicker.value.toString().toInt()

        var bmr: Double

        if (isMifflin) {
            // For 70 kg, 175 cm and age 30, the Mifflin branch gives 700 + 1093.75 − 150 + 5 =
            // 1648.75.
            bmr =
                (10f * weightInKg) + (6.25f * heightInMeter) - (ageValue * 5f) + 5f
        } else {
            bmr =
                (66.47f + (13.75f * weightInKg) + (5.003f * heightInMeter) - (ageValue * 6.755f))
        }

        // With a multiplier of 1.55, 1648.75 becomes 2555.5625, displayed as 2556 by roundToInt.
        val tdee = bmr * selectedActivity.toDouble()

        Log.e("selectedActivity==>", "" + selectedActivity)
        Log.e("age==>", "" + ageValue)
        Log.e("weightInKg==>", "" + weightInKg)
        Log.e("heightInMeter==>", "" + heightInMeter)
        Log.e("bmr==>", "" + bmr)
        Log.e("tdee==>", "" + tdee)

        binding.tvResult.text = "" + tdee.roundToInt() + "  " + getString(R.string.Calories)
        binding.llResult.visibility = VISIBLE
        binding.llResultCat.visibility = VISIBLE


        // Must run after tvResult is set. It overwrites the goal rows using the same unrounded
        // tdee.
        calculateCategorizedValues(tdee)

        // Stores the unrounded TDEE string together with the flags as they are at calculation
        // time, including the current units.
        saveInDB(
            isMale,
            weightInKg,
            heightInMeter,
            ageValue,
            activityLevelName,
            selectedActivity.toString(),
            isMifflin,
            isSelectedWeightLoss,
            tdee.toString(),
            isHeightCM,
            isWeightKg
        )

    }

    /**
     * Same flow as the male calculation, with the female constants: Mifflin subtracts 161, and the
     * other branch uses its own coefficients.
     */
    private fun calculateTDEEForFemale(weightInKg: Double, heightInMeter: Float) {


        val ageValue = binding.agePicker.value.toString().toInt()

        var bmr: Double
        // For 60 kg, 165 cm and age 30: 600 + 1031.25 − 150 − 161 = 1320.25. With a multiplier of
        // 1.2 this gives 1584.3, displayed as 1584.
        if (isMifflin) {
            bmr =
                ((10f * weightInKg) + (6.25f * heightInMeter) - (ageValue * 5f)) - 161f
        } else {
            bmr =
                ((655.1f + (9.563f * weightInKg) + (1.85f * heightInMeter)) - (ageValue * 4.676f))
        }


        val tdee = bmr * selectedActivity.toDouble()


        Log.e("selectedActivity==>", "" + selectedActivity)
        Log.e("age==>", "" + ageValue)
        Log.e("weightInKg==>", "" + weightInKg)
        Log.e("heightInMeter==>", "" + heightInMeter)
        Log.e("bmr==>", "" + bmr)
        Log.e("tdee==>", "" + tdee)

        binding.tvResult.text = "" + tdee.roundToInt() + "  " + getString(R.string.Calories)
        binding.llResult.visibility = VISIBLE
        binding.llResultCat.visibility = VISIBLE

        calculateCategorizedValues(tdee)

        saveInDB(
            isMale,
            weightInKg,
            heightInMeter,
            ageValue,
            activityLevelName,
            selectedActivity.toString(),
            isMifflin,
            isSelectedWeightLoss,
            tdee.toString(),
            isHeightCM,
            isWeightKg
        )
    }

    /**
     * Filled from R.array.ActivityLevel in setUIToDefaults. It is read by position in the activity
     * spinner listener.
     */
    var activityLevel: Array<String> = arrayOf()

    var calculationsType: Array<String> = arrayOf()


    /**
     * Activity multipliers indexed by spinner position. A spinner entry at position 4 or beyond
     * would throw ArrayIndexOutOfBoundsException here.
     */
    val activityLevelValue =
        floatArrayOf(1.2f, 1.375f, 1.55f, 1.725f)

    /**
     * Both listeners only update state. They neither recalculate nor hide an already shown result.
     */
    private fun manageSpinners() {

        binding.spnActivityLevel.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // The multiplier and its label are taken from the same position, so the saved name
                // and value stay paired.
                selectedActivity = activityLevelValue[position]
                activityLevelName = activityLevel[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        binding.spnCalcType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                isMifflin = position == 0

            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }


    }

    /**
     * Fills the three goal rows as fixed percentages of TDEE, plus a 100% maintenance row. In gain
     * mode the same text views are reused with gain titles.
     */
    private fun calculateCategorizedValues(tdee: Double) {

        if (isSelectedWeightLoss) {
            binding.tvExtremeWeightTitle.text = resources.getString(R.string.ExtremeWeightLoss)
            binding.tvMildWeightTitle.text = resources.getString(R.string.MildWeightLoss)
            binding.tvWeightTitle.text = resources.getString(R.string.WeightLoss)

            binding.tvMaintainWeight.text = "" + tdee.roundToInt() + "   100%"

            // For a TDEE of 2555.5625, 89%, 79% and 61% display as 2274, 2019 and 1559 calories.
            var calculatedtdee = calculatePercentageWiseTde(
                tdee,
                89
            )
            binding.tvMildWeightLoss.text =
                "" + calculatedtdee.roundToInt() + "   89%"

            calculatedtdee = calculatePercentageWiseTde(
                tdee,
                79
            )
            binding.tvWeightLoss.text =
                "" + calculatedtdee.roundToInt() + "   79%"

            calculatedtdee = calculatePercentageWiseTde(
                tdee,
                61
            )
            binding.tvExtremeWeightLoss.text =
                "" + calculatedtdee.roundToInt() + "   61%"


        } else {
            // Gain percentages are 111%, 121% and 139%. For a TDEE of 2555.5625, 111% displays as
            // 2837.
            binding.tvExtremeWeightTitle.text = resources.getString(R.string.ExtremeWeightGain)
            binding.tvMildWeightTitle.text = resources.getString(R.string.MildWeightGain)
            binding.tvWeightTitle.text = resources.getString(R.string.WeightGain)

            binding.tvMaintainWeight.text = "" + tdee.roundToInt() + "   100%"

            var calculatedtdee = calculatePercentageWiseTde(
                tdee,
                111
            )
            binding.tvMildWeightLoss.text =
                "" + calculatedtdee.roundToInt() + "   111%"

            calculatedtdee = calculatePercentageWiseTde(
                tdee,
                121
            )
            binding.tvWeightLoss.text =
                "" + calculatedtdee.roundToInt() + "   121%"

            calculatedtdee = calculatePercentageWiseTde(
                tdee,
                139
            )
            binding.tvExtremeWeightLoss.text =
                "" + calculatedtdee.roundToInt() + "   139%"
        }

    }

    /**
     * Builds one TDEE record and passes it to DBStorage, opening the shared adapter on first use.
     */
    private fun saveInDB(
        isMale: Boolean,
        weightInKg: Double,
        heightInMeter: Float,
        ageValue: Int,
        activityName: String,
        activityValue: String,
        isMifflin: Boolean,
        isSelectedWeightLoss: Boolean,
        tdeeResult: String,
        isHeightCm: Boolean,
        isWeightKg: Boolean
    ) {

        // The adapter is created and opened only once and then kept in ConstantData for later
        // calls.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter.open()

        }

        // Stored codes: isMifflin is 0 for Mifflin and 1 for the other formula;
        // isSelectedWeightLoss is 0 for loss and 1 for gain.
        val isMifflinInt = if (!isMifflin) 1 else 0
        val isSelectedWeightLossInt = if (!isSelectedWeightLoss) 1 else 0
        // Gender, height unit and weight unit use 1/2 codes: 1 means male, cm or kg, and 2 means
        // female, ft or lb.
        val isMaleInt = if (isMale) 1 else 2
        val isHeightCMInt = if (isHeightCm) 1 else 2
        val isWeightKgInt = if (!isWeightKg) 2 else 1

        // Milliseconds since the epoch. The update timestamp is stored empty, and sync/delete
        // flags start at "0".
        val createdTimestamp: Long = System.currentTimeMillis()

        val values = ContentValues()
        values.put("gender", "" + isMaleInt)
        values.put("weight", "" + weightInKg)
        values.put("height", "" + heightInMeter)
        values.put("age", "" + ageValue)
        values.put("activityLevel", "" + activityName)
        values.put("activityLevelValue", "" + activityValue)
        values.put("isMifflin", isMifflinInt)
        values.put("isSelectedWeightLoss", isSelectedWeightLossInt)
        values.put("tdee", "" + tdeeResult)
        values.put(
            "createdTimestamp",
            createdTimestamp
        )
        values.put("updatedTimestamp", "")
        values.put("cm_ft", "" + isHeightCMInt)
        values.put("kg_lb", "" + isWeightKgInt)
        values.put("isSync", "0")
        values.put("isDeleted", "0")

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        DBStorage.setTDEE(requireActivity() as AppCompatActivity, values)
    }


    /**
     * Returns the given whole-number percentage of tdee, for example 2000 × 89 / 100 = 1780.0.
     */
    private fun calculatePercentageWiseTde(tdee: Double, percentage: Int): Double {
        return (tdee * percentage) / 100f
    }
}
