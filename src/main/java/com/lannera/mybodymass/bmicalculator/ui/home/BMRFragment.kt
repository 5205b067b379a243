/*
 * A fragment that gathers age, sex, height and weight, works out basal metabolic rate and saves
 * each result as a database row. onCreate reads the unit and gender choices from preferences, and
 * onCreateView fills the screen and wires the listeners. The height and weight text fields hold
 * the working values. Every picker, step button and unit toggle rewrites that text and then calls
 * updateBMR, which parses it again through calculationOnAllSelectedData. The calculate button runs
 * updateBMR, then saveBMRData to clamp the inputs, then saveDataInDB to insert the row.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.app.AlertDialog
import android.content.ContentValues
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.databinding.FragmentBmrBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppLog
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics
import com.shawnlin.numberpicker.NumberPicker
import java.text.DecimalFormat
import java.util.Locale

/**
 * Implements OnItemSelectedListener so the formula spinner reports its choice straight to this
 * fragment through onItemSelected.
 */
class BMRFragment : Fragment(), AdapterView.OnItemSelectedListener {

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentBmrBinding? = null

    /**
     * Throws if used outside that window, so listeners that outlive the view must not touch it.
     */
    private val binding get() = _binding!!

    /**
     * Last computed rate. saveDataInDB stores it with one decimal.
     */
    var bMR = 0.0


    /**
     * Holds the picker dialog opened last. Each open replaces it, and the OK and Cancel buttons
     * dismiss whatever it holds then.
     */
    var dialog: AlertDialog? = null

    /**
     * Chooses between the male and female constants in both formulas.
     */
    var isMale = true

    /**
     * True for spinner position 0, which selects the equation with coefficients 10, 6.25 and 5.
     * Any other position selects the one with 13.75/66.47 or 9.563/655.1.
     */
    var isMifflin = true


    /**
     * These flags decide how the field text is read: plain centimetres or "feet.inch" for height,
     * kilograms or pounds for weight.
     */
    var isHeightCM = true
    var isWeightKg = true

    /**
     * Age feeds the formula directly. cm is read from the text in cm mode. In ft mode the formula
     * uses feet and inch rather than the text.
     */
    private var age = 18
    private var cm = 152
    private var feet = 5
    private var inch = 0
    private var kg = 60
    private var lb = 132
    /**
     * df gives the two-decimal shown rate and the weight strings in the database; dfbmr gives the
     * one-decimal stored rate.
     */
    val df = DecimalFormat("0.00")
    val dfbmr = DecimalFormat("0.0")

    /**
     * Weight in the unit currently shown. The unit toggles, step buttons and saveBMRData set it,
     * and saveDataInDB reads it in kg mode.
     */
    private var weight = 60.0


    /**
     * Reads the stored flags here because onCreateView uses them to choose units and the
     * highlighted gender.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Replaces the shared preference object on ConstantData each time the fragment is created;
        // the ad flag is read from it.
        ConstantData.bmiSharedPreference = BMI_SharedPreference(activity)
        ConstantData.adRemoveFlag =
            ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count")

        isHeightCM =
            BMI_SharedPreference.getInstance(context).getBoolean("height_cm_ft")
        isWeightKg =
            BMI_SharedPreference.getInstance(context).getBoolean("weight_kg_lb")
        isMale = BMI_SharedPreference.getInstance(context).getBoolean("gender")
    }

    /**
     * The order matters: the fields are filled from stored values first, and the listeners are
     * attached after.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without a parent, so the container
        // argument is not used.
        _binding = FragmentBmrBinding.inflate(layoutInflater)
        isMifflin = true
        // Resets the formula to the first spinner entry on every view creation, matching isMifflin
        // = true above.
        binding.spnBMRMethod.setSelection(0)
        displayAge()
        displayGender(isMale)
        displayHeight(isHeightCM)
        changeHeightUnit(isHeightCM)
        displayWeight(isWeightKg)
        changeWeightUnit(isWeightKg)
        setOnClicks()
        manageGenderClicks()
        manageHeightClicks()
        manageWeightClicks()
        return binding.root
    }

    /**
     * Wires the calculate button and the formula spinner.
     */
    private fun setOnClicks() {
        binding.tvCalculateBMR.setOnClickListener {
            FBAnalytics.onFirebaseEventLog(activity, "bmr_save_button_click")
            if (TextUtils.isEmpty(binding.edtBMIHeight.text.toString()) || TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) return@setOnClickListener
            // saveBMRData must run before saveDataInDB, because the row's kg-mode weight comes
            // from the weight field that saveBMRData sets.
            updateBMR()
            saveBMRData()
            saveDataInDB()
        }
        // Setting the listener here connects the spinner to onItemSelected, which recomputes with
        // the chosen formula.
        binding.spnBMRMethod.onItemSelectedListener = this
    }

    /**
     * Loads the stored age into the wheel, then keeps age in step with the wheel.
     */
    private fun displayAge() {
        age = AppConstant.getAge(requireContext())
        binding.agePicker.value = age
        // Each wheel change recomputes at once, so the shown rate follows the scroll.
        binding.agePicker.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.d("", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            age = newVal
            updateBMR()
        }
    }

    /**
     * Highlights the chosen sex by dimming the other option to 0.4 alpha, stores the choice and
     * recomputes.
     */
    private fun displayGender(male: Boolean) {
        if (male) {
            binding.llMale.alpha = 1.0f
            binding.llFemale.alpha = 0.4f
            isMale = true
            updateBMR()
        } else {
            binding.llMale.alpha = 0.4f
            binding.llFemale.alpha = 1.0f
            isMale = false
            updateBMR()
        }
    }


    /**
     * In ft mode the text is "feet.inch", so 5 ft 7 in shows "5.7" and 5 ft 11 in shows "5.11".
     */
    private fun displayHeight(isheightcm: Boolean) {
        if (isheightcm) {
            // Only the first value of the stored pair is used in cm mode, truncated to an integer.
            cm = AppConstant.getHeightPair(requireContext()).first.toInt()
            binding.edtBMIHeight.setText("" + cm)
        } else {
            // Calls getHeightPair twice, once for feet and once for inches.
            feet = AppConstant.getHeightPair(requireContext()).first.toInt()
            inch = AppConstant.getHeightPair(requireContext()).second.toInt()
            binding.edtBMIHeight.setText("" + feet + "." + inch)
        }
        // Non-focusable, so the keyboard never edits the field. Only the pickers and buttons
        // change it.
        binding.edtBMIHeight.isFocusable = false
    }

    /**
     * Colours the chosen height unit with the primary colour and greys the other. The stored value
     * is not changed.
     */
    private fun changeHeightUnit(isheightcm: Boolean) {
        if (isheightcm) {
            binding.txtCm.setTextColor(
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
            binding.txtCm.setTextColor(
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

    /**
     * Same highlighting for the weight unit labels.
     */
    private fun changeWeightUnit(isweightkg: Boolean) {
        if (isweightkg) {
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
     * One stored weight fills the text in either unit. Only the integer kg or lb field is set from
     * it.
     */
    private fun displayWeight(isweightkg: Boolean) {
        if (isweightkg) {
            val currentWeight = AppConstant.getCurrentWeight(requireContext())
            kg = currentWeight.toInt()
            binding.edtBMIWeight.setText("" + currentWeight)
        } else {
            val currentWeight = AppConstant.getCurrentWeight(requireContext())
            lb = currentWeight.toInt()
            binding.edtBMIWeight.setText("" + currentWeight)
        }
        binding.edtBMIWeight.isFocusable = false
    }


    /**
     * Each handler acts only when the choice actually changes.
     */
    private fun manageGenderClicks() {
        binding.llMale.setOnClickListener {
            // displayGender already sets isMale and recomputes, so the assignment and updateBMR
            // here repeat that work.
            if (!isMale) {
                isMale = true
                displayGender(true)
                updateBMR()
            }
        }

        binding.llFemale.setOnClickListener {
            if (isMale) {
                isMale = false
                displayGender(false)
                updateBMR()
            }
        }
    }

    private fun manageHeightClicks() {

        // Opens the single cm wheel or the feet-and-inches wheels, depending on the current height
        // unit.
        binding.edtBMIHeight.setOnClickListener {
            if (isHeightCM) {
                openNumberPickerForHeightCM()
            } else {
                openNumberPickerForHeightFtInch()
            }
        }

        binding.edtBMIHeight.isFocusable = false


        // Switches ft to cm, converting the shown "feet.inch" text.
        binding.txtCm.setOnClickListener {
            // An empty field would make toInt throw below, so the toggle does nothing then.
            if (TextUtils.isEmpty(binding.edtBMIHeight.text.toString())) return@setOnClickListener
            if (!isHeightCM) {
                isHeightCM = true
                changeHeightUnit(true)


                // Splits "5.7" into "5" and "7". Text without a dot is whole feet, with "0"
                // inches.
                var ft_HT = binding.edtBMIHeight.text.toString()
                var inch_HT = "0"
                if (ft_HT.contains(".")) {
                    ft_HT = ft_HT.split(".")[0]
                    inch_HT = binding.edtBMIHeight.text.toString().split(".")[1]
                }

                // The whole-centimetre result replaces the text, so later reads in cm mode parse
                // it as an integer.
                cm = AppConstant.getHeightInCmFromFt(
                    requireContext(),
                    ft_HT.toInt(),
                    inch_HT.toInt()
                )

                binding.edtBMIHeight.setText("" + cm)
                updateBMR()
            }
        }

        // Switches cm to ft. The cm text is parsed as a double and the converted pair is truncated
        // to whole feet and inches.
        binding.tvFt.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIHeight.text.toString())) return@setOnClickListener
            if (isHeightCM) {
                isHeightCM = false
                changeHeightUnit(false)

                val pair = AppConstant.getHeightInFtFromCm(
                    requireContext(),
                    binding.edtBMIHeight.text.toString().toDouble()
                )
                // feet and inch must be set here, because in ft mode the formula reads them, not
                // the text.
                feet = pair.first.toInt()
                inch = pair.second.toInt()


                binding.edtBMIHeight.setText("" + feet + "." + inch)
                updateBMR()
            }
        }



        // Step buttons change height by one unit and recompute. Empty text is ignored.
        binding.llPlus.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIHeight.text.toString())) return@setOnClickListener

            if (isHeightCM) {
                // Stops at 301 cm: 300 steps to 301, and 301 does not step further.
                if (binding.edtBMIHeight.text.toString().toDouble() < 301) {
                    cm = (binding.edtBMIHeight.text.toString().toDouble() + 1).toInt()
                    binding.edtBMIHeight.setText("" + cm)
                    updateBMR()
                }
            } else {
                // The guard reads the whole "feet.inch" text as a number, so "8.11" counts as 8.11
                // and still steps to "9.11".
                if (binding.edtBMIHeight.text.toString().toDouble() < 9) {
                    // This adds one foot and keeps the inch digits, so "5.7" gives feet 6 and
                    // inch 7. Text with no dot counts as 0 inches.
                    val et = binding.edtBMIHeight.text.toString()
                    feet = et.split(".")[0].toInt() + 1
                    inch = 0
                    if (et.contains(".")) {
                        inch = et.split(".")[1].toInt()
                    }
                    binding.edtBMIHeight.setText("" + feet + "." + inch)
                    updateBMR()
                }
            }
        }
        // Lowers height by one cm, or by one foot, keeping the inches.
        binding.llMinus.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIHeight.text.toString())) return@setOnClickListener
            if (isHeightCM) {
                // Stops at 61 cm, the cm wheel's minimum.
                if (binding.edtBMIHeight.text.toString().toDouble() > 61) {

                    cm = (binding.edtBMIHeight.text.toString().toDouble() - 1).toInt()
                    binding.edtBMIHeight.setText("" + cm)
                    updateBMR()


                }
            } else {
                // Stops feet at 2, the feet wheel's minimum: "3.4" steps to "2.4", while "2.9"
                // reads as below 3 and stays.
                if (binding.edtBMIHeight.text.toString().toDouble() >= 3) {
                    val et = binding.edtBMIHeight.text.toString()
                    feet = et.split(".")[0].toInt() - 1
                    inch = 0
                    if (et.contains(".")) {
                        inch = et.split(".")[1].toInt()
                    }
                    binding.edtBMIHeight.setText("" + feet + "." + inch)
                    updateBMR()
                }
            }
        }
    }

    /**
     * Weight works like height: tapping opens the picker, the labels switch units and the step
     * buttons change the value by one.
     */
    private fun manageWeightClicks() {
        binding.edtBMIWeight.setOnClickListener {
            openNumberPickerForWeight()
        }
        binding.edtBMIWeight.isFocusable = false

        // Switches to kg. The shown pound value is converted through AppConstant and becomes both
        // weight and the text.
        binding.tvKg.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) return@setOnClickListener
            if (!isWeightKg) {
                isWeightKg = true
                changeWeightUnit(true)

                // The converted number's string form is written to the field as it is, so what
                // shows depends on the rounding inside AppConstant.
                weight = AppConstant.getWeightInKgFromLbRoundOff(
                    requireContext(),
                    binding.edtBMIWeight.text.toString().toDouble()
                )


                binding.edtBMIWeight.setText("" + weight)
                updateBMR()
            }
        }

        // Switches to pounds the same way, from the shown kilogram value.
        binding.tvLb.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) return@setOnClickListener
            if (isWeightKg) {
                isWeightKg = false
                changeWeightUnit(false)

                weight = AppConstant.getWeightInLbFromKgRoundOff(
                    requireContext(),
                    binding.edtBMIWeight.text.toString().toDouble()
                )

                binding.edtBMIWeight.setText("" + weight)
                updateBMR()
            }
        }

        // Adds one unit. The new value goes through AppConstant's round-down helper before it is
        // shown.
        binding.llPlusWeight.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) return@setOnClickListener
            if (isWeightKg) {
                // The guard compares the whole value, so 315.5 kg still steps to 316.5.
                // saveBMRData then caps it at 316 when saving.
                if (binding.edtBMIWeight.text.toString().toDouble() < 316) {
                    weight = (binding.edtBMIWeight.text.toString().toDouble() + 1)
                    weight = AppConstant.getDecimalValuesRoundingModeDown(weight)
                    binding.edtBMIWeight.setText("" + weight)
                    updateBMR()

                }
            } else {
                // Pound cap of 699, the same as the lb wheel's maximum.
                if (binding.edtBMIWeight.text.toString().toDouble() < 699) {
                    weight = (binding.edtBMIWeight.text.toString().toDouble() + 1)
                    weight = AppConstant.getDecimalValuesRoundingModeDown(weight)
                    binding.edtBMIWeight.setText("" + weight)
                    updateBMR()

                }
            }
        }

        binding.llMinusWeight.setOnClickListener {
            if (TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) return@setOnClickListener
            if (isWeightKg) {
                // This guard checks the integer part of the text, so stepping stops at the picker
                // minimum of 10 kg.
                if (binding.edtBMIWeight.text.toString().toDouble().toInt() > 10) {
                    // Subtracts one from the parsed text, so 70.5 kg becomes 69.5 and kg holds 69.
                    weight = (binding.edtBMIWeight.text.toString().toDouble() - 1)
                    kg = weight.toInt()
                    binding.edtBMIWeight.setText("" + weight)
                    // Reading the text back keeps weight equal to what the field shows.
                    weight = binding.edtBMIWeight.text.toString().toDouble()
                    updateBMR()

                }
            } else {
                // Same rule in pounds: stepping stops at 22 to match the picker minimum.
                if (binding.edtBMIWeight.text.toString().toDouble().toInt() > 22) {
                    weight = (binding.edtBMIWeight.text.toString().toDouble() - 1)
                    lb = weight.toInt()
                    // In pounds the decremented value goes through AppConstant.getDecimalValues
                    // before it is shown.
                    weight = AppConstant.getDecimalValues(weight)
                    binding.edtBMIWeight.setText("" + weight)
                    weight = binding.edtBMIWeight.text.toString().toDouble()
                    updateBMR()
                }
            }
        }
    }

    /**
     * Shows "0.0" when either field is empty; otherwise it recomputes. The cm and ft branches run
     * the same steps.
     */
    private fun updateBMR() {
        // Any exception from parsing or the view is logged and dropped, so a bad value leaves the
        // previous rate on screen and the UI keeps running.
        try {
            if (isHeightCM) {
                if (!TextUtils.isEmpty(binding.edtBMIWeight.text.toString()) && !TextUtils.isEmpty(
                        binding.edtBMIHeight.text.toString()
                    )
                ) {
                    calculationOnAllSelectedData()
                } else {
                    binding.txtBMRValue.text = "0.0"
                }
            } else {
                if (!TextUtils.isEmpty(binding.edtBMIWeight.text.toString()) && !TextUtils.isEmpty(
                        binding.edtBMIHeight.text.toString()
                    )
                ) {
                    calculationOnAllSelectedData()
                } else {
                    binding.txtBMRValue.text = "0.0"
                }
            }
        } catch (e: Exception) {
            AppLog.e(" getBMR  $e")
        }
    }

    /**
     * Gets weight in kg and height in cm, applies the chosen formula, then shows the result. Each
     * stage has its own try, so a failed parse leaves that input at its fallback and the next
     * stage still runs.
     */
    private fun calculationOnAllSelectedData() {

        // Stays 0.0 when the text is empty or fails to parse.
        var weightLocal = 0.0
        try {
            if (!TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) {
                weightLocal = if (!isWeightKg) {
                    // convert lb to kg
                    binding.edtBMIWeight.text.toString().toDouble() * 0.45359237
                } else {
                    if (binding.edtBMIWeight.text.toString() != ".") {
                        binding.edtBMIWeight.text.toString().toDouble()
                    } else {
                        0.0
                    }
                }
            }
        } catch (e: Exception) {
            AppLog.e(" calculationOnAllSelectedData weight $e")
        }

        try {
            // In cm mode the text must be a whole number; text such as "170.5" throws, is logged,
            // and cm keeps its previous value.
            if (isHeightCM) {
                // For ft mode, 5 ft 7 in gives (12 * 5 + 7) * 2.54 = 170.18, truncated to 170.
                cm = if (!TextUtils.isEmpty(binding.edtBMIHeight.text.toString())) {
                    binding.edtBMIHeight.text.toString().toInt()
                } else {
                    0
                }
            } else {
                // convert ft/inch to cm
                cm = (12 * feet + inch).times(2.54).toInt()
            }
        } catch (e: Exception) {
            AppLog.e(" calculationOnAllSelectedData cm $e")
        }


        try {
            // Example with 70 kg, 170 cm, age 30: position 0 gives 700 + 1062.5 - 150 + 5 = 1617.5
            // for a male and 1451.5 for a female. The other formula gives about 1676.83 for a
            // male.
            bMR = if (isMifflin) {
                if (isMale) {
                    ((10 * weightLocal) + (6.25 * cm) - (5.0 * age)) + 5
                } else {
                    ((10 * weightLocal) + (6.25 * cm) - (5.0 * age)) - 161
                }
            } else {
                if (isMale) {
                    (13.75 * weightLocal) + 66.47 + (5.003 * cm) - (6.755 * age)
                } else {
                    (9.563 * weightLocal) + 655.1 + (1.85 * cm) - (4.676 * age)
                }
            }

            // Skips the display only when weight, age and height are all zero or less together.
            if (!(weightLocal <= 0.0 && age == 0 && cm <= 0.0)) {

                // Shown with two decimals, so 1617.5 appears as "1617.50".
                val bmrTemp = df.format(bMR)
                Math.round(bmrTemp.toDouble())

                binding.txtBMRValue.text = "" + bmrTemp
            }

        } catch (e: Exception) {
            AppLog.e(" calculationOnAllSelectedData BMI_VALUE_BMR $e")
        }
    }

    /**
     * Called when the user picks a formula; it also recolours the spinner's displayed item.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        try {
            // Position 0 selects the first equation; any other position selects the second.
            isMifflin = position == 0
            updateBMR()
            // The spinner's first child is the view showing the current choice, and it is set to
            // black. A cast failure lands in the catch.
            val textView: TextView = parent.getChildAt(0) as TextView
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))


        } catch (e: Exception) {
            Log.e("onItemSelected ", "" + e)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /*
    *  this method inserts the current BMR record into the database
    * */

    private fun saveDataInDB() {
        // Creates and opens the shared adapter on the first save. Later saves, from here or any
        // code sharing ConstantData, reuse it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter?.open()
        }

        val mCurrentTime = System.currentTimeMillis()
        val cv = ContentValues()
        // The kg row uses the weight field that saveBMRData clamped; the lb row parses the text
        // again. Either way 70.0 becomes "70.00 kg,", with the trailing comma stored.
        if (isWeightKg) {
            cv.put("kg", df.format(weight) + " kg,")
        } else {
            cv.put(
                "kg",
                df.format(binding.edtBMIWeight.text.toString().toDouble())
                    .toString() + " lb,"
            )
        }
        try {
            cv.put("age", "" + age)
            cv.put("timestamp", mCurrentTime)
            // Stored with one decimal, so 1617.5 becomes "1617.5".
            cv.put("bmr", dfbmr.format(bMR))

            // Numeric codes: method 0 is the first formula, 1 the second; male_female 0 is male, 1
            // female.
            if (isMifflin) {
                cv.put("method", 0)
            } else {
                cv.put("method", 1)
            }
            if (isMale) {
                cv.put("male_female", 0)
            } else {
                cv.put("male_female", 1)
            }
            // Height keeps its unit: "170 cm" in cm mode, or 5'7" ft built from feet and inch in
            // ft mode.
            if (isHeightCM) {
                cv.put("cm_ft", binding.edtBMIHeight.text.toString() + " cm")
            } else {
                cv.put("cm_ft", "" + feet + "'" + inch + "\"" + " ft")
            }
            // The toast is shown whenever insertTableData returns without throwing.
            ConstantData.dbAdapter?.insertTableData("bmr_calculator", cv)
            Toast.makeText(activity, getString(R.string.saved_successfully), Toast.LENGTH_SHORT)
                .show()

        } catch (e: Exception) {
            AppLog.e(" Exception $e")
        }
    }

    // clamps height and weight to their allowed maximum before saving
    private fun saveBMRData() {
        // Height needs no minimum check here, since the wheels and step buttons keep it at or
        // above their lower bounds.
        val heightText = binding.edtBMIHeight.text.toString().trim()
        if (isHeightCM) {
            // At or below 301 the text becomes cm. Above it, only the text is reset to "301".
            if (binding.edtBMIHeight.text.toString().toDouble() <= 301) {
                cm = heightText.toInt()
            } else {
                binding.edtBMIHeight.setText("301")
            }
        } else if (binding.edtBMIHeight.text.toString().toDouble() > 0 && !(heightText.toDouble() <= 9.0)) {
            // Any ft value above 9.0, such as "9.11", is replaced by "9.0".
            binding.edtBMIHeight.setText("9.0")
        }
        val weightText = binding.edtBMIWeight.text.toString().trim()
        // Kilograms are capped at 316 and pounds at 699; "320.5" kg becomes weight 316.0 with text
        // "316.0".
        if (isWeightKg) {
            if (weightText.toDouble() <= 316) {
                weight = weightText.toDouble()
            } else {
                weight = 316.0
                binding.edtBMIWeight.setText("" + weight)
            }
        } else if (weightText.toDouble() <= 699) {
            // Pounds at or below 699 are taken as they are.
            weight = weightText.toDouble()
        } else {
            weight = 699.0
            binding.edtBMIWeight.setText("" + weight)
        }
    }

    /**
     * Clears any items already in the menu first, so only the reset item is shown for this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates only the reset menu.
        menu.clear()
        inflater.inflate(R.menu.reset_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Reset is the only item handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_reset) {
            resetViews()
        }
        // Returns false even after a reset, so the event is not marked as consumed here.
        return false
    }

    /**
     * This empties both fields so updateBMR shows "0.0". The age picker keeps its value, and age
     * follows it.
     */
    private fun resetViews() {
        binding.edtBMIHeight.setText("")
        binding.edtBMIWeight.setText("")
        binding.txtBMRValue.text = "0.0"
        bMR = 0.0
        weight = 0.0
        cm = 0
        feet = 0
        inch = 0
        age = binding.agePicker.value
    }

    /*
    * this method use for height picker in cm
    * */


    private fun openNumberPickerForHeightCM() {
        // The dialog view is inflated with no parent and added through setView.
        val lInflater = layoutInflater
        val alertLayout: View =
            lInflater.inflate(R.layout.dailog_single_number_picker, null)

        val numPickerCM = alertLayout.findViewById<View>(R.id.number_picker_cm) as NumberPicker
        val btnOK = alertLayout.findViewById<View>(R.id.btn_ok) as Button
        val btnCancel = alertLayout.findViewById<View>(R.id.btn_cancel) as Button
        val tvDefaultTitle = alertLayout.findViewById<View>(R.id.tvDefault) as TextView
        tvDefaultTitle.visibility = View.VISIBLE
        // The hint always shows 152 as the average, whatever the current value.
        tvDefaultTitle.text = getString(R.string.str_average) + "152"

        numPickerCM.wrapSelectorWheel = true
        numPickerCM.minValue = 61
        numPickerCM.maxValue = 301
        numPickerCM.value = 0
        // Starts the wheel at the field's integer value, or at 61 when the text is empty or not
        // numeric.
        numPickerCM.value = binding.edtBMIHeight.text.toString().toDoubleOrNull()?.toInt() ?: numPickerCM.minValue

        numPickerCM.isFadingEdgeEnabled = true
        numPickerCM.isScrollerEnabled = true

        // Starts at the shown value, so pressing OK without scrolling keeps the current height.
        var mPickedCM = numPickerCM.value
        numPickerCM.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        numPickerCM.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            mPickedCM = picker.value
        }

        // Writes only the text. calculationOnAllSelectedData then reads cm from that text.
        btnOK.setOnClickListener {
            binding.edtBMIHeight.setText("" + mPickedCM)
            updateBMR()
            dialog?.dismiss()
        }
        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }

        val alert = AlertDialog.Builder(activity)
        alert.setView(alertLayout)
        alert.setTitle(R.string.str_height)
        alert.setCancelable(true)
        dialog = alert.create()
        dialog?.show()
    }


    /**
     * Two wheels, 2–9 feet and 0–11 inches, are combined into "feet.inch" text on OK.
     */
    private fun openNumberPickerForHeightFtInch() {
        val lInflater = layoutInflater
        val alertLayout: View =
            lInflater.inflate(R.layout.dailog_double_number_picker, null)
        val tvDefaultTitle = alertLayout.findViewById<View>(R.id.tvDefault) as TextView
        tvDefaultTitle.visibility = View.VISIBLE
        tvDefaultTitle.text = getString(R.string.str_average) + "5.0"

        val numPickerFt = alertLayout.findViewById<View>(R.id.number_picker_ft) as NumberPicker
        val numPickerIn = alertLayout.findViewById<View>(R.id.number_picker_in) as NumberPicker
        val btnOK = alertLayout.findViewById<View>(R.id.btn_ok) as Button
        val btnCancel = alertLayout.findViewById<View>(R.id.btn_cancel) as Button

        // feet
        numPickerFt.minValue = 2
        numPickerFt.maxValue = 9
        // "5.7" parses to 5.7, so the feet wheel starts at 5. Empty text starts it at 2.
        numPickerFt.value = binding.edtBMIHeight.text.toString().toDoubleOrNull()?.toInt() ?: numPickerFt.minValue
        var mPickedFt = numPickerFt.value
        numPickerFt.isFadingEdgeEnabled = true
        numPickerFt.isScrollerEnabled = true
        numPickerFt.wrapSelectorWheel = true


        numPickerFt.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        numPickerFt.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            // The scrolled values are kept here and copied to feet and inch only when OK is
            // pressed.
            mPickedFt = picker.value
        }

        // inches
        numPickerIn.minValue = 0
        // Inches run from 0 to 11, one or two digits after the dot of the "feet.inch" text.
        numPickerIn.maxValue = 11
        // Without a dot in the text, the inch wheel starts from the current inch field.
        if (binding.edtBMIHeight.text.toString().contains(".")) {
            inch = ConstantData.getDecimalFromString(binding.edtBMIHeight.text.toString())
        }
        numPickerIn.value = inch
        var mPickedIn = inch

        numPickerIn.isFadingEdgeEnabled = true
        numPickerIn.isScrollerEnabled = true
        numPickerIn.wrapSelectorWheel = true

        numPickerIn.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        numPickerIn.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            mPickedIn = picker.value
        }

        // Unlike the cm picker, this sets feet and inch directly, which the ft-mode formula reads.
        btnOK.setOnClickListener {
            feet = mPickedFt
            inch = mPickedIn
            binding.edtBMIHeight.setText("" + feet + "." + inch)
            updateBMR()
            dialog!!.dismiss()
        }
        btnCancel.setOnClickListener {
            dialog!!.dismiss()
        }
        val alert = AlertDialog.Builder(activity)
        alert.setView(alertLayout)
        alert.setTitle(R.string.str_height)
        alert.setCancelable(true)
        dialog = alert.create()
        dialog?.show()
    }

    /**
     * Reuses the two-wheel layout: the left wheel is the whole number and the right wheel is one
     * decimal digit from 0 to 9.
     */
    private fun openNumberPickerForWeight() {
        val lInflater = layoutInflater
        val alertLayout: View =
            lInflater.inflate(R.layout.dailog_double_number_picker, null)
        val numPickerFt = alertLayout.findViewById<View>(R.id.number_picker_ft) as NumberPicker
        val numPickerIn = alertLayout.findViewById<View>(R.id.number_picker_in) as NumberPicker

        val btnOK = alertLayout.findViewById<View>(R.id.btn_ok) as Button
        val btnCancel = alertLayout.findViewById<View>(R.id.btn_cancel) as Button
        numPickerIn.visibility = View.VISIBLE
        val tvDefaultTitle = alertLayout.findViewById<View>(R.id.tvDefault) as TextView
        tvDefaultTitle.visibility = View.VISIBLE

        // The decimal part comes from ConstantData.getDecimalFromString, or 0 for an empty field;
        // it seeds the right wheel for either unit.
        val gramLb = if (TextUtils.isEmpty(binding.edtBMIWeight.text.toString())) 0 else ConstantData.getDecimalFromString(binding.edtBMIWeight.text.toString())

        // Both unit values are tracked, but OK reads only the one that matches isWeightKg.
        var mPickedkg = binding.edtBMIWeight.text.toString().toDoubleOrNull()?.toInt() ?: 0
        var mPickedlb = binding.edtBMIWeight.text.toString().toDoubleOrNull()?.toInt() ?: 0

        var mPickedgram = gramLb
        var mPickedoz = gramLb

        // Kilograms run from 10 to 316 and pounds from 22 to 699, matching the caps in the step
        // buttons and saveBMRData.
        if (isWeightKg) {
            numPickerFt.minValue = 10
            numPickerFt.maxValue = 316
            numPickerIn.minValue = 0
            numPickerIn.maxValue = 9

            tvDefaultTitle.text = getString(R.string.str_average) + "60.0"
        } else {

            numPickerFt.minValue = 22
            numPickerFt.maxValue = 699
            numPickerIn.minValue = 0
            numPickerIn.maxValue = 9
            tvDefaultTitle.text = getString(R.string.str_average) + "132.3"
        }
        numPickerFt.isFadingEdgeEnabled = true
        numPickerFt.isScrollerEnabled = true
        numPickerFt.wrapSelectorWheel = true

        numPickerFt.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))

            if (isWeightKg) {
                mPickedkg = picker.value;
            } else {
                mPickedlb = picker.value;
            }
        }



        numPickerIn.isFadingEdgeEnabled = true
        numPickerIn.isScrollerEnabled = true
        numPickerIn.wrapSelectorWheel = true

        numPickerIn.setOnClickListener {
            Log.d("Height", "Click on current value")
        }
        numPickerIn.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("Height", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))

            if (isWeightKg) {
                mPickedgram = picker.value
            } else {
                mPickedoz = picker.value
            }
        }


        // Joins the two wheels into a number: 70 and 5 give "70.5".
        btnOK.setOnClickListener {
            try {

                if (isWeightKg) {
                    binding.edtBMIWeight.setText(("" + mPickedkg + "." + mPickedgram).toDouble().toString())
                } else {
                    binding.edtBMIWeight.setText(("" + mPickedlb + "." + mPickedoz).toDouble().toString())
                }
            } catch (e: Exception) {
                AppLog.e(" openNumberPickerFor_KG $e")
            }
            updateBMR()
            dialog!!.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog!!.dismiss()
        }


        // Wheel values are set after the listeners are attached. Empty or non-numeric text starts
        // the left wheel at its minimum.
        numPickerFt.value = binding.edtBMIWeight.text.toString().toDoubleOrNull()?.toInt() ?: numPickerFt.minValue
        numPickerIn.value = gramLb
        // Read back from the wheel, so the kept values match what the wheel shows.
        mPickedkg = numPickerFt.value
        mPickedlb = numPickerFt.value


        val alert = AlertDialog.Builder(activity)
        alert.setView(alertLayout)
        alert.setCancelable(true)
        alert.setTitle(R.string.str_Weight)

        dialog = alert.create()
        dialog?.show()
    }

    /**
     * Releases the binding with the view so the fragment does not hold it after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any callback that reaches binding throws until onCreateView runs again.
        _binding = null
    }


}
