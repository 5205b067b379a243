/*
 * Shows a weight-tracking screen: a summary of target, initial, current, changed and remaining
 * weight in kg or lb, a line chart of daily weights for the last seven days or the current month,
 * and a dialog to record today's weight. onViewCreated fills the summary from shared-preference
 * values stored in kg and converts them to lb when the unit flag is false. onResume and the
 * Week/Month labels call getGraphData, which reads rows from the daily_weight_tracker table into
 * WeightTrackerData objects and passes them to LineChart, which configures the chart and hands the
 * points to setData. The picker dialog writes the chosen weight, in kg, to the "current_weight_kg"
 * preference and inserts or updates a table row, then asks MainActivity to reload the fragment.
 * The preference and database adapter objects live in ConstantData and are shared with other
 * screens; the adapter is created and opened by whichever path first finds it null.
 */
package com.lannera.mybodymass.bmicalculator.ui.weighttracker

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lannera.mybodymass.bmicalculator.R
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter
import com.lannera.mybodymass.bmicalculator.databinding.FragmentLineChartBinding
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference
import com.lannera.mybodymass.bmicalculator.ui.MainActivity
import com.lannera.mybodymass.bmicalculator.ui.weighttracker.model.WeightTrackerData
import com.lannera.mybodymass.bmicalculator.utils.AppConstant
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils
import com.lannera.mybodymass.bmicalculator.utils.ConstantData.bmiSharedPreference
import com.lannera.mybodymass.bmicalculator.utils.ConstantData.dbAdapter
import com.lannera.mybodymass.bmicalculator.utils.ConstantData.formatter_mmmm_dd_yyyy
import com.lannera.mybodymass.bmicalculator.utils.ConstantData.formatter_yyyy_mm_dd
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend.LegendForm
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
import com.github.mikephil.charting.components.XAxis.XAxisPosition
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.shawnlin.numberpicker.NumberPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fragment is its own chart gesture listener, chart value-selection listener and click
 * listener, so all of those callbacks are handled in this class.
 */
@SuppressLint("NonConstantResourceId")
class ChartLineFragment : Fragment(), OnChartGestureListener, OnChartValueSelectedListener, View.OnClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws if it is read outside that window.
     */
    private var _binding: FragmentLineChartBinding? = null
    private val binding get() = _binding!!
    var dialog: AlertDialog? = null
    /**
     * Millisecond timestamp taken when the daily-weight row is tapped and saved with the weight
     * when the dialog's OK button is pressed.
     */
    var tsLong: Long = 0
    /**
     * Filled by the cursor loop in the OK handler and left holding the values of the last row that
     * loop read.
     */
    private var databaseTimestamp = ""
    private var databaseDate = ""
    /**
     * Whole-number part and single decimal digit of the weight chosen in the picker, kept in step
     * by the pickers' change listeners.
     */
    var weightPrefixSelected = 0
    var weightPostfixSelected = 0
    /**
     * True means weights are shown and entered in kg, false means lb; it is read from the
     * "weight_kg_lb" preference in onViewCreated and used by the picker and getGraphData.
     */
    var isKg = false
    /**
     * Replaced on every getGraphData call; an item's position in this list is its x value on the
     * chart.
     */
    var weightTrackerDataArrayList = ArrayList<WeightTrackerData>()
    /**
     * Today's date as yyyy-MM-dd, set when the picker opens and stored as the row's currentDate
     * and in the "weight_date" preference.
     */
    var currentDate: String = ""
    var mainActivity: MainActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host activity is not MainActivity; the later header
        // and reload calls depend on this reference.
        mainActivity = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentLineChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mainActivity!!.setHeaderView(getString(R.string.weight_tracker_title))
        // Replaces the shared preference object in ConstantData each time the view is created.
        bmiSharedPreference = BMI_SharedPreference(activity as Context)

        isKg = bmiSharedPreference.getBoolean("weight_kg_lb")

        binding.chart1.setNoDataText(getString(R.string.no_weight_tracker_graph_data))
        // This local value hides the currentDate field and uses the long month-day-year format
        // only for the date label.
        val currentDate = formatter_mmmm_dd_yyyy.format(Date())

        binding.txtDate.text = currentDate
        binding.chart1.setNoDataTextColor(resources.getColor(R.color.black))
        binding.chart1.invalidate()

        // All three weights are stored in kg, and 60.0 is passed as the fallback for each.
        var targetWeightDBL =
            bmiSharedPreference.getDouble_to_Long("target_weight_kg", "60".toDouble())

        var intialWeightDBL =
            bmiSharedPreference.getDouble_to_Long(
                "weight_kg",
                "60".toDouble()
            )

        var currentWeightDBL =
            bmiSharedPreference.getDouble_to_Long(
                "current_weight_kg",
                "60".toDouble()
            )

        // In kg the three values are shown rounded down while remaining and change are computed
        // from the unrounded kg values; in lb each value is first converted and rounded, and
        // remaining and change are computed from those rounded lb figures.
        if (isKg) {
            binding.txtTargetWeight.text =
                "" + AppConstant.getDecimalValuesRoundingModeDown(targetWeightDBL)

            binding.txtIntialWeight.text =
                "" + AppConstant.getDecimalValuesRoundingModeDown(intialWeightDBL)

            binding.txtCurrentWeight.text =
                "" + AppConstant.getDecimalValuesRoundingModeDown(currentWeightDBL)

            setRemainingWeight(targetWeightDBL, intialWeightDBL, currentWeightDBL)
            setChangeWeight(targetWeightDBL, intialWeightDBL, currentWeightDBL)

            binding.txtTargetWeightLbl.setText(R.string.str_kg)
            binding.txtIntialWeightLbl.setText(R.string.str_kg)
            binding.txtCurrentWeightLbl.setText(R.string.str_kg)
            binding.txtChangeWeightLbl.setText(R.string.str_kg)
            binding.txtRemainingWeightLbl.setText(R.string.str_kg)
        } else {

            val targetWeight = AppConstant.getWeightInLbFromKgRoundOff(
                requireActivity(), targetWeightDBL
            )
            val intialWeight = AppConstant.getWeightInLbFromKgRoundOff(
                requireActivity(), intialWeightDBL
            )
            val currentWeight = AppConstant.getWeightInLbFromKgRoundOff(
                requireActivity(), currentWeightDBL
            )

            binding.txtTargetWeight.text = "" + targetWeight
            binding.txtIntialWeight.text = "" + intialWeight
            binding.txtCurrentWeight.text = "" + currentWeight
            Log.e("CurrentWeightLB",  "" +currentWeight)
            setRemainingWeight(targetWeight, intialWeight, currentWeight)
            setChangeWeight(targetWeight, intialWeight, currentWeight)

            binding.txtTargetWeightLbl.setText(R.string.str_lb)
            binding.txtIntialWeightLbl.setText(R.string.str_lb)
            binding.txtCurrentWeightLbl.setText(R.string.str_lb)
            binding.txtChangeWeightLbl.setText(R.string.str_lb)
            binding.txtRemainingWeightLbl.setText(R.string.str_lb)
        }

        binding.txtMonth.setOnClickListener(this)
        binding.txtWeek.setOnClickListener(this)
        binding.llDailyWeightPicker.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        getGraphData(2)
    }

    /**
     * Change is current minus initial, so a loss is negative; for example initial 70.0 and current
     * 68.5 give -1.5.
     */
    private fun setChangeWeight(targetWeight: Double, intialWeight: Double, currentWeight: Double) {
        val comparison = targetWeight.compareTo(intialWeight)
        val changeWeight = currentWeight - intialWeight
        Log.e("txtChangeWeight", "" + changeWeight)

        binding.txtChangeWeight.text = "" + AppConstant.getDecimalRoundOfValues(changeWeight)

    }

    private fun setRemainingWeight(
        targetWeight: Double,
        intialWeight: Double,
        currentWeight: Double
    ) {
        // Remaining is target minus current, clamped to zero once the goal has been passed in the
        // direction set by target versus initial. With target 65 and initial 70, current 68 gives
        // -3, which is kept, while current 64 gives 1, which becomes 0. With target 75 and initial
        // 70, current 72 gives 3, while current 76 gives -1, which becomes 0. When target equals
        // initial, the else branch applies.
        var remainingWeight = targetWeight - currentWeight
        Log.e("remainingWeight", ":::" + remainingWeight)
        val comparison = targetWeight.compareTo(intialWeight)
        remainingWeight = if (comparison > 0) {
            if (remainingWeight <= 0) 0.0 else remainingWeight
        } else {
            if (remainingWeight >= 0) 0.0 else remainingWeight
        }
        binding.txtRemainingWeight.text = "" + AppConstant.getDecimalRoundOfValues(remainingWeight)
    }

    /**
     * Handle Click listener for view
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            // The dialog is shown first, but its OK handler reads tsLong and currentDate only when
            // tapped, and by then the next lines have set both.
            R.id.ll_daily_weight_picker -> {
                openNumberPickerForWeight()
                val calendar = Calendar.getInstance()
                tsLong = calendar.timeInMillis
                val currentdate = calendar.time
                currentDate = formatter_yyyy_mm_dd.format(currentdate)
                Log.e("currentDate", ":::$currentDate")
            }

            // Month view shows every row dated in the current calendar month; the tapped label
            // turns black and the other turns gray.
            R.id.txtMonth -> {
                binding.txtWeek.setTextColor(resources.getColor(R.color.gray))
                binding.txtMonth.setTextColor(resources.getColor(R.color.black))
                getGraphData(1)
            }

            // Week view shows the last seven days including today, the same period onResume loads.
            R.id.txtWeek -> {
                binding.txtWeek.setTextColor(resources.getColor(R.color.black))
                binding.txtMonth.setTextColor(resources.getColor(R.color.gray))
                getGraphData(2)
            }
            else -> {}
        }
    }

    private fun openNumberPickerForWeight() {
        // The picker starts from the stored current weight in kg, whatever the display unit is.
        val intialWeightDBL =
            bmiSharedPreference.getDouble_to_Long("current_weight_kg", "60".toDouble())
        val doubleValue = AppConstant.getDecimalRoundOfValues(intialWeightDBL)
        // Splits the rounded value at the dot into integer and fraction digits; for example 72.5
        // gives "72" and "5".
        val splitString = doubleValue.toString().split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val prefix = splitString[0]
        val postfix = splitString[1]
        // The layout's two pickers carry height-style ids; here the first holds the whole number
        // and the second holds one decimal digit from 0 to 9.
        val v: View = layoutInflater.inflate(R.layout.dailog_double_number_picker, null)
        val tvDefault = v.findViewById<View>(R.id.tvDefault) as TextView
        val ll_comment = v.findViewById<View>(R.id.ll_comment) as LinearLayoutCompat
        val ft = v.findViewById<View>(R.id.number_picker_ft) as NumberPicker
        val inches = v.findViewById<View>(R.id.number_picker_in) as NumberPicker
        val okBtn = v.findViewById<View>(R.id.btn_ok) as Button
        val cancelBtn = v.findViewById<View>(R.id.btn_cancel) as Button
        val edtComment = v.findViewById<View>(R.id.edtComment) as EditText
        tvDefault.visibility = View.VISIBLE
        ll_comment.visibility = View.VISIBLE
        ft.isFadingEdgeEnabled = true
        ft.isScrollerEnabled = true
        ft.wrapSelectorWheel = true
        inches.minValue = 0
        inches.maxValue = 9
        inches.isFadingEdgeEnabled = true
        inches.isScrollerEnabled = true
        inches.wrapSelectorWheel = true
        weightPrefixSelected = prefix.toInt()
        weightPostfixSelected = postfix.toInt()
        // kg allows 10 to 316 whole units and lb allows 22 to 699; the "average" hint is 60.0 kg,
        // or about 132.3 lb, since 60 × 2.2046 ≈ 132.3.
        if (isKg) {
            ft.minValue = 10
            ft.maxValue = 316
            ft.value = weightPrefixSelected
            inches.value = weightPostfixSelected
            tvDefault.text = getString(R.string.str_average) + "60.0"
        } else {
            ft.minValue = 22
            ft.maxValue = 699
            // In lb the stored kg value is converted and split again, which replaces the kg digits
            // set before the branch.
            val value = AppConstant.getWeightInLbFromKgRoundOff(
                requireActivity(),doubleValue)
            val lastTwo = value.toString().split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val lastTwo1 = lastTwo[0]
            val lastTwo2 = lastTwo[1]

            weightPrefixSelected = lastTwo1.toInt()
            weightPostfixSelected = lastTwo2.toInt()
            ft.value = weightPrefixSelected
            inches.value = weightPostfixSelected
            tvDefault.text = getString(R.string.str_average) + "132.3"
        }

        // Each listener copies the picker's current value into the matching selection field, so OK
        // always sees the latest choice.
        ft.setOnValueChangedListener { _, oldVal, newVal ->
            val msg = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)


            Log.e("_ft", msg)
            weightPrefixSelected = ft.value
        }

        inches.setOnClickListener { Log.d("Height", "Click on current value") }
        inches.setOnValueChangedListener { _, oldVal, newVal ->
            val msg = String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal)
            Log.e("in", msg)
            weightPostfixSelected = inches.value
        }
        okBtn.setOnClickListener {
            if (dbAdapter == null) {
                dbAdapter = BMI_DBAdapter(activity as Context)
                dbAdapter.open()
            }
            // Rebuilds the number from the two parts; for example 72 and 5 give "72.5", which
            // parses to 72.5.
            val weightSelectedStr = "$weightPrefixSelected.$weightPostfixSelected"
            val weightStr = weightSelectedStr.toDouble()
            // In lb mode the value is converted back to kg, so the preference and table always
            // hold kg.
            val weightSelected =
                if (isKg) weightStr else
                    AppConstant.getWeightInKgFromLbRoundOff(requireActivity(), weightStr)


            Log.e("weightSelected", ":::$weightSelected")

            // The preference is written before the table so the summary shows the new weight after
            // the reload below.
            bmiSharedPreference.putDouble_to_Long("current_weight_kg", weightSelected)

            /**
             *  First entry is inserted directly; later ones update today's record or add a new one
             * */
            if (TextUtils.isEmpty(bmiSharedPreference.getString("weight_date"))) {
                val values = ContentValues()
                values.put("timestamp", tsLong)
                values.put("weight", weightSelected)
                values.put("comment", edtComment.text.toString())
                values.put("currentDate", currentDate)
                values.put("changeWeight", weightSelected)
                dbAdapter.insertTableData("daily_weight_tracker", values)
                Log.e("Today Date$tsLong Inserted", ":::")
                bmiSharedPreference.putString("weight_date", currentDate)
            } else {
                var isTimestampForTodayInDB = false
                var dbId = 0
                // Reads every row with no ORDER BY; after the loop, dbId, databaseTimestamp and
                // databaseDate come from the last row the cursor returned.
                var query = "SELECT * from daily_weight_tracker"
                val cursorSelect = dbAdapter.execQuery(query, null)
                if (cursorSelect != null) {
                    if (cursorSelect.count > 0) {
                        while (cursorSelect.moveToNext()) {
                            dbId = cursorSelect.getInt(
                                cursorSelect.getColumnIndex(
                                    "id"
                                )
                            )
                            databaseTimestamp =
                                cursorSelect.getString(
                                    cursorSelect.getColumnIndex(
                                        "timestamp"
                                    )
                                )
                            databaseDate =
                                cursorSelect.getString(
                                    cursorSelect.getColumnIndex(
                                        "currentDate"
                                    )
                                )

                        }

                    }
                    // Converts that row's millisecond timestamp to yyyy-MM-dd and compares it with
                    // today; a row saved earlier today matches and is updated instead of
                    // duplicated. An empty timestamp leaves the flag false, so a new row is
                    // inserted.
                    if (!TextUtils.isEmpty(databaseTimestamp)) {
                        val tsDate1 = databaseTimestamp.toLong()
                        val currentdate1 = Date(tsDate1)
                        Log.e("tsLong", ":::$tsLong")
                        val currentDate1 = formatter_yyyy_mm_dd.format(currentdate1)
                        if (currentDate1 == currentDate) {
                            isTimestampForTodayInDB = true
                        } else {
                            isTimestampForTodayInDB = false
                        }
                    }
                    // Update the weight table according to their values
                    if (isTimestampForTodayInDB) {
                        // The update keeps the row's original currentDate, leaves changeWeight
                        // untouched, and targets only the row whose id matches.
                        val newValues = ContentValues()
                        newValues.put("timestamp", tsLong)
                        newValues.put("weight", weightSelected)
                        newValues.put("comment", edtComment.text.toString())
                        newValues.put("currentDate", databaseDate)
                        dbAdapter.updateTableData(
                            "daily_weight_tracker",
                            newValues,
                            "id = " + dbId,
                            null
                        )
                        Log.e("Database Updated", ":::")
                    } else {
                        val values = ContentValues()
                        values.put("timestamp", tsLong)
                        values.put("weight", weightSelected)
                        values.put("comment", edtComment.text.toString())
                        values.put("currentDate", currentDate)
                        values.put("changeWeight", weightSelected)
                        dbAdapter.insertTableData(
                            "daily_weight_tracker",
                            values
                        )
                        Log.e("Today Date$tsLong Inserted", ":::")
                    }
                    cursorSelect.close()
                } else {
                    // With no cursor, a new row is inserted, the same as when there is no match
                    // for today.
                    val values = ContentValues()
                    values.put("timestamp", tsLong)
                    values.put("weight", weightSelected)
                    values.put("comment", edtComment.text.toString())
                    values.put("currentDate", currentDate)
                    values.put("changeWeight", weightSelected)
                    dbAdapter.insertTableData("daily_weight_tracker", values)
                    Log.e("Today Date$tsLong Inserted", ":::")
                }
                // Every non-first save records today in "weight_date", whichever of its three
                // paths ran.
                bmiSharedPreference.putString("weight_date", currentDate)
            }
            // Both OK and Cancel dismiss the dialog and reload the fragment, so the summary and
            // chart are rebuilt from the stored data.
            dialog!!.dismiss()
            mainActivity!!.fragmentReload()
        }
        cancelBtn.setOnClickListener {
            dialog!!.dismiss()
            mainActivity!!.fragmentReload()
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(v)
        // A cancelable dialog can also be closed with back or an outside tap, which saves nothing
        // and skips the reload.
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.str_Weight))
        dialog = builder.create()
        dialog!!.show()
    }

    // Draw line graph
    private fun LineChart(weightTrackerData: java.util.ArrayList<WeightTrackerData>, size: Int) {
        // Configures the chart on every call; any exception thrown in here is swallowed and the
        // chart stays as last drawn or cleared.
        try {
            // After clear the chart has no data, so setData called from here always builds a new
            // dataset instead of reusing one.
            binding.chart1.clear()
            binding.chart1.onChartGestureListener = this
            binding.chart1.setOnChartValueSelectedListener(this)
            binding.chart1.setDrawGridBackground(false)
            binding.chart1.description.isEnabled = false
            binding.chart1.setTouchEnabled(true)
            binding.chart1.isDragEnabled = true
            binding.chart1.setScaleEnabled(true)
            binding.chart1.setPinchZoom(true)
            // create a custom   limit Line
            val llXAxis = LimitLine(10f, "Index 10")
            llXAxis.lineWidth = 4f
            llXAxis.enableDashedLine(10f, 10f, 0f)
            llXAxis.labelPosition = LimitLabelPosition.RIGHT_BOTTOM
            llXAxis.textSize = 10f
            llXAxis.textColor = Color.BLACK
            llXAxis.isEnabled = false
            // Show x axis Data
            val xAxis = binding.chart1.xAxis
            xAxis.enableGridDashedLine(10f, 10f, 0f)
            // Each x value is a list index and the formatter maps it back to that row's date; a
            // granularity of 1 keeps labels on whole indices.
            xAxis.valueFormatter = DateAxisValueFormater(weightTrackerData)
            xAxis.granularity = 1f
            xAxis.setCenterAxisLabels(true)
            xAxis.setDrawGridLines(false)
            xAxis.setCenterAxisLabels(false)
            xAxis.labelRotationAngle = -90f
            xAxis.textColor = ContextCompat.getColor(requireActivity(), R.color.black)
            xAxis.position = XAxisPosition.BOTTOM
            xAxis.textSize = 10f
            // The y range follows the min and max of the points currently in view as the user
            // drags or zooms.
            binding.chart1.setAutoScaleMinMaxEnabled(true)
            // create a custom Upper Limit Line
            val llXAxis1 = LimitLine(150f, "Upper Limit")
            llXAxis1.lineWidth = 4f
            llXAxis1.enableDashedLine(10f, 10f, 0f)
            llXAxis1.textSize = 10f
            // create a custom Lower Limit   Line
            val llXAxis2 = LimitLine(0f, "Lower Limit")
            llXAxis2.lineWidth = 4f
            llXAxis2.enableDashedLine(10f, 10f, 0f)
            llXAxis2.textSize = 10f
            // y axis
            val leftAxis = binding.chart1.axisLeft
            // Clearing the axis limit lines means repeated calls do not stack them.
            leftAxis.removeAllLimitLines()
            //Set Text Color for y axis as Black color.
            leftAxis.textColor = Color.BLACK
            leftAxis.position = YAxisLabelPosition.INSIDE_CHART
            leftAxis.setDrawGridLines(true)
            leftAxis.axisLineColor = Color.BLACK
            leftAxis.setDrawLimitLinesBehindData(false)
            binding.chart1.axisRight.isEnabled = false
            // add data
            setData(weightTrackerData, size)
            // draw points over time
            binding.chart1.animateXY(500, 500)
            // get the legend
            val l = binding.chart1.legend
            // hide the legend, its entries drawn as lines
            binding.chart1.legend.isEnabled = false
            l.form = LegendForm.LINE
        } catch (exc: Exception) {
        }
    }

    /**
     * Set Data
     */
    private fun setData(weightTrackerData: ArrayList<WeightTrackerData>, range: Int) {
        // Builds one point per row, with x as the index and y as the weight already in display
        // units; for example weights 70.2 and 69.8 give (0, 70.2) and (1, 69.8). getGraphData
        // stores "0.0" for non-numeric weights, so toFloat gets a number.
        val values = ArrayList<Entry>()
        val size = weightTrackerData.size
        for (i in 0 until size) {
            val daily_weight = weightTrackerData[i].daily_weight
            val weight = daily_weight.toFloat()
            Log.e("y_points = ", "" + weight)
            values.add(Entry(i.toFloat(), weight))
        }
        val set1: LineDataSet
        // Reuses the first dataset when the chart already holds data and only swaps its values;
        // otherwise it creates and styles a new one.
        if (binding.chart1.data != null &&
            binding.chart1.data.dataSetCount > 0
        ) {
            set1 = binding.chart1.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.chart1.data.notifyDataChanged()
            binding.chart1.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, resources.getString(R.string.app_name))
            set1.setDrawIcons(false)
            // Cubic Bezier mode with intensity 0.2 draws a smoothed curve through the points
            // instead of straight segments.
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawFilled(true)
            set1.setDrawCircles(true)
            set1.lineWidth = 1.8f
            set1.circleRadius = 4f
            set1.setCircleColor(Color.BLACK)
            set1.highLightColor = Color.rgb(244, 117, 117)
            set1.color = Color.WHITE
            set1.fillColor = Color.WHITE
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false)
            // fill down to the bottom of the left axis
            set1.fillFormatter =
                IFillFormatter { dataSet: ILineDataSet?, dataProvider: LineDataProvider? ->
                    binding.chart1.axisLeft.axisMinimum
                }

            // Gradient drawable fills need API 18 or later; older devices get a plain black fill.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.fade_red)
                set1.fillDrawable = drawable
            } else {
                set1.fillColor = Color.BLACK
            }
            // Point labels use the same decimal formatting as the y-axis helper below.
            set1.valueFormatter = YAxisValueFormatter()
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            // create a data object with the data sets
            val data = LineData(dataSets)
            // set data
            data.setValueTextSize(9f)
            data.setDrawValues(true)
            data.isHighlightEnabled = true
            binding.chart1.data = data
        }
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartGesture?) {

    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartGesture) {

        // Any gesture other than a single tap, such as a drag or zoom, removes the current
        // highlight.
        if (lastPerformedGesture != ChartGesture.SINGLE_TAP) binding.chart1.highlightValues(null)
    }

    override fun onChartLongPressed(me: MotionEvent?) {

    }

    override fun onChartDoubleTapped(me: MotionEvent?) {

    }

    override fun onChartSingleTapped(me: MotionEvent?) {

    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {

    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {

    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Date Axis Value Format
     */
    inner class DateAxisValueFormater(private val weightTrackerData: ArrayList<WeightTrackerData>) :
        IAxisValueFormatter {

        /**
         * Truncates the axis value to an index and turns that row's yyyy-MM-dd date into day-month
         * by joining the third and second parts; for example 2.7 becomes index 2. A negative
         * index, or one at or past the list size, gives an empty label.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            val string_day_month: String
            string_day_month = if (value >= 0 && value < weightTrackerData.size) {
                val position = value.toInt()
                val date = weightTrackerData[position].currentDate
                val split_date = date.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e("str_date", ":::" + split_date[0] + split_date[1] + split_date[2])
                split_date[2] + "-" + split_date[1]
            } else {
                ""
            }
            return string_day_month
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    /**
     * yAxisValueformater
     */
    inner class YAxisValueFormatter : IValueFormatter, IAxisValueFormatter {
        /**
         * Both overloads format the value the same way, so point labels and axis labels match.
         */
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return AppConstant.getDecimalValues(value.toDouble()).toString()
        }

        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return AppConstant.getDecimalValues(value.toDouble()).toString()
        }
    }

    /**
     * Get Graph Data
     */
    fun getGraphData(period: Int) {
        // Opens the shared adapter if no other path has opened it yet. Period 1 selects the
        // current month and 2 the last seven days; the BETWEEN works on text because yyyy-MM-dd
        // strings sort in date order.
        if (dbAdapter == null) {
            dbAdapter = BMI_DBAdapter(activity as Context)
            dbAdapter.open()
        }
        try {
            if (weightTrackerDataArrayList.size > 0) {
                weightTrackerDataArrayList.clear()
            }
            // A fresh list is made on each call, so a formatter made by an earlier chart keeps its
            // own list.
            weightTrackerDataArrayList = ArrayList()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentDateandTime = simpleDateFormat.format(Date())
            Log.e("currentDateandTime = ", currentDateandTime)
            var query = ""
            when (period) {
                1 -> {
                    val c = Calendar.getInstance()
                    // Moves the calendar to day 1 and then to the month's real last day; for
                    // example a 30-day month gives the 01 to 30 range.
                    c[Calendar.DATE] = 1
                    val first_day_of_month = simpleDateFormat.format(c.time)
                    c[Calendar.DATE] = c.getActualMaximum(Calendar.DATE)
                    val last_day_of_month = simpleDateFormat.format(c.time)
                    Log.e("first_day_of_month = ", first_day_of_month)
                    Log.e("last_day_of_month = ", last_day_of_month)
                    query = ("SELECT * from daily_weight_tracker WHERE "
                            + "currentDate BETWEEN "
                            + "'" + first_day_of_month + "'" + " AND "
                            + "'" + last_day_of_month + "'" + " order by "
                            + " currentDate " + "ASC")
                }
                2 -> {
                    val c1 = Calendar.getInstance()
                    // Going back 6 days and ending today gives 7 days inclusive.
                    c1.add(Calendar.DATE, -6)
                    val previous_week_date = simpleDateFormat.format(c1.time)
                    Log.e("previous_week_date = ", previous_week_date)
                    query = ("SELECT * from daily_weight_tracker WHERE "
                            + "currentDate BETWEEN "
                            + "'" + previous_week_date + "'" + " AND "
                            + "'" + currentDateandTime + "'" + " order by "
                            + " currentDate " + "ASC")
                }
            }
            Log.e("sql query = ", query)
            val cursor = dbAdapter.execQuery(query, null)
            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val weightTrackerData = WeightTrackerData()
                        weightTrackerData.id =
                            cursor.getInt(cursor.getColumnIndex("id"))
                        weightTrackerData.timestamp =
                            cursor.getString(cursor.getColumnIndex("timestamp"))
                        weightTrackerData.comment =
                            cursor.getString(cursor.getColumnIndex("comment"))
                        val dailyWeight =
                            cursor.getString(cursor.getColumnIndex("weight"))
                        // Kg weights are rounded down and lb weights are converted from stored kg;
                        // a non-numeric stored value is charted as 0.0.
                        if (AppTextUtils.isStringNumeric(dailyWeight)) {
                            val weightDbl = dailyWeight.toDouble()
                            val weight =
                                if (isKg)
                                    AppConstant.getDecimalValuesRoundingModeDown(weightDbl) else
                                    AppConstant.getWeightInLbFromKg(
                                        requireActivity(),
                                        weightDbl
                                    )

                            Log.e("weightDbl = ", "" + weight)
                            weightTrackerData.daily_weight = weight.toString()
                        } else {
                            weightTrackerData.daily_weight = "0.0"
                        }
                        weightTrackerData.currentDate =
                            cursor.getString(cursor.getColumnIndex("currentDate"))
                        weightTrackerDataArrayList.add(weightTrackerData)
                        Log.e("currentDate = ", weightTrackerData.currentDate)
                    }
                }
                cursor.close()
            }
            // An empty result clears the chart so its no-data text shows instead of stale points.
            try {
                if (weightTrackerDataArrayList.size > 0) {
                    LineChart(
                        weightTrackerDataArrayList,
                        weightTrackerDataArrayList.size
                    )
                } else {
                    binding.chart1.clear()
                }
            } catch (exc: Exception) {
                Log.e("Set graph data:", "" + exc)
            }
        } catch (ex: Exception) {
            // Any query or cursor failure is only logged, and the chart keeps whatever it showed
            // before.
            Log.e("Exception", "" + ex)
        }
    }
}
