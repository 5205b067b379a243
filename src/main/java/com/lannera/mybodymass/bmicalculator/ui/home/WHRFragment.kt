/*
 * Lets the user pick a gender and enter waist and hip lengths in centimetres or inches, then
 * computes the waist-to-hip ratio, highlights the matching category row and saves the reading.
 * Startup reads the saved unit and gender flags into the fragment fields before anything is drawn.
 * Plus/minus buttons, a number-picker dialog and the cm/inch labels all edit the two text fields
 * directly, so those fields are the working state. Calculation reads them back, converts inch
 * values to centimetres, builds the category list for the chosen gender and hands a ContentValues
 * row to DBStorage.setWHR.
 */
package com.lannera.mybodymass.bmicalculator.ui.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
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
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.database.DBStorage
import com.lannera.mybodymass.bmicalculator.databinding.FragmentWhrBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.ConstantData
import com.shawnlin.numberpicker.NumberPicker

import java.util.Locale

/**
 * The two text fields always hold whole numbers in whichever unit isLengthCM currently says; every
 * handler parses them with toInt and relies on that.
 */
class WHRFragment : Fragment() {
    /**
     * Assigned in onCreateView; any handler touching it before inflation would throw because it is
     * lateinit.
     */
    lateinit var binding: FragmentWhrBinding
    /**
     * Chooses which threshold set and category values array calculation uses, and is written to
     * the database as 1 or 2.
     */
    var isMale: Boolean = true
    /**
     * True means both fields show centimetres; the same flag governs waist and hip, so they can
     * never be in different units.
     */
    var isLengthCM: Boolean = true
    /**
     * Holds the most recently built picker dialog so the OK and Cancel lambdas, created before the
     * dialog exists, can dismiss it when clicked.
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
        // Inflated through DataBindingUtil and cast to the generated binding class for
        // fragment_whr.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
          inflater,
          R.layout.fragment_whr,
          container,
          false
        ) as FragmentWhrBinding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first because it loads isMale and isLengthCM, which the display calls below
        // read.
        setUIToDefaults()
        manageClicks()

        displayGender(isMale)
        displayWaist()
        displayHip()

        // Only recolours the unit labels; the field values set just above are not converted here.
        changeWaistUnit(isLengthCM)
        changeHipUnit(isLengthCM)

    }

    private fun setUIToDefaults() {
        // The unit flag is read from the shared "height_cm_ft" preference, so this screen starts
        // in the unit chosen elsewhere in the app.
        isLengthCM = BMI_SharedPreference.getInstance(context).getBoolean(
          "height_cm_ft"
        )
        isMale = ConstantData.bmiSharedPreference.getBoolean("gender")

        // Results stay hidden until a calculation has been run.
        binding.llResult.visibility = View.GONE
    }

    /**
     * Highlights the chosen gender at full opacity and dims the other to 0.4, swaps the icon and
     * stores the choice in the field.
     */
    private fun displayGender(isMale: Boolean) {

        if (isMale) {
            binding.llMale.alpha = 1F
            binding.llFeMale.alpha = 0.4F
            this.isMale = true
            binding.imgMFicon.setImageDrawable(
              ResourcesCompat.getDrawable(resources, R.drawable.male_new, null)
            )
        } else {
            binding.llMale.alpha = 0.4F
            binding.llFeMale.alpha = 1F
            this.isMale = false
            binding.imgMFicon.setImageDrawable(
              ResourcesCompat.getDrawable(resources, R.drawable.female_new, null)
            )
        }
    }

    /**
     * Fills the waist field from AppConstant.getWaistCurrent, which supplies the starting value.
     */
    private fun displayWaist() {
        binding.etWaist.setText("${AppConstant.getWaistCurrent(requireContext())}")
        // Non-focusable, so the value changes only through the plus/minus buttons and the picker
        // dialog.
        binding.etWaist.isFocusable = false
    }

    /**
     * Colours the active unit label with colorPrimary and the inactive one light_gray; purely
     * visual.
     */
    private fun changeWaistUnit(isHeightCm: Boolean) {
        if (isHeightCm) {
            binding.tvWaistCm.setTextColor(ContextCompat.getColor(requireActivity(),
              R.color.colorPrimary))
            binding.tvWaistInch.setTextColor(ContextCompat.getColor(requireActivity(),
              R.color.light_gray))
        } else {
            binding.tvWaistCm.setTextColor(ContextCompat.getColor(requireActivity(),
              R.color.light_gray))
            binding.tvWaistInch.setTextColor(ContextCompat.getColor(requireActivity(),
              R.color.colorPrimary))

        }
    }

    /**
     * Fills the hip field from AppConstant.getHipCurrent as the starting value.
     */
    private fun displayHip() {
        binding.etHip.setText("${AppConstant.getHipCurrent(requireContext())}")
        binding.etHip.isFocusable = false
    }

    /**
     * Receives the shared length flag despite the parameter name; true highlights centimetres.
     */
    private fun changeHipUnit(isWeightKg: Boolean) {
        if (isWeightKg) {
            binding.tvHipCm.setTextColor(ContextCompat.getColor(requireContext(),
              R.color.colorPrimary))
            binding.tvHipInch.setTextColor(ContextCompat.getColor(requireContext(),
              R.color.light_gray))
        } else {
            binding.tvHipCm.setTextColor(ContextCompat.getColor(requireActivity(),
              R.color.light_gray))
            binding.tvHipInch.setTextColor(ContextCompat.getColor(requireActivity(),
              R.color.colorPrimary))

        }
    }

    /**
     * Wires every control; each handler reads and writes the text fields and the two flags, so no
     * separate model exists.
     */
    private fun manageClicks() {

        binding.llMale.setOnClickListener {
            isMale = true
            binding.llResult.visibility = View.GONE
            // Changing gender clears the old category rows and hides the result, since they were
            // computed with the other gender's thresholds.
            binding.llCategory.removeAllViews()
            displayGender(isMale)
        }

        binding.llFeMale.setOnClickListener {
            isMale = false
            binding.llResult.visibility = View.GONE
            binding.llCategory.removeAllViews()
            displayGender(isMale)
        }

        binding.btnCalculate.setOnClickListener {
            startCalculation()
        }

        binding.tvWaistCm.setOnClickListener {
            // Acts only when the unit actually changes, so tapping the active label twice does not
            // convert the values a second time.
            if (!isLengthCM) {
                isLengthCM = true
                changeHipUnit(isLengthCM)
                changeWaistUnit(isLengthCM)
                // Both fields are converted together because one flag covers both; for example,
                // inch values become their centimetre equivalents via
                // AppConstant.getWaistHipInCmFromInch.
                val wValue = AppConstant.getWaistHipInCmFromInch(requireContext(),
                  binding.etWaist.text.toString().toInt())
                binding.etWaist.setText("$wValue")
                val hValue = AppConstant.getWaistHipInCmFromInch(requireContext(),
                  binding.etHip.text.toString().toInt())
                binding.etHip.setText("$hValue")
            }
        }

        // Mirror of the centimetre handler: converts both fields from centimetres to inches with
        // AppConstant.getWaistHipInInchFromCm.
        binding.tvWaistInch.setOnClickListener {
            if (isLengthCM) {
                isLengthCM = false
                changeHipUnit(isLengthCM)
                changeWaistUnit(isLengthCM)

                val wValue = AppConstant.getWaistHipInInchFromCm(requireContext(),
                  binding.etWaist.text.toString().toInt())
                binding.etWaist.setText("$wValue")

                val hValue = AppConstant.getWaistHipInInchFromCm(requireContext(),
                  binding.etHip.text.toString().toInt())
                binding.etHip.setText("$hValue")

            }
        }

        // The hip cm label behaves exactly like the waist cm label, switching and converting both
        // fields.
        binding.tvHipCm.setOnClickListener {
            if (!isLengthCM) {
                isLengthCM = true
                changeHipUnit(isLengthCM)

                changeWaistUnit(isLengthCM)
                val wValue = AppConstant.getWaistHipInCmFromInch(requireContext(),
                  binding.etWaist.text.toString().toInt())
                binding.etWaist.setText("$wValue")

                val hValue = AppConstant.getWaistHipInCmFromInch(requireContext(),
                  binding.etHip.text.toString().toInt())
                binding.etHip.setText("$hValue")

            }
        }

        // Same as the waist inch label; either inch label switches both fields.
        binding.tvHipInch.setOnClickListener {

            if (isLengthCM) {
                isLengthCM = false
                changeHipUnit(isLengthCM)
                changeWaistUnit(isLengthCM)

                val wValue = AppConstant.getWaistHipInInchFromCm(requireContext(),
                  binding.etWaist.text.toString().toInt())
                binding.etWaist.setText("$wValue")

                val hValue = AppConstant.getWaistHipInInchFromCm(requireContext(),
                  binding.etHip.text.toString().toInt())
                binding.etHip.setText("$hValue")

            }
        }

        //Waist
        binding.llPlusWaist.setOnClickListener {

            // Increments stop at 127 in centimetres or 50 in inches, matching the picker maxima;
            // at 127 the tap does nothing.
            if (isLengthCM) {
                if (binding.etWaist.text.toString().toInt() < 127) {
                    val nValue: Int = binding.etWaist.text.toString().toInt() + 1
                    binding.etWaist.setText("$nValue")
                }
            } else {
                if (binding.etWaist.text.toString().toInt() < 50) {
                    val nValue: Int = binding.etWaist.text.toString().toInt() + 1
                    binding.etWaist.setText("$nValue")
                }
            }
        }

        binding.llMinusWaist.setOnClickListener {
            // Decrements stop at 27 cm or 11 in, the same lower bounds the pickers use.
            if (isLengthCM) {
                if (binding.etWaist.text.toString().toInt() > 27) {
                    val nValue: Int = binding.etWaist.text.toString().toInt() - 1
                    binding.etWaist.setText("$nValue")
                }
            } else {
                if (binding.etWaist.text.toString().toInt() > 11) {
                    val nValue: Int = binding.etWaist.text.toString().toInt() - 1
                    binding.etWaist.setText("$nValue")
                }
            }
        }

        //Hip
        binding.llPlusHip.setOnClickListener {

            // Same upper bounds as the waist buttons: 127 cm or 50 in.
            if (isLengthCM) {
                if (binding.etHip.text.toString().toInt() < 127) {
                    val nValue: Int = binding.etHip.text.toString().toInt() + 1
                    binding.etHip.setText("$nValue")
                }
            } else {
                if (binding.etHip.text.toString().toInt() < 50) {
                    val nValue: Int = binding.etHip.text.toString().toInt() + 1
                    binding.etHip.setText("$nValue")
                }
            }
        }

        binding.llMinusHip.setOnClickListener {
            // Same lower bounds as the waist buttons: 27 cm or 11 in.
            if (isLengthCM) {
                if (binding.etHip.text.toString().toInt() > 27) {
                    val nValue: Int = binding.etHip.text.toString().toInt() - 1
                    binding.etHip.setText("$nValue")
                }
            } else {
                if (binding.etHip.text.toString().toInt() > 11) {
                    val nValue: Int = binding.etHip.text.toString().toInt() - 1
                    binding.etHip.setText("$nValue")
                }
            }
        }

        // The field is not focusable, so a tap opens the picker for the current unit instead of a
        // keyboard.
        binding.etWaist.setOnClickListener {
            if (isLengthCM) {
                openNumberPickerForCm("Waist")
            } else {
                openNumberPickerForInch("Waist")
            }
        }

        binding.etHip.setOnClickListener {
            if (isLengthCM) {
                openNumberPickerForCm("Hip")
            } else {
                openNumberPickerForInch("Hip")
            }
        }

    }

    /**
     * Normalises both values to centimetres before dividing, so the ratio does not depend on the
     * displayed unit.
     */
    private fun startCalculation() {

        var wValue = 0
        var hValue = 0
        // In inch mode the field values are converted rather than shown, so the text fields keep
        // their inch values.
        wValue = if (isLengthCM) {
            binding.etWaist.text.toString().toInt()
        } else {
            AppConstant.getWaistHipInCmFromInch(requireContext(),
              binding.etWaist.text.toString().toInt())
        }
        hValue = if (isLengthCM) {
            binding.etHip.text.toString().toInt()
        } else {
            AppConstant.getWaistHipInCmFromInch(requireContext(),
              binding.etHip.text.toString().toInt())
        }

        // Only both values being zero is rejected; any other combination goes straight to the
        // ratio.
        if (wValue == 0 && hValue == 0) {
            Toast.makeText(requireActivity(), getString(R.string.Valuesmustgreater),
              Toast.LENGTH_SHORT).show()
        } else {
            // The gender-specific method renders the categories and also saves the row to the
            // database.
            if (isMale) calculateWHRForMale(wValue,
              hValue) else calculateWHRForFemale(wValue, hValue)

            // Shown after every calculation that passes the zero check, right after the save call
            // returns.
            Toast.makeText(requireContext(), resources.getString(R.string.saved_successfully),
              Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Builds a 27–127 picker seeded from the current field; OK writes the value to the field and
     * stores it in centimetres under waist_cm or hip_cm.
     */
    private fun openNumberPickerForCm(type: String) {
        val inflater = layoutInflater
        // One-element array captured by the listeners to carry the picked value to the OK handler.
        val cmResult = arrayOf(0)

        @SuppressLint("InflateParams") val alertLayout: View = inflater.inflate(
          R.layout.dailog_single_number_picker,
          null)
        val np = alertLayout.findViewById<View>(R.id.number_picker_cm) as NumberPicker
        val btn_ok = alertLayout.findViewById<View>(R.id.btn_ok) as Button
        val btn_cancel = alertLayout.findViewById<View>(R.id.btn_cancel) as Button
        val tvDefault = alertLayout.findViewById<View>(R.id.tvDefault) as TextView

        tvDefault.visibility = View.VISIBLE

        // Wrapping lets the wheel roll from 127 back to 27.
        np.wrapSelectorWheel = true
        np.minValue = 27
        np.maxValue = 127
        np.value = 0

        np.isFadingEdgeEnabled = true
        np.isScrollerEnabled = true
        if (type == "Waist") {
            val cmCurrent = binding.etWaist.text.toString().toDouble().toInt()
            np.value = cmCurrent
            // The hint shows a fixed average, 76 for waist and 91 for hip, after the localized
            // prefix.
            tvDefault.text = getString(R.string.str_average) + "76"
            // Seeding the result means pressing OK without scrolling keeps the current value.
            cmResult[0] = cmCurrent

        } else {
            val cmCurrent = binding.etHip.text.toString().toDouble().toInt()
            np.value = cmCurrent
            tvDefault.text = getString(R.string.str_average) + "91"
            cmResult[0] = cmCurrent
        }

        np.setOnClickListener { Log.d("waist", "Click on current value") }

        // Tracks the wheel continuously; only the last value before OK is used.
        np.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("waist", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            cmResult[0] = picker.value

        }

        btn_ok.setOnClickListener {
            if (type == "Waist") {
                binding.etWaist.setText("" + cmResult[0])
                // Stored as is, because the picker values here are already centimetres.
                BMI_SharedPreference.getInstance(context).putInt("waist_cm",
                  cmResult[0])
            } else {
                binding.etHip.setText("" + cmResult[0])
                BMI_SharedPreference.getInstance(context).putInt("hip_cm", cmResult[0])
            }
            if (dialog != null) {
                dialog!!.dismiss()
            }

        }
        btn_cancel.setOnClickListener {
            if (dialog != null) {
                dialog!!.dismiss()
            }

        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(alertLayout)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        // The new dialog replaces the field value, so the button lambdas above dismiss this
        // dialog.
        dialog = builder.create()
        if (dialog != null) {
            dialog!!.show()
        }
    }

    /**
     * Inch version of the picker, limited to 11–50; the field shows inches but the preference is
     * always stored in centimetres.
     */
    private fun openNumberPickerForInch(type: String) {
        val inflater = layoutInflater
        // Carries the chosen inch value from the wheel listener to OK, seeded with the field's
        // current value.
        val inchResult = arrayOf(0)
        @SuppressLint("InflateParams") val alertLayout: View = inflater.inflate(
          R.layout.dailog_single_number_picker,
          null)
        val tvDefault = alertLayout.findViewById<View>(R.id.tvDefault) as TextView

        tvDefault.visibility = View.VISIBLE

        val np = alertLayout.findViewById<View>(R.id.number_picker_cm) as NumberPicker
        val btn_ok = alertLayout.findViewById<View>(R.id.btn_ok) as Button
        val btn_cancel = alertLayout.findViewById<View>(R.id.btn_cancel) as Button
        np.minValue = 11
        np.maxValue = 50

        if (type == "Waist") {
            // Uses plain toInt, so the field must already hold integer text.
            val inchCurrent = binding.etWaist.text.toString().toInt()
            np.value = inchCurrent
            // Averages shown are 30 for waist and 36 for hip, in inches.
            tvDefault.text = getString(R.string.str_average) + "30"
            inchResult[0] = inchCurrent

        } else {
            val inchCurrent = binding.etHip.text.toString().toInt()
            np.value = inchCurrent
            tvDefault.text = getString(R.string.str_average) + "36"
            inchResult[0] = inchCurrent
        }
        np.isFadingEdgeEnabled = true
        np.isScrollerEnabled = true
        np.wrapSelectorWheel = true
        np.setOnClickListener { Log.d("hip", "Click on current value") }

        np.setOnValueChangedListener { picker, oldVal, newVal ->
            Log.e("hip", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal))
            inchResult[0] = picker.value
        }
        btn_ok.setOnClickListener {
            if (type == "Waist") {
                binding.etWaist.setText("" + inchResult[0])
                // Converted before saving so waist_cm and hip_cm stay in centimetres whichever
                // unit the user edits in.
                BMI_SharedPreference.getInstance(context).putInt(
                  "waist_cm",
                  AppConstant.getWaistHipInCmFromInch(requireContext(), inchResult[0])
                )
            } else {
                binding.etHip.setText("" + inchResult[0])
                BMI_SharedPreference.getInstance(context).putInt(
                  "hip_cm",
                  AppConstant.getWaistHipInCmFromInch(requireContext(), inchResult[0])
                )
            }
            // Reads the dialog field at click time; it is assigned below before the dialog is
            // shown.
            dialog!!.dismiss()
        }
        btn_cancel.setOnClickListener { dialog!!.dismiss() }
        val builder = AlertDialog.Builder(activity)
        builder.setView(alertLayout)
        builder.setTitle(R.string.str_height)
        builder.setCancelable(true)
        dialog = builder.create()
        if (dialog != null) {
            dialog!!.show()
        }

    }

    /**
     * Divides waist by hip and marks the matching male category; for example, 96 / 100 = 0.96
     * falls in the middle band.
     */
    private fun calculateWHRForMale(wValue: Int, hValue: Int) {
        Log.e("waist==>", "" + wValue)
        Log.e("hip==>", "" + hValue)
        // Converting the numerator to Double keeps the fraction; integer division would give 0 for
        // most inputs.
        val result: Double = wValue.toDouble() / hValue

        // Displays two decimals, while the full-precision value is what gets saved.
        binding.tvResult.text = String.format("%.2f", result)

        // Clears rows from any earlier calculation so repeated taps do not stack duplicate lists.
        binding.llCategory.removeAllViews()
        val categoryName = resources.getStringArray(R.array.WhrCategory)
        val categoryValue = resources.getStringArray(R.array.WhrCategoryValueMale)

        binding.llResult.visibility = View.VISIBLE

        var catName : String = ""
        var catValue :String = ""

        // One row is inflated per entry in WhrCategory; the values array is indexed in parallel,
        // so both arrays need matching lengths.
        for (x in categoryName.indices) {
            val inflater = requireActivity().getSystemService(
              Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val cView =
              inflater.inflate(R.layout.layout_bfp_category, null) as LinearLayoutCompat
            val tvName = cView.findViewById<View>(R.id.tvName) as TextView
            val tvValue = cView.findViewById<View>(R.id.tvValue) as TextView

            tvName.text = categoryName[x]
            tvValue.text = categoryValue[x]

            binding.llCategory.addView(cView)

            // Only rows 0, 1 and 2 can be highlighted; their ranges do not overlap, so at most one
            // row is chosen.
            when (x) {
                0 -> {
                    // Row 0 covers 0.95 inclusive; for example, 90 / 100 = 0.90 lands here.
                    if (0.00 <= result && result <= 0.95) {

                        cView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                          R.color.colorPrimary))
                        tvName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        tvValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        catName = categoryName[x]
                        catValue = categoryValue[x]
                    }
                }
                1 -> {
                    // Row 1 is above 0.95 up to and including 1.00.
                    if (0.95 < result && result <= 1.00) {

                        cView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                          R.color.colorPrimary))
                        tvName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        tvValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        catName = categoryName[x]
                        catValue = categoryValue[x]
                    }
                }
                2 -> {
                    // Row 2 is anything above 1.00; for example, 105 / 100 = 1.05.
                    if (result > 1.00) {

                        cView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                          R.color.colorPrimary))
                        tvName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        tvValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        catName = categoryName[x]
                        catValue = categoryValue[x]
                    }
                }
            }
        }
        // Age is always 0 from this screen; the raw ratio is saved as its full string, and catName
        // stays empty if no row matched.
        saveInDB(isMale, wValue.toFloat(), hValue.toFloat(), 0, "${result}",catName,catValue)
    }

    /**
     * Same flow as the male version with lower thresholds and the female values array.
     */
    private fun calculateWHRForFemale(wValue: Int, hValue: Int) {
        Log.e("waist==>", "" + wValue)
        Log.e("hip==>", "" + hValue)
        // Same division; for example, 80 / 100 = 0.80 gives the lowest band because row 0 includes
        // 0.80.
        val result:Double = wValue.toDouble() / hValue

        binding.tvResult.text = String.format("%.2f", result)

        binding.llCategory.removeAllViews()
        val categoryName = resources.getStringArray(R.array.WhrCategory)
        val categoryValue = resources.getStringArray(R.array.WhrCategoryValueFemale)

        binding.llResult.visibility = View.VISIBLE

        var catName : String = ""
        var catValue :String = ""

        for (x in categoryName.indices) {
            val inflater = requireActivity().getSystemService(
              Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val cView =
              inflater.inflate(R.layout.layout_bfp_category, null) as LinearLayoutCompat
            val tvName = cView.findViewById<View>(R.id.tvName) as TextView
            val tvValue = cView.findViewById<View>(R.id.tvValue) as TextView

            tvName.text = categoryName[x]
            tvValue.text = categoryValue[x]

            binding.llCategory.addView(cView)

            when (x) {
                0 -> {
                    // Row 0 covers values up to and including 0.80.
                    if (0.00 <= result && result <= 0.80) {
                        cView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                          R.color.colorPrimary))
                        tvName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        tvValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        catName = categoryName[x]
                        catValue = categoryValue[x]
                    }
                }
                1 -> {
                    // Row 1 is above 0.80 up to and including 0.85; for example, 84 / 100 = 0.84.
                    if (0.80 < result && result <= 0.85) {
                        cView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                          R.color.colorPrimary))
                        tvName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        tvValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        catName = categoryName[x]
                        catValue = categoryValue[x]
                    }
                }
                2 -> {
                    // Row 2 is anything above 0.85.
                    if (result > 0.85) {
                        cView.setBackgroundColor(ContextCompat.getColor(requireActivity(),
                          R.color.colorPrimary))
                        tvName.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        tvValue.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        catName = categoryName[x]
                        catValue = categoryValue[x]
                    }
                }
            }
        }
        // The saved category name and value are whichever row matched above, or empty strings if
        // none did.
        saveInDB(isMale, wValue.toFloat(), hValue.toFloat(), 0, "${result}",catName,catValue)
    }


    /**
     * Builds one WHR record as ContentValues and hands it to DBStorage.setWHR; the column names
     * must match what that storage layer expects.
     */
    private fun saveInDB(
      isMale: Boolean,
      waist: Float,
      hip: Float,
      ageValue: Int,
      whrResult: String,
      categoryName: String,
      categoryValue:String
    ) {

        // Lazily creates and opens the shared adapter in ConstantData when it is not yet set, so
        // later saves reuse it.
        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = BMI_DBAdapter(activity)
            ConstantData.dbAdapter.open()
        }

        val dbGender: Int

        // Gender is encoded as 1 for male and 2 for female.
        dbGender = if (isMale) {
            1
        } else {
            2
        }

        // Creation time in epoch milliseconds; the update timestamp is left empty.
        val createdTimestamp = System.currentTimeMillis()

        val initialValues = ContentValues()
        // Values are stored as strings, e.g. a waist of 80 becomes "80.0" after the Float
        // conversion.
        initialValues.put("gender", dbGender.toString() + "")
        initialValues.put("waist", waist.toString() + "")
        initialValues.put("hip", hip.toString() + "")
        initialValues.put("age", ageValue.toString() + "")
        initialValues.put("whr", whrResult + "")
        initialValues.put("category", categoryName)
        initialValues.put("categoryValue", categoryValue)
        initialValues.put("createdTimestamp", createdTimestamp)
        initialValues.put("updatedTimestamp", "")
        // New rows start unsynced and not deleted, both as "0".
        initialValues.put("isSync", "0")
        initialValues.put("isDeleted", "0")
        // Requires the hosting activity to be an AppCompatActivity, or the cast throws.
        DBStorage.setWHR(requireActivity() as AppCompatActivity, initialValues)
    }

}
