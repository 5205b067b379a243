/*
 * Estimates a daily calorie figure from age, gender, height, weight, activity level and, for
 * females, a conceive option, then shows it and saves it as a database row. Gender and units come
 * from shared preferences, and the starting age, height and weight come from AppConstant. Height
 * and weight live only as text in etCm and etKg, in whichever unit isHeightCM and isWeightKg
 * select. Plus and minus buttons, picker dialogs and unit toggles all rewrite that text. The
 * Calculate handler parses the text into kilograms and meters and calls the male or female
 * calculator, which fills the result views and passes the values to saveInDB.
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
import com.lannera.mybodymass.bmicalculator.databinding.FragmentEerBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.shawnlin.numberpicker.NumberPicker
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Holds all screen state in plain fields. The unit flags decide how the text in etCm and etKg is
 * read, so any handler that rewrites that text must change the flag and convert the text together.
 */
class EERFragment : Fragment() {

    lateinit var binding: FragmentEerBinding
    var isMale = true;
    var isHeightCM = true;
    var isWeightKg = true;
    /**
     * Multiplier on the weight-and-height term of the equation. It is overwritten from the
     * activity spinner on each selection and again on each Calculate click.
     */
    var selectedActivity: Float = 1f
    /**
     * A single slot shared by the three picker dialogs. Each open replaces it, and their OK and
     * Cancel buttons dismiss whatever it holds when they are clicked.
     */
    private var dialog: AlertDialog? = null
    var activityLevel: Array<String> = arrayOf()
    var concievOption: Array<String> = arrayOf()
    /**
     * Calories added to the female result, indexed by the conceive spinner position. It must stay
     * parallel to R.array.conceiveOptions, and index 0 adds nothing.
     */
    var conciveOptionValueArray =
        floatArrayOf(0f, 340f, 452f, 330f, 400f)
    /**
     * Both names are filled only by the spinner listeners and are written to the database as text.
     */
    var activityLevelName: String = ""
    var concieveOptionName: String = ""
    /**
     * Indexed by the activity spinner position, so its order must match R.array.ActivityLevel. The
     * female array is read the same way.
     */
    val maleActivityLevelValue =
        floatArrayOf(1f, 1.11f, 1.25f, 1.48f) // 4 activity level

    val femaleActivityLevelValue =
        floatArrayOf(1f, 1.12f, 1.27f, 1.45f)       // 4 activity level

    /**
     * Mirrors the checkbox. In the calculation it only affects females aged 14 to 55, and it is
     * stored inverted: 0 when checked.
     */
    var isConceive = false
    /**
     * Indexes both conciveOptionValueArray and concievOption, so the two arrays and the conceive
     * spinner must have matching lengths.
     */
    var selectedConceiveOption: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eer, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The following display calls depend on these flags, because the text written into etCm
        // and etKg uses whichever unit the flags select.
        isHeightCM = BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")
        isWeightKg = BMI_SharedPreference.getInstance(context).getBoolean("weight_kg_lb")
        isMale = ConstantData.bmiSharedPreference.getBoolean("gender")
        displayAge()
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        displayWeight(isWeightKg)
        changeWeightUnit(isWeightKg)
        // Sets the spinner adapters before manageSpinners attaches listeners. It also hides the
        // conceive row for every gender, so a female user sees that row only after changing the
        // age or tapping the female option.
        setUIToDefaults()
        manageClicks()
        manageSpinners()
        // Each age change decides again whether the conceive row applies.
        binding.agePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            checkForConceive(newVal)
        }
    }

    /**
     * For females, hides the conceive row at age 14 or below and shows it from 15 up. For example,
     * age 14 hides it and age 15 shows it. For males it does nothing, and the checkbox state is
     * left unchanged either way.
     */
    private fun checkForConceive(newVal: Int) {
        if (!isMale)
            if (newVal <= 14) {
                binding.llIsConceive.visibility = View.GONE
            } else {
                binding.llIsConceive.visibility = View.VISIBLE
            }
    }

    private fun setUIToDefaults() {
        // The adapters and the arrays kept in fields are built from the same resources, so a
        // position reported by a spinner indexes these arrays directly.
        activityLevel = resources.getStringArray(R.array.ActivityLevel)
        binding.spnActivityLevel.setAdapter(
            ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item, activityLevel
            )
        )
        concievOption = resources.getStringArray(R.array.conceiveOptions)
        binding.spnConceive.setAdapter(
            ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item, concievOption
            )
        )
        // The result and conceive sections start hidden and reappear only through the gender,
        // checkbox or calculate handlers.
        binding.llIsConceive.visibility = View.GONE
        binding.llSpnConceive.visibility = View.GONE
        binding.llResult.visibility = View.GONE
    }

    private fun displayAge() {
        // Runs before the age listener is attached at the end of onViewCreated, so setting the
        // starting age does not call checkForConceive.
        val age = AppConstant.getAge(requireContext())
        binding.agePicker.setValue(age)
    }

    /**
     * Dims the unselected option to 0.4 alpha and swaps the icon. It also writes the field,
     * because the parameter shadows it.
     */
    private fun displayGender(isMale: Boolean) {
        if (isMale) {
            binding.llMale.alpha = 1.0f
            binding.llFeMale.alpha = 0.4f
            this.isMale = true
            binding.imgMFicon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.male_new, null
                )
            )
        } else {
            binding.llMale.alpha = 0.4f
            binding.llFeMale.alpha = 1.0f
            this.isMale = false
            binding.imgMFicon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.female_new, null
                )
            )
        }
    }

    private fun displayHeight(isHeightCM: Boolean) {
        if (isHeightCM) {
            // In cm mode only the first element of the height pair is shown. In feet mode both
            // elements are joined as "feet.inches", which is the format every feet handler below
            // parses.
            val int_val =
                AppConstant.getHeightPair(requireContext()).first
            binding.etCm.setText("" + int_val)
        } else {
            val int_val = AppConstant.getHeightPair(requireContext()).first
            val decimal_val = AppConstant.getHeightPair(requireContext()).second
            binding.etCm.setText("" + int_val + "." + decimal_val)
        }
        // A non-focusable field cannot be typed into, so its value changes only through the
        // buttons and the picker dialogs opened on click.
        binding.etCm.isFocusable = false
    }

    /**
     * Only colours the labels, primary for the active unit and gray for the other. Converting the
     * text is left to the unit click handlers.
     */
    private fun changeHeightUnit(isHeightCm: Boolean) {
        if (isHeightCm) {
            binding.tvCm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
            binding.tvFt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
        } else {
            binding.tvCm.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            binding.tvFt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    private fun changeWeightUnit(isWeightKg: Boolean) {
        if (isWeightKg) {
            binding.tvKg.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            binding.tvLb.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        } else {
            binding.tvKg.setTextColor(ContextCompat.getColor(requireActivity(), R.color.light_gray))
            binding.tvLb.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary))
        }
    }

    private fun displayWeight(isWeightKg: Boolean) {
        if (isWeightKg) {
            val weightInKg: Double =
                AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText("" + weightInKg)
        } else {
            val weightInLb: Double =
                AppConstant.getCurrentWeight(requireContext())
            binding.etKg.setText("" + weightInLb)
        }
        binding.etKg.isFocusable = false
    }

    private fun manageClicks() {
        // Choosing male hides every conceive and result section, so no earlier female result stays
        // visible.
        binding.llMale.setOnClickListener {
            isMale = true
            binding.llIsConceive.visibility = View.GONE
            binding.llFemaleConceive.visibility = View.GONE
            binding.llResult.visibility = View.GONE
            displayGender(isMale)
        }
        binding.llFeMale.setOnClickListener {
            // Shows the conceive row first, then checkForConceive hides it again if the current
            // age is 14 or below.
            isMale = false
            binding.llIsConceive.visibility = View.VISIBLE
            binding.llFemaleConceive.visibility = View.GONE
            binding.llResult.visibility = View.GONE
            displayGender(isMale)
            checkForConceive(binding.agePicker.value)
        }

        binding.btnCalculate.setOnClickListener {
            // The text is in the active unit, so pounds go through AppConstant's conversion and
            // both calculators always receive kilograms.
            val weightInKg: Double = if (isWeightKg) {
                binding.etKg.text.toString().toDouble()
            } else {
                AppConstant.getWeightInKgFromLbRoundOff(
                    requireContext(), binding.etKg.text.toString().toDouble()
                )
            }
            val heightInMeter: Float
            if (isHeightCM) {
                val heightInCM = binding.etCm.text.toString().toFloat()
                // For example, 170 cm becomes 1.7 m.
                heightInMeter = heightInCM / 100
            } else {
                // The feet field holds "feet.inches" text, which is split here into feet and
                // inches, so "5.7" becomes 5 ft 7 in.
                val str: String = binding.etCm.text.toString()
                var hFt = str
                var hIn = "0"
                if (str.contains(".")) {
                    val strArray = str.split(".").toTypedArray()
                    hFt = strArray[0]
                    hIn = strArray[1]
                }
                // Inches are divided as a float, so "5.7" gives 5 + 7/12, about 5.583 ft, before
                // the conversion to meters. "5.1" and "5.10" differ, 1 inch against 10, because
                // the parts are split rather than read as one decimal number.
                heightInMeter = AppConstant.feetTOMeter(hFt.toInt() + hIn.toInt() / 12f)
            }
            // The factor is read again from the spinner at click time, so a gender change made
            // after picking an activity still uses the matching array.
            val activityPosition = binding.spnActivityLevel.selectedItemPosition
            selectedActivity =
                if (isMale) maleActivityLevelValue[activityPosition] else femaleActivityLevelValue[activityPosition]
            // Each calculator checks the age, shows the result and saves the row itself.
            if (isMale) {
                calculateEERForMale(weightInKg, heightInMeter)
            } else {
                calculateEERForFemale(weightInKg, heightInMeter)
            }
            // Shown after every saved calculation, not in the invalid-age case.
            if (binding.agePicker.value !in 0..2) {
                Toast.makeText(
                    requireContext(), resources.getString(R.string.saved_successfully), Toast.LENGTH_SHORT
                ).show()
            }

        }

        binding.cb.setOnClickListener {
            // isConceive is updated before anything else, so the next calculation sees it.
            // Unchecking also hides any conceive result line already shown.
            isConceive = binding.cb.isChecked
            if (isConceive) {
                binding.llSpnConceive.visibility = View.VISIBLE
            } else {
                binding.llSpnConceive.visibility = View.GONE
                binding.llFemaleConceive.visibility = View.GONE
            }
        }

        /** height change unit CM FT*/
        binding.tvCm.setOnClickListener {
            // Parses the "feet.inches" text and replaces it with whole centimeters from
            // AppConstant. The guard makes a tap on the unit that is already active do nothing.
            if (!isHeightCM) {
                isHeightCM = true
                changeHeightUnit(isHeightCM)
                val str: String = binding.etCm.text.toString()
                var hFt = str
                var hIn = "0"
                if (str.contains(".")) {
                    val strArray = str.split(".").toTypedArray()
                    hFt = strArray[0]
                    hIn = strArray[1]
                }
                val heightInCm: Int = AppConstant.getHeightInCmFromFt(
                    requireContext(), hFt.toInt(), hIn.toInt()
                )
                binding.etCm.setText("" + heightInCm)
            }
        }

        binding.tvFt.setOnClickListener {
            // Passes the cm text as a double and writes the returned pair back as "feet.inches",
            // the form the feet handlers expect.
            if (isHeightCM) {
                isHeightCM = false
                changeHeightUnit(isHeightCM)
                val heightInFt: Pair<Int, Int> =
                    AppConstant.getHeightInFtFromCm(
                        requireContext(), binding.etCm.text.toString().toDouble()
                    )
                val int_val = heightInFt.first
                val decimal_val = heightInFt.second
                binding.etCm.setText("" + int_val + "." + decimal_val)
            }
        }

        /** weight change unit kg lb*/
        binding.tvKg.setOnClickListener {
            // Converts the shown weight only when the unit really changes; taps on the active unit
            // are ignored.
            if (!isWeightKg) {
                isWeightKg = true
                changeWeightUnit(isWeightKg)
                val tempweightInKg = AppConstant.getWeightInKgFromLbRoundOff(
                    requireContext(), binding.etKg.text.toString().toDouble()
                )
                binding.etKg.setText("" + tempweightInKg)
            }
        }

        binding.tvLb.setOnClickListener {
            if (isWeightKg) {
                isWeightKg = false
                changeWeightUnit(isWeightKg)
                val tempweightInLb = AppConstant.getWeightInLbFromKgRoundOff(
                    requireContext(), binding.etKg.text.toString().toDouble()
                )
                binding.etKg.setText("" + tempweightInLb)
            }
        }


        /** etcm change text on + and - */
        binding.llPlus.setOnClickListener {
            // Steps by whole centimeters, truncating any fraction first. The check against 301
            // still allows reaching 301, the cm picker maximum: 300 becomes 301, and 301 stays as
            // it is.
            if (isHeightCM) {
                if (binding.etCm.text.toString().toDouble() < 301) {
                    val ft: Int = binding.etCm.text.toString().toDouble().toInt() + 1
                    binding.etCm.setText("" + ft)
                }
            } else {
                // Only the feet part before the dot changes, and the inches text is kept, so "5.7"
                // becomes "6.7". The whole text is compared as a number, so "8.11" (below 9) still
                // steps to "9.11". That puts the top at 9 feet, the same as the feet picker.
                if (binding.etCm.text.toString().toDouble() < 9) {
                    val ht = binding.etCm.text.toString()
                    val feet = ht.substringBefore(".")
                    binding.etCm.setText("" + (feet.toInt() + 1) + ht.substring(feet.length))
                }
            }
        }

        binding.llMinus.setOnClickListener {
            if (isHeightCM) {
                // Stops at 61, the cm picker minimum: 62 becomes 61, and 61 stays as it is.
                if (binding.etCm.text.toString().toDouble() > 61) {
                    val ft: Int = binding.etCm.text.toString().toDouble().toInt() - 1
                    binding.etCm.setText("" + ft)
                }
            } else {
                // "3.0" can still step to "2.0", while "2.11" is below 3 and stays. That matches
                // the feet picker minimum of 2.
                if (binding.etCm.text.toString().toDouble() >= 3) {
                    val ht = binding.etCm.text.toString()
                    val feet = ht.substringBefore(".")
                    binding.etCm.setText("" + (feet.toInt() - 1) + ht.substring(feet.length))
                }
            }
        }

        /** etkg change text on + and - */
        binding.llPlusWeight.setOnClickListener {
            if (isWeightKg) {
                // Kilograms step up while below 316 and down while at least 11, which keeps the
                // value within about 10 to 316.x. Pounds use 699 and 23 the same way for about 22
                // to 699.x. Any fraction is kept across a step; for example, 70.5 plus 1 is 71.5
                // before the rounding helper.
                if (binding.etKg.text.toString().toDouble() < 316) {
                    val ft: Double =
                        binding.etKg.text.toString().toDouble() + 1
                    val ft1 = AppConstant.getDecimalValuesRoundingModeDown(ft)
                    binding.etKg.setText("" + ft1)
                }
            } else {
                if (binding.etKg.text.toString().toDouble() < 699) {
                    val ft: Double =
                        binding.etKg.text.toString().toDouble() + 1
                    val ft1 = AppConstant.getDecimalValuesRoundingModeDown(ft)
                    binding.etKg.setText("" + ft1)
                }
            }

        }

        binding.llMinusWeight.setOnClickListener {
            if (isWeightKg) {
                if (binding.etKg.text.toString().toDouble() >= 11) {
                    val ft: Double =
                        binding.etKg.text.toString().toDouble() - 1
                    val ft1 = AppConstant.getDecimalValuesRoundingModeDown(ft)
                    binding.etKg.setText("" + ft1)
                }
            } else {
                if (binding.etKg.text.toString().toDouble() >= 23) {
                    val ft: Double =
                        binding.etKg.text.toString().toDouble() - 1
                    val ft1 = AppConstant.getDecimalValuesRoundingModeDown(ft)
                    binding.etKg.setText("" + ft1)
                }
            }
        }
        // Uses the two-wheel feet picker when feet are active, because the text then holds
        // "feet.inches" rather than a plain number.
        binding.etCm.setOnClickListener {
            if (isHeightCM) {
                openNumberPickerForCm()
            } else {
                openNumberPickerForFTIN()
            }
        }

        // One dialog serves both weight units and reads isWeightKg itself.
        binding.etKg.setOnClickListener {
            openNumberPickerForKG()
        }

    }

    private fun openNumberPickerForCm() {
        var currentValue_CM = 0
        val alertLayout = layoutInflater.inflate(R.layout.dailog_single_number_picker, null)
        // number picker
        val np_CM = alertLayout.findViewById<NumberPicker>(R.id.number_picker_cm)
        // buttons
        val btn_ok = alertLayout.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = alertLayout.findViewById<Button>(R.id.btn_cancel)

        // tv Default
        val tvDeafult = alertLayout.findViewById<TextView>(R.id.tvDefault)
        tvDeafult.visibility = View.VISIBLE
        // The shown average is fixed text and does not depend on the inputs.
        tvDeafult.setText(getString(R.string.str_average) + "152")

        // default configuration
        np_CM.wrapSelectorWheel = true
        np_CM.minValue = 61
        np_CM.maxValue = 301
        np_CM.value = 0
        np_CM.value = binding.etCm.text.toString().toDouble().toInt()
        np_CM.isFadingEdgeEnabled = true
        np_CM.isScrollerEnabled = true
        // Starts from the current text, so pressing OK without scrolling keeps the height,
        // truncated to an int: 170.6 becomes 170.
        currentValue_CM = binding.etCm.text.toString().toDouble().toInt()
        // Value Changed
        np_CM.setOnClickListener { Log.d("Height", "Click on current value") }
        np_CM.setOnValueChangedListener { picker, oldVal, newVal ->

            // Log
            val logMessage = String.format(
                Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal
            )
            Log.e("Height", logMessage)
            // Only the last scrolled value is kept, and only OK copies it into etCm. Cancel leaves
            // the height unchanged.
            currentValue_CM = picker.value
        }

        // ok handler
        btn_ok.setOnClickListener {
            binding.etCm.setText("" + currentValue_CM)
            dialog?.dismiss()

        }

        // cancel handler
        btn_cancel.setOnClickListener {
            dialog?.dismiss()
        }

        // create builder
        val builder = AlertDialog.Builder(activity)
        builder.setView(alertLayout)
        builder.setTitle(R.string.str_height)
        // A cancelable dialog can also be closed without OK, which likewise leaves the field
        // unchanged.
        builder.setCancelable(true)
        // show dialog
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Uses the two-wheel layout, with feet from 2 to 9 on the left wheel and inches from 0 to 11
     * on the right.
     */
    private fun openNumberPickerForFTIN() {
        val alertLayout = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)
        val tvDeafult = alertLayout.findViewById<TextView>(R.id.tvDefault)
        tvDeafult.visibility = View.VISIBLE
        tvDeafult.setText(getString(R.string.str_average) + "5.0")
        // number picker
        var currentFT = 0
        var currentIN = 0
        val np_FT = alertLayout.findViewById<NumberPicker>(R.id.number_picker_ft)
        val np_IN = alertLayout.findViewById<NumberPicker>(R.id.number_picker_in)
        // buttons
        val btn_ok = alertLayout.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = alertLayout.findViewById<Button>(R.id.btn_cancel)
        // default configuration
        np_FT.minValue = 2
        np_FT.maxValue = 9
        // The feet wheel and currentFT take the integer part of the text: "5.7" read as a double
        // is 5.7, which truncates to 5.
        np_FT.value = binding.etCm.text.toString().toDouble().toInt()
        np_FT.isFadingEdgeEnabled = true
        np_FT.isScrollerEnabled = true
        np_FT.wrapSelectorWheel = true
        currentFT = binding.etCm.text.toString().toDouble().toInt()
        np_FT.setOnClickListener { Log.d("Height", "Click on current value") }
        np_FT.setOnValueChangedListener { picker, oldVal, newVal ->

            val logMessage = String.format(
                Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal
            )
            Log.e("Height", logMessage)
            currentFT = picker.value
        }

        // default configuration
        np_IN.minValue = 0
        np_IN.maxValue = 11
        if (binding.etCm.text.toString().contains(".")) {
            // Inches are taken from the text through the ConstantData helper only when there is a
            // dot. Whole-feet text such as "6" starts the inches at 0.
            currentIN = ConstantData.getDecimalFromString(binding.etCm.text.toString())
        }
        np_IN.value = currentIN
        np_IN.isFadingEdgeEnabled = true
        np_IN.isScrollerEnabled = true
        np_IN.wrapSelectorWheel = true
        np_IN.setOnClickListener { Log.d("Height", "Click on current value") }
        np_IN.setOnValueChangedListener { picker, oldVal, newVal ->

            // Log
            val logMessage = String.format(
                Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal
            )
            Log.e("Height", logMessage)
            currentIN = picker.value
        }

        // ok handler
        btn_ok.setOnClickListener {
            // Rebuilds the "feet.inches" text. The inches picker allows 0 to 11.
            binding.etCm.setText("" + currentFT + "." + currentIN)
            dialog!!.dismiss()

        }

        // cancel handler
        btn_cancel.setOnClickListener {
            dialog!!.dismiss()
        }

        // create builder
        val builder = AlertDialog.Builder(activity)
        builder.setView(alertLayout)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        // show dialog
        dialog = builder.create()
        dialog?.show()

    }

    /**
     * Reuses the two-wheel layout for weight: the left wheel is the whole part, the right wheel
     * one decimal digit from 0 to 9, and OK joins them as "whole.digit".
     */
    private fun openNumberPickerForKG() {

        val alertLayout = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)
        // number picker
        val np_KG = alertLayout.findViewById<NumberPicker>(R.id.number_picker_ft)
        val np_LB = alertLayout.findViewById<NumberPicker>(R.id.number_picker_in)
        // buttons
        val btn_ok = alertLayout.findViewById<Button>(R.id.btn_ok)
        val btn_cancel = alertLayout.findViewById<Button>(R.id.btn_cancel)
        np_LB.visibility = View.VISIBLE
        // tv Default
        val tvDeafult = alertLayout.findViewById<TextView>(R.id.tvDefault)
        tvDeafult.visibility = View.VISIBLE
        var currentValue_KG = 0
        var currentValue_LB = 0
        // The second wheel's starting digit comes from the same helper used for inches. Both the
        // kg and lb copies start from the current text, and only the pair matching isWeightKg at
        // OK time is written back.
        val decimalIN = ConstantData.getDecimalFromString(binding.etKg.text.toString())
        var decimal_kg = 0
        var decimal_lb = 0
        decimal_kg = decimalIN
        decimal_lb = decimalIN
        currentValue_KG = binding.etKg.text.toString().toDouble().toInt()
        currentValue_LB = binding.etKg.text.toString().toDouble().toInt()


        // The ranges match the plus and minus limits: 10 to 316 for kg and 22 to 699 for lb.
        if (isWeightKg) {
            np_KG.minValue = 10
            np_KG.maxValue = 316
            np_LB.minValue = 0
            np_LB.maxValue = 9
            tvDeafult.setText(getString(R.string.str_average) + "60.0")
        } else {
            np_KG.minValue = 22
            np_KG.maxValue = 699
            np_LB.minValue = 0
            np_LB.maxValue = 9
            tvDeafult.setText(getString(R.string.str_average) + "132.3")
        }
        np_KG.isFadingEdgeEnabled = true
        np_KG.isScrollerEnabled = true
        np_KG.wrapSelectorWheel = true
        np_KG.setOnValueChangedListener { picker, oldVal, newVal ->
            val logMessage = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", logMessage)
            // Updates the kg or lb copy according to the unit flag at scroll time.
            if (isWeightKg) {
                currentValue_KG = picker.value
            } else {
                currentValue_LB = picker.value
            }
        }
        // default configuration
        np_LB.isFadingEdgeEnabled = true
        np_LB.isScrollerEnabled = true
        np_LB.wrapSelectorWheel = true
        np_LB.setOnClickListener { Log.d("Height", "Click on current value") }
        np_LB.setOnValueChangedListener { picker, oldVal, newVal ->
            val logMessage = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("Height", logMessage)
            if (isWeightKg) {
                decimal_kg = picker.value
            } else {
                decimal_lb = picker.value
            }
        }

        // ok handler
        btn_ok.setOnClickListener {
            // For example, a whole part of 70 and digit 5 build "70.5", which is parsed to 70.5
            // and written back. A parse failure is only logged, and the dialog is dismissed either
            // way.
            try {
                if (isWeightKg) {
                    val int_weight = "" + currentValue_KG
                    val decimal_weight = "" + int_weight + "." + decimal_kg
                    binding.etKg.setText("" + decimal_weight.toDouble())
                } else {
                    val int_weight = "" + currentValue_LB
                    val decimal_weight = "" + int_weight + "." + decimal_lb
                    binding.etKg.setText("" + decimal_weight.toDouble())
                }
            } catch (e: Exception) {
                AppLog.e(" openNumberPickerFor_KG " + e)
            }
            dialog!!.dismiss()

        }

        // cancel handler
        btn_cancel.setOnClickListener {
            dialog!!.dismiss()

        }
        // The starting wheel positions are applied only after the ranges and listeners above are
        // configured.
        np_KG.value = binding.etKg.text.toString().toDouble().toInt()
        np_LB.value = decimalIN
        // create builder
        val builder = AlertDialog.Builder(activity)
        builder.setView(alertLayout)
        builder.setCancelable(true)
        builder.setTitle(R.string.str_Weight)
        // show dialog
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Computes (b1 − b2·age) + factor·(b3·weight + b4·height) + equationValue. Ages 3 to 18 use
     * the first coefficient set plus 20 or 25; other ages use the second set with no addition. For
     * example, age 30, 70 kg, 1.75 m and factor 1.11 give 662 − 285.9 + 1.11·(1113.7 + 944.3) =
     * 2660.48, shown as 2660.
     */
    private fun calculateEERForMale(weightInKg: Double, heightInMeter: Float) {
        val age: Int = binding.agePicker.value.toString().toInt()
        var equationValue = 0.0f
        var b1 = 88.5f
        var b2 = 61.9f
        var b3 = 26.7f
        var b4 = 903f
        // Ages 0 to 2 only show a toast. No result is computed, shown or saved.
        if (age in 0..2) {
            Toast.makeText(
                requireActivity(), "Invalid age", Toast.LENGTH_SHORT
            ).show()
            return
        } else if (age in 3..8) {
            equationValue = 20f
        } else if (age in 9..18) {
            equationValue = 25f
        } else {
            b1 = 662f
            b2 = 9.53f
            b3 = 15.91f
            b4 = 539.6f
        }
        Log.e("selectedActivity==>", "" + selectedActivity)
        Log.e("age==>", "" + age)
        Log.e("weightInKg==>", "" + weightInKg)
        Log.e("heightInMeter==>", "" + heightInMeter)

        // The result is a Double because the weight is a Double. The screen shows it rounded, and
        // the unrounded value is saved as text.
        val ewr =
            (b1 + (-b2 * age)) + selectedActivity * (b3 * weightInKg + b4 * heightInMeter) + equationValue
        binding.tvResult.text =
            "" + ewr.roundToInt() + "  " + getString(R.string.Calories)
        // A male result hides every conceive section and shows only the result block.
        binding.llFemaleConceive.visibility = View.GONE
        binding.llIsConceive.visibility = View.GONE
        binding.llResult.visibility = View.VISIBLE
        // Stored inverted: 0 when the box is checked and 1 otherwise. Male rows also record the
        // checkbox state as it stands.
        val isConceiveFinal = if (isConceive) 0 else 1
        saveInDB(
            isMale,
            weightInKg,
            age,
            heightInMeter,
            isConceiveFinal,
            concieveOptionName,
            activityLevelName,
            selectedActivity.toString(),
            ewr.toString(),
            isHeightCM,
            isWeightKg
        )
    }

    /**
     * Same equation with its own coefficients. For example, age 10, 30 kg, 1.35 m and factor 1.12
     * give 135.3 − 308 + 1.12·(300 + 1260.9) + 25 = 1600.508, shown as 1601.
     */
    private fun calculateEERForFemale(weightInKg: Double, heightInMeter: Float) {
        val age: Int = binding.agePicker.value.toString().toInt()
        var equationValue = 0.0f
        var b1 = 135.3f
        var b2 = 30.8f
        var b3 = 10.0f
        var b4 = 934f
        // Ages 0 to 2 only show a toast. No result is computed, shown or saved.
        if (age in 0..2) {
            Toast.makeText(
                requireActivity(), "Invalid age", Toast.LENGTH_SHORT
            ).show()
            return
        } else if (age in 3..8) {
            equationValue = 20f
        } else if (age in 9..18) {
            equationValue = 25f
        } else {
            b1 = 354f
            b2 = 6.91f
            b3 = 9.361f
            b4 = 726f
        }
        Log.e("selectedActivity==>", "" + selectedActivity)
        Log.e("age==>", "" + age)
        Log.e("weightInKg==>", "" + weightInKg)
        Log.e("heightInMeter==>", "" + heightInMeter)
        var ewr = (b1 + (-b2 * age)) + selectedActivity * (b3 * weightInKg + b4 * heightInMeter)
        ewr += equationValue
        Log.e("eer==>", "" + ewr)
        // The addition applies only for ages 14 to 55 with the box checked. For example, option
        // index 1 adds 340 to the base figure, and both the option line and the main result show
        // the sum.
        if (age in 14..55 && isConceive) {
            val trimesterValue = conciveOptionValueArray[selectedConceiveOption]
            // shown result includes the conceive addition; the stored eer stays the base value
            val conceiveEwr = ewr + trimesterValue
            binding.llFemaleConceive.visibility = View.VISIBLE
            binding.tvTrimester1.text = concievOption[selectedConceiveOption] + " " + "" + conceiveEwr.roundToInt() + "  " + getString(R.string.Calories)
            binding.tvResult.text = "" + conceiveEwr.roundToInt() + "  " + getString(R.string.Calories)
        } else {
            binding.llFemaleConceive.visibility = View.GONE
            binding.tvResult.text = "" + ewr.roundToInt() + "  " + getString(R.string.Calories)
        }
        binding.llResult.visibility = View.VISIBLE
        val isConceiveFinal = if (isConceive) 0 else 1
        saveInDB(
            isMale,
            weightInKg,
            age,
            heightInMeter,
            isConceiveFinal,
            concieveOptionName,
            activityLevelName,
            selectedActivity.toString(),
            ewr.toString(),
            isHeightCM,
            isWeightKg
        )

    }

    private fun manageSpinners() {
        // The listeners only record position-derived values; nothing is recalculated until
        // Calculate is clicked.
        binding.spnActivityLevel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The factor is picked by the gender current at selection time. Calculate picks it
                // again for the current gender. The default of 1f matches index 0 in both arrays.
                selectedActivity =
                    if (isMale) maleActivityLevelValue[position] else femaleActivityLevelValue[position]
                activityLevelName = activityLevel[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spnConceive.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedConceiveOption = position
                concieveOptionName = concievOption[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun saveInDB(
        isMale: Boolean,
        weightInKg: Double,
        ageValue: Int,
        heightInMeter: Float,
        isConceive: Int,
        concieveOptionName: String,
        activityLevelName: String,
        selectedActivity: String,
        eer: String,
        isHeightCM: Boolean,
        isWeightKg: Boolean
    ) {
        // The adapter lives in ConstantData and is shared. It is created and opened here only when
        // a save finds it null, and later saves reuse it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter.open()
        }
        // Codes are stored as text: gender 1 for male and 2 for female, cm_ft 1 for cm and 2 for
        // feet, kg_lb 1 for kg and 2 for lb. Weight is always kilograms and height always meters;
        // the flags only record the units shown at save time.
        val gender = if (isMale) 1 else 2
        val height1 = if (isHeightCM) 1 else 2
        val weight1 = if (isWeightKg) 1 else 2
        // The created time is put as epoch milliseconds in a Long, while the other columns are put
        // as strings.
        val timestamp = System.currentTimeMillis()
        val cv = ContentValues()
        cv.put("gender", "" + gender)
        cv.put("weight", "" + weightInKg)
        cv.put("age", "" + ageValue)
        cv.put("height", "" + heightInMeter)
        cv.put("isConceive", "" + isConceive)
        cv.put("conceiveOptions", concieveOptionName)
        cv.put("activityLevel", "" + activityLevelName)
        cv.put("activityLevelValue", "" + selectedActivity)
        cv.put("eer", "" + eer)
        cv.put("createdTimestamp", timestamp)
        cv.put("updatedTimestamp", "")
        cv.put("cm_ft", "$height1")
        cv.put("kg_lb", "$weight1")
        cv.put("isSync", "0") // 0 for yet to sync
        cv.put("isDeleted", "0") // 0 for yet to delete
        // The cast requires the hosting activity to be an AppCompatActivity; DBStorage performs
        // the actual write.
        DBStorage.setEER(requireActivity() as AppCompatActivity, cv)
    }
}
