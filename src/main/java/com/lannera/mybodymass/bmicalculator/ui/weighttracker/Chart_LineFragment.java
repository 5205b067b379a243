/*
 * Shows a weight-tracking screen with summary figures for target, initial, current, change and
 * remaining weight, a line chart of logged daily weights, and a dialog to log today's weight.
 * Weights are read from shared preferences and the daily_weight_tracker table in kilograms, and
 * converted to pounds for display when the unit preference says so. Saving in the dialog writes
 * the preference, then updates or inserts a row. It also broadcasts the typed value to the inner
 * receiver that refreshes the summary, and asks the host activity to reload. The chart is rebuilt
 * from a date-range query on resume and whenever the week or month tab is tapped.
 */
package com.lannera.mybodymass.bmicalculator.ui.weighttracker;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.components.MyMarkerView;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.weighttracker.model.WeightTrackerData;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the chart gesture and selection callbacks so the chart reports to this fragment, and
 * the click listener for the weight picker row and the two range tabs. The host must be a
 * MainActivity, because onAttach casts the context to it.
 */
public class Chart_LineFragment extends Fragment implements
        OnChartGestureListener, OnChartValueSelectedListener, View.OnClickListener {

    /**
     * Chart view found in onCreateView; every later draw and clear goes through it.
     */
    private LineChart mChart;
    /**
     * Weight dialog built in openNumberPickerFor_Weight; kept as a field so the OK and Cancel
     * handlers, created before the dialog exists, can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * Records from the last getGraphData query, in date order. Static, so it is shared by every
     * instance of this fragment, and reassigned to a new list on each query.
     */
    public static ArrayList<WeightTrackerData> weightTrackerDataArrayList = new ArrayList<>();
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so its lifetime follows
     * the fragment's create/destroy pair rather than its view.
     */
    private BroadcastReceiver weightReceiver;
    private TextView txt_remaining_weight, txt_current_weight, txt_change_weight;
    /**
     * Time in milliseconds captured when the picker row is tapped; it becomes the timestamp of the
     * row written on OK.
     */
    private long tsLong;
    /**
     * Id of the last row read when OK is pressed; the update path targets this id.
     */
    private int id;
    /**
     * databaseTimestamp and databaseDate come from that same last row. currentDate is today's date
     * string, set when the picker row is tapped and written with new rows.
     */
    private String databaseTimestamp, databaseDate, currentDate = "";
    private MainActivity mainActivity;
    /**
     * Read once in onCreate from the weight_kg_lb preference; true selects kilogram display for
     * the life of the fragment, false pounds.
     */
    private boolean isKg;
    /**
     * Range tabs; the tapped one is drawn black and the other gray.
     */
    private TextView txtMonth, txtWeek;
    /**
     * Whole-number part chosen on the first picker, updated by its change listener and read when
     * OK builds the weight string.
     */
    int weightPrefixSelected = 0;
    /**
     * Decimal digit chosen on the second picker, range 0 to 9.
     */
    int weightPostfixSelected = 0;

    /**
     * Creates the shared preference helper before reading isKg, and registers the receiver for the
     * currentWeight action that the OK handler broadcasts. A failed registration is only logged.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ConstantData holds the helper statically, so other code reading it sees this instance.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());

        try {

            // Reuses an existing receiver object instead of creating a second one.
            if (weightReceiver == null)
                weightReceiver = new weightReceiver();

            IntentFilter intentFilter = new IntentFilter("currentWeight");
            getActivity().registerReceiver(weightReceiver, intentFilter);
        } catch (Exception e) {
            Log.e("weightReceiver", "weightReceiver");
        }
        isKg = ConstantData.bmiSharedPreference.getBoolean("weight_kg_lb");

    }

    /**
     * Runs before onCreate and onCreateView, so mainActivity is already set when the view calls
     * setHeaderView.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    /**
     * Inflates the layout, sets the header and fills the five summary values from preferences,
     * falling back to 60 kg for any missing one. In pound mode the three weights are converted
     * first, so remaining and change are computed in the same unit that is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_line_chart_, container, false);
        mainActivity.setHeaderView(getString(R.string.weight_tracker_title));

        mChart = rootView.findViewById(R.id.chart1);
        TextView txt_target_weight = rootView.findViewById(R.id.txt_target_weight);
        TextView txt_intial_weight = rootView.findViewById(R.id.txt_intial_weight);
        txt_remaining_weight = rootView.findViewById(R.id.txt_remaining_weight);
        txt_current_weight = rootView.findViewById(R.id.txt_current_weight);
        txt_change_weight = rootView.findViewById(R.id.txt_change_weight);

        TextView txt_target_weight_lbl = rootView.findViewById(R.id.txt_target_weight_lbl);
        TextView txt_intial_weight_lbl = rootView.findViewById(R.id.txt_intial_weight_lbl);
        TextView txt_current_weight_lbl = rootView.findViewById(R.id.txt_current_weight_lbl);
        TextView txt_change_weight_lbl = rootView.findViewById(R.id.txt_change_weight_lbl);
        TextView txt_remaining_weight_lbl = rootView.findViewById(R.id.txt_remaining_weight_lbl);
        txtMonth = rootView.findViewById(R.id.txtMonth);
        txtWeek = rootView.findViewById(R.id.txtWeek);
        TextView txtDate = rootView.findViewById(R.id.txtDate);
        txtMonth.setOnClickListener(this);
        txtWeek.setOnClickListener(this);

        LinearLayoutCompat ll_daily_weight_picker = rootView.findViewById(R.id.ll_daily_weight_picker);
        ll_daily_weight_picker.setOnClickListener(this);
        // Shows today's date; the chart itself is filled later, in onResume.
        txtDate.setText(ConstantData.formatter_mmmm_dd_yyyy.format(new Date()));
        // Colors the message the chart shows while it has no data, which is what appears after
        // getGraphData clears it for an empty range.
        mChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.black));
        mChart.invalidate();

        // Double.parseDouble(String.valueOf(60)) is simply the default 60.0.
        double targetWeightInKG = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight_kg", Double.parseDouble(String.valueOf(60)));
        double initialWeightInKG = ConstantData.bmiSharedPreference.getDouble_to_Long("weight_kg", Double.parseDouble(String.valueOf(60)));
        double currentWeightInKG = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight_kg", Double.parseDouble(String.valueOf(60)));

        if (isKg) {
            txt_target_weight.setText("" + AppConstant.Companion.getDecimalValuesRoundingModeDown(targetWeightInKG));
            txt_intial_weight.setText("" + AppConstant.Companion.getDecimalValuesRoundingModeDown(initialWeightInKG));
            txt_current_weight.setText("" + AppConstant.Companion.getDecimalValuesRoundingModeDown(currentWeightInKG));

            setRemainingWeight(targetWeightInKG, initialWeightInKG, currentWeightInKG);
            setChangeWeight(targetWeightInKG, initialWeightInKG, currentWeightInKG);

            txt_target_weight_lbl.setText(R.string.str_kg);
            txt_intial_weight_lbl.setText(R.string.str_kg);
            txt_current_weight_lbl.setText(R.string.str_kg);
            txt_change_weight_lbl.setText(R.string.str_kg);
            txt_remaining_weight_lbl.setText(R.string.str_kg);

        } else {

            // Each kilogram value goes through the rounding conversion before display and before
            // the difference calculations.
            double targetWeightInLB = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), targetWeightInKG);
            double intialWeightInLB = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), initialWeightInKG);
            double currentWeightInLB = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), currentWeightInKG);

            txt_target_weight.setText("" + targetWeightInLB);
            txt_intial_weight.setText("" + intialWeightInLB);
            txt_current_weight.setText("" + currentWeightInLB);

            Log.e("CurrentWeightLB", String.valueOf(currentWeightInLB));

            setRemainingWeight(targetWeightInLB, intialWeightInLB, currentWeightInLB);
            setChangeWeight(targetWeightInLB, intialWeightInLB, currentWeightInLB);

            txt_target_weight_lbl.setText(R.string.str_lb);
            txt_intial_weight_lbl.setText(R.string.str_lb);
            txt_current_weight_lbl.setText(R.string.str_lb);
            txt_change_weight_lbl.setText(R.string.str_lb);
            txt_remaining_weight_lbl.setText(R.string.str_lb);
        }

        return rootView;
    }

    /**
     * Shows current minus initial, so a negative result means weight lost. For example, initial 70
     * and current 67.5 give -2.5 before the rounding helper formats it.
     */
    public void setChangeWeight(double target, double initial, double current) {

        int compare = target > initial ? 1 : target == initial ? 0 : -1;

        txt_change_weight.setText("" + AppConstant.Companion.getDecimalValuesRoundingModeDown(current - initial));
    }

    /**
     * Shows how far current is from target, clamped to zero once the target is passed. The goal
     * direction comes from target versus initial. With target 70 and initial 60 (gaining), current
     * 65 gives 5 and current 72 gives -2, which is clamped to 0. With target 60 and initial 70
     * (losing), current 65 gives -5 and current 58 gives 2, which is clamped to 0. Equal target
     * and initial take the losing branch.
     */
    public void setRemainingWeight(double target, double initial, double current) {

        double remainingWeight = target - current;

        Log.e("remainingWeight", ":::" + remainingWeight);

        if (target > initial) {
            //bulking
            if (remainingWeight <= 0) {
                remainingWeight = (double) 0;
            }
        } else {
            //cutting
            if (remainingWeight >= 0) {
                remainingWeight = (double) 0;
            }
        }

        txt_remaining_weight.setText("" + AppConstant.Companion.getDecimalValuesRoundingModeDown(remainingWeight));
    }

    /**
     * Showing the dialog does not block, so the timestamp and date captured right after it are set
     * before the user can press OK.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_daily_weight_picker) {
            openNumberPickerFor_Weight();

            Calendar callender = Calendar.getInstance();
            tsLong = callender.getTimeInMillis();
            Date date2 = callender.getTime();
            currentDate = ConstantData.formatter_yyyy_mm_dd.format(date2);
            Log.e("currentDate", ":::" + currentDate);
        } else if (viewId == R.id.txtWeek) {
            txtWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            txtMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            getGraphData(2);
        } else if (viewId == R.id.txtMonth) {
            txtWeek.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            txtMonth.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            getGraphData(1);
        }
    }

    /**
     * Builds and shows the weight entry dialog: two pickers seeded from the stored current weight,
     * a comment field, and OK/Cancel buttons. The stored kilogram value is rounded, turned into a
     * string and split at the decimal point, so 72.5 seeds 72 on the first picker and 5 on the
     * second. In pound mode the rounded value is converted and split the same way. OK turns the
     * pickers back into a number, converts pounds to kilograms and persists it.
     */
    private void openNumberPickerFor_Weight() {
        double defWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight_kg", Double.parseDouble(String.valueOf(60)));
        double roundedWeight = AppConstant.Companion.getDecimalRoundOfValues(defWeight);
        String retrievedWeight = String.valueOf(roundedWeight);

        // String.valueOf of a double contains a point, so both parts exist; 60.0 splits into "60"
        // and "0".
        String[] values = retrievedWeight.split("\\.");
        String weightPrefix = values[0];
        String poststring = values[1];

        View myView = getLayoutInflater().inflate(R.layout.dailog_double_number_picker, null);
        TextView tvDefault = myView.findViewById(R.id.tvDefault);
        tvDefault.setVisibility(View.VISIBLE);
        LinearLayoutCompat ll_comment_ll_it = myView.findViewById(R.id.ll_comment);
        NumberPicker number_picker_ft = myView.findViewById(R.id.number_picker_ft);
        NumberPicker number_picker_in = myView.findViewById(R.id.number_picker_in);
        Button btn_ok = myView.findViewById(R.id.btn_ok);
        Button btn_cancel = myView.findViewById(R.id.btn_cancel);
        ll_comment_ll_it.setVisibility(View.VISIBLE);

        EditText edtComment = myView.findViewById(R.id.edtComment);

        // The first picker covers whole units 0 to 750 and the second a single decimal digit 0 to
        // 9; both wrap at their ends.
        number_picker_ft.setMinValue(0);
        number_picker_ft.setMaxValue(750);
        number_picker_ft.setFadingEdgeEnabled(true);
        number_picker_ft.setScrollerEnabled(true);
        number_picker_ft.setWrapSelectorWheel(true);

        number_picker_in.setMinValue(0);
        number_picker_in.setMaxValue(9);
        number_picker_in.setFadingEdgeEnabled(true);
        number_picker_in.setScrollerEnabled(true);
        number_picker_in.setWrapSelectorWheel(true);

        // The selections start equal to the seeded picker values, so pressing OK without scrolling
        // saves the seeded weight.
        weightPrefixSelected = Integer.parseInt(weightPrefix);
        weightPostfixSelected = Integer.parseInt(poststring);

        if (isKg) {
            number_picker_ft.setValue(weightPrefixSelected);

            number_picker_in.setValue(weightPostfixSelected);

            // The hint shows a fixed reference value per unit and does not depend on the stored
            // weight.
            tvDefault.setText(getString(R.string.str_average) + "60.0");
        } else {
            String[] values2 = String.valueOf(AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), roundedWeight)).split("\\.");
            String weightPrefix2 = values2[0];
            String poststring2 = values2[1];

            weightPrefixSelected = Integer.parseInt(weightPrefix2);
            weightPostfixSelected = Integer.parseInt(poststring2);

            number_picker_ft.setValue(weightPrefixSelected);

            number_picker_in.setValue(weightPostfixSelected);

            tvDefault.setText(getString(R.string.str_average) + "132.3");
        }

        // The change listeners only record the new value; nothing is saved until OK.
        number_picker_ft.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("_ft", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            weightPrefixSelected = picker.getValue();
        });

        number_picker_in.setOnClickListener(v -> Log.d("Height", "Click on current value"));

        number_picker_in.setOnValueChangedListener((picker, oldVal, newVal) -> {
            Log.e("in", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            weightPostfixSelected = picker.getValue();
        });

        // Opens the database if no adapter exists yet, stores the weight in kilograms, broadcasts
        // it, writes today's row, then closes the dialog and reloads.
        btn_ok.setOnClickListener(v -> {
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }

            String weightString = "";
            Double weightSelected = 0.0;

            // Prefix 72 and postfix 5 give "72.5"; postfix 0 gives "72.0".
            weightString = weightPrefixSelected + "." + weightPostfixSelected;

            if (isKg) {
                weightSelected = Double.parseDouble(weightString);
            } else {
                double weightLB = Double.parseDouble(weightString);
                // Pound input is converted so the preference and the table receive kilograms.
                weightSelected = AppConstant.Companion.getWeightInKgFromLbRoundOff(requireActivity(), weightLB);
            }

            Log.e("weightSelected", ":::" + weightSelected);
            ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight_kg", weightSelected);

            // The broadcast carries the string as built, in the display unit, not the kilogram
            // value. setPackage limits delivery to this app's receivers.
            Intent intent = new Intent();
            intent.setAction("currentWeight");
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("finalWeight", weightString);
            getActivity().sendBroadcast(intent);


            // An empty weight_date means no row has been written through this path yet, so a row
            // is inserted without reading the table.
            String str_date = ConstantData.bmiSharedPreference.getString("weight_date");

            if (TextUtils.isEmpty(str_date)) {

                ContentValues healthcontent = new ContentValues();
                healthcontent.put("timestamp", tsLong);
                healthcontent.put("weight", weightSelected);
                healthcontent.put("comment", edtComment.getText().toString());
                healthcontent.put("currentDate", currentDate);
                healthcontent.put("changeWeight", weightSelected);
                ConstantData.dbAdapter.insertTableData("daily_weight_tracker", healthcontent);
                Log.e("Today Date" + tsLong + " Inserted", ":::");

                ConstantData.bmiSharedPreference.putString("weight_date", currentDate);
            } else {
                Cursor cursor = null;
                String query = "SELECT * from daily_weight_tracker";

                // Reads every row; the loop leaves the fields holding the last row the cursor
                // returns.
                cursor = ConstantData.dbAdapter.execQuery(query, null);
                if (cursor != null) {
                    // keep the last stored row
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            id = cursor.getInt(cursor.getColumnIndex("id"));
                            databaseTimestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                            databaseDate = cursor.getString(cursor.getColumnIndex("currentDate"));
                        }
                    }

                    boolean isWeightAvailable = false;
                    // Decides whether that last row is from today by formatting its stored
                    // millisecond timestamp with the same yyyy-MM-dd formatter used for
                    // currentDate.
                    if (!TextUtils.isEmpty(databaseTimestamp)) {
                        Date date = new Date(Long.parseLong(databaseTimestamp));
                        Log.e("tsLong", ":::" + tsLong);
                        isWeightAvailable = ConstantData.formatter_yyyy_mm_dd.format(date).equals(currentDate);
                    }

                    // Same day: overwrites that row's timestamp, weight and comment and keeps its
                    // stored date; changeWeight keeps the value it was inserted with.
                    if (isWeightAvailable) {
                        ContentValues healthcontent = new ContentValues();
                        healthcontent.put("timestamp", tsLong);
                        healthcontent.put("weight", weightSelected);
                        healthcontent.put("comment", edtComment.getText().toString());
                        healthcontent.put("currentDate", databaseDate);
                        ConstantData.dbAdapter.updateTableData("daily_weight_tracker", healthcontent, "id = "
                                + id, null);
                        Log.e("Database Updated", ":::");

                    } else {
                        // Different day: inserts a new row, with changeWeight set to the same
                        // kilogram weight.
                        ContentValues healthcontent = new ContentValues();
                        healthcontent.put("timestamp", tsLong);
                        healthcontent.put("weight", weightSelected);
                        healthcontent.put("comment", edtComment.getText().toString());
                        healthcontent.put("currentDate", currentDate);
                        healthcontent.put("changeWeight", weightSelected);
                        ConstantData.dbAdapter.insertTableData("daily_weight_tracker", healthcontent);
                        Log.e("Today Date" + tsLong + " Inserted", ":::");
                    }
                    cursor.close();
                } else {

                    // A null cursor is handled like an empty table, and a row is inserted.
                    ContentValues healthcontent = new ContentValues();
                    healthcontent.put("timestamp", tsLong);
                    healthcontent.put("weight", weightSelected);
                    healthcontent.put("comment", edtComment.getText().toString());
                    healthcontent.put("currentDate", currentDate);
                    healthcontent.put("changeWeight", weightSelected);
                    ConstantData.dbAdapter.insertTableData("daily_weight_tracker", healthcontent);
                    Log.e("Today Date" + tsLong + " Inserted", ":::");
                }

                // Records today's date as the marker after the update or insert in this branch.
                ConstantData.bmiSharedPreference.putString("weight_date", currentDate);
            }
            // The reload makes the fragment read preferences and the table again, so the summary
            // and chart pick up the saved weight.
            dialog.dismiss();
            mainActivity.fragmentReload();
        });

        // Cancel saves nothing but still reloads.
        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            mainActivity.fragmentReload();
        });

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mBuilder.setView(myView);
        // Because the dialog is cancelable, closing it with back skips both button handlers, so no
        // reload happens.
        mBuilder.setCancelable(true);
        mBuilder.setTitle(getString(R.string.str_Weight));

        dialog = mBuilder.create();
        dialog.show();
    }

    /**
     * Configures the chart and hands the records to setData. Clearing first drops the previous
     * data, so each call builds a fresh dataset. Entries sit at x positions 0, 1, 2 and so on by
     * list index, and the x-axis formatter maps each position back to that record's date. Any
     * exception during setup is caught here and setup stops at that point.
     */
    private void Line_Chart(final ArrayList<WeightTrackerData> weightTrackerData, int oCount) {

        try {

            mChart.clear();

            // enable touch gestures
            mChart.setOnChartGestureListener(this);
            mChart.setOnChartValueSelectedListener(this);

            mChart.setDrawGridBackground(false);
            // no description text
            mChart.getDescription().setEnabled(false);

            // enable touch gestures
            mChart.setTouchEnabled(true);

            // enable scaling and dragging
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);

            // if disabled, scaling can be done on x- and y-axis separately
            mChart.setPinchZoom(true);

            // The marker draws the value box shown when a point is highlighted.
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);

            // set the marker to the chart
            mv.setChartView(mChart);
            mChart.setMarker(mv);

            // x-axis limit line
            LimitLine llXAxis = new LimitLine(10f, "Index 10");
            llXAxis.setLineWidth(4f);
            llXAxis.enableDashedLine(10f, 10f, 0f);
            llXAxis.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            llXAxis.setTextSize(10f);
            llXAxis.setTextColor(Color.BLACK);
            llXAxis.setEnabled(false);

            XAxis xAxis = mChart.getXAxis();
            xAxis.enableGridDashedLine(10f, 10f, 0f);
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                public int getDecimalDigits() {
                    return 0;
                }

                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    // Position 3.0 reads the fourth record. Positions outside the list, which the
                    // axis can request at its edges, get an empty label.
                    if (value >= 0 && value < weightTrackerData.size()) {
                        // date is stored as yyyy-MM-dd, label shows dd-MM
                        String str_date = weightTrackerData.get((int) value).getCurrentDate();
                        // After the split, index 2 holds the day and index 1 the month; these two
                        // are joined as the label.
                        String[] parts = str_date.split("-");
                        String month = parts[0];
                        String daily_weight = parts[1];
                        String timestamp = parts[2];
                        Log.e("str_date", ":::" + month + "" + daily_weight + "" + timestamp);

                        String temp = timestamp + "-" + daily_weight;

                        return temp;
                    }
                    return "";
                }
            });
            // Granularity 1 stops the axis from labelling fractional positions between records.
            xAxis.setGranularity(1);//sets interval so that only one unique value is visible
            xAxis.setCenterAxisLabels(true);//centers the labels under the axis
            xAxis.setDrawGridLines(false);//draws the xAxis grid lines
            // This later call is the one in effect, so labels sit under the data points.
            xAxis.setCenterAxisLabels(false);//centers the labels under the axis
            // Labels are drawn vertically so neighbouring dates do not overlap.
            xAxis.setLabelRotationAngle(-90f);
            xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);


            // The y range is recomputed from the visible points, so zooming along x also rescales
            // y.
            mChart.setAutoScaleMinMaxEnabled(true);

            LimitLine ll1 = new LimitLine(150f, "Upper Limit");
            ll1.setLineWidth(4f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setTextSize(10f);

            LimitLine ll2 = new LimitLine(0f, "Lower Limit");
            ll2.setLineWidth(4f);
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setTextSize(10f);

            YAxis leftAxis = mChart.getAxisLeft();
            // Removes limit lines left from an earlier draw before the axis is set up again.
            leftAxis.removeAllLimitLines();
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            leftAxis.setDrawGridLines(true);
            leftAxis.setAxisLineColor(Color.BLACK);
            leftAxis.setDrawLimitLinesBehindData(false);

            YAxis rightAxis = mChart.getAxisRight();
            // Only the left axis carries weight labels.
            rightAxis.setEnabled(false);


            // Data is set before the legend is read, and the animation replays on every rebuild.
            setData(weightTrackerData, oCount);

            mChart.animateXY(2000, 2000);

            // get the legend (only possible after setting data)
            Legend l = mChart.getLegend();

            mChart.getLegend().setEnabled(false);

            l.setForm(Legend.LegendForm.LINE);


        } catch (Exception e) {
        }
    }

    /**
     * Turns each record's daily_weight string into an Entry at x = index and y = weight, so
     * weights 70.0 and 69.5 become points (0, 70.0) and (1, 69.5). If the chart still holds a
     * dataset, it is refilled in place. Otherwise a styled, filled cubic line is created and set.
     */
    private void setData(ArrayList<WeightTrackerData> weightTrackerData, int weightTrackerDataSize) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < weightTrackerData.size(); i++) {
            // A non-numeric string would throw here. getGraphData stores "0.0" for non-numeric
            // weights, so those plot at zero.
            float y_point = Float.parseFloat(weightTrackerData.get(i).getDaily_weight());

            Log.e("y_points = ", "" + y_point);

            values.add(new Entry(i, y_point));
        }

        LineDataSet set1;

        // create a dataset and give it a type
        if (mChart.getData() != null &&
                ((LineData) mChart.getData()).getDataSetCount() > 0) {

            // Reuse path: only the points change and the existing styling stays.
            set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((LineData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            set1 = new LineDataSet(values, getResources().getString(R.string.app_name));
            set1.setDrawIcons(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawFilled(true);
            set1.setDrawCircles(true);
            set1.setLineWidth(1.8f);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.BLACK);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setColor(Color.WHITE);
            set1.setFillColor(Color.WHITE);
            set1.setFillAlpha(100);
            set1.setDrawHorizontalHighlightIndicator(false);
            // The fill runs down to the left axis minimum rather than zero, so the shaded area
            // ends at the bottom of the visible range.
            set1.setFillFormatter((dataSet, dataProvider) -> mChart.getAxisLeft().getAxisMinimum());

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawable depending on api level
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                // Older platforms get a plain fill color instead of the drawable.
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            data.setValueTextSize(9f);
            // Each point's value is printed next to it.
            data.setDrawValues(true);
            data.setHighlightEnabled(true);
            mChart.setData(data);
        }
    }

    /**
     * Loads the seven-day view every time the fragment returns to the foreground, including after
     * the reload that follows saving a weight.
     */
    @Override
    public void onResume() {
        super.onResume();

        getGraphData(2);
    }

    /**
     * Type 1 loads the current month and type 2 the seven days ending today; only these two values
     * build a query. Matching rows become records, with weights converted for display. The chart
     * is then drawn from them, or cleared when none match.
     */
    private void getGraphData(int type) {

        Cursor cursor = null;
        String selectQuery = "";

        if (ConstantData.dbAdapter == null) {
            ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
            ConstantData.dbAdapter.open();
        }

        try {

            if (weightTrackerDataArrayList.size() > 0) {
                // The static list is replaced with a new one right after this, so any holder of
                // the old reference sees it emptied.
                weightTrackerDataArrayList.clear();
            }
            weightTrackerDataArrayList = new ArrayList<>();

            // Dates are compared as text in the query. yyyy-MM-dd text sorts in calendar order, so
            // BETWEEN on these strings selects a date range, inclusive at both ends.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateandTime = dateformat.format(new Date());
            Log.e("currentDateandTime = ", currentDateandTime);
            String first_day_of_month = "";
            String last_day_of_month = "";

            if (type == 1) {

                Calendar c = Calendar.getInstance();
                // Day 1 and getActualMaximum give the first and last day of this month, whether it
                // has 28, 29, 30 or 31 days.
                c.set(Calendar.DATE, 1);
                first_day_of_month = dateformat.format(c.getTime());
                c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
                last_day_of_month = dateformat.format(c.getTime());

                Log.e("first_day_of_month = ", first_day_of_month);
                Log.e("last_day_of_month = ", last_day_of_month);

                selectQuery = "SELECT * from daily_weight_tracker"
                        + " WHERE currentDate BETWEEN '"
                        + first_day_of_month + "' AND '" + last_day_of_month + "'"
                        + " order by  currentDate ASC";

            } else if (type == 2) {

                Calendar calender = Calendar.getInstance();
                // Going back six days and including today gives seven dates.
                calender.add(Calendar.DATE, (0 - 6)); // Get Previous 7 Day Date
                Date dateprevious_week = calender.getTime();
                String previous_week_date = dateformat.format(dateprevious_week);
                Log.e("previous_week_date = ", previous_week_date);

                selectQuery = "SELECT * from daily_weight_tracker"
                        + " WHERE currentDate BETWEEN '"
                        + previous_week_date + "' AND '" + currentDateandTime + "'"
                        + " order by  currentDate ASC";

            }

            Log.e("sql query = ", selectQuery);

            cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);

            if (cursor != null) {

                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        WeightTrackerData info = new WeightTrackerData();
                        info.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        info.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                        info.setComment(cursor.getString(cursor.getColumnIndex("comment")));
                        String weight = cursor.getString(cursor.getColumnIndex("weight"));

                        // Weights are stored in kilograms: kilogram mode only rounds them, and
                        // pound mode converts them.
                        if (AppTextUtils.Companion.isStringNumeric(weight)) {
                            Double weightDbl = 0.0;
                            if (isKg) {
                                weightDbl = AppConstant.Companion.getDecimalValuesRoundingModeDown(Double.parseDouble(weight));
                                Log.e("weightDbl = ", "" + weightDbl);
                            } else {
                                weightDbl = AppConstant.Companion.getWeightInLbFromKg(requireActivity(), Double.parseDouble(weight));
                                Log.e("weightDbl = ", "" + weightDbl);
                            }

                            info.setDaily_weight(String.valueOf(weightDbl));
                        } else {
                            info.setDaily_weight("0.0");
                        }

                        // This date is what the x-axis formatter later splits into its label.
                        info.setCurrentDate(cursor.getString(cursor.getColumnIndex("currentDate")));

                        weightTrackerDataArrayList.add(info);

                        Log.e("currentDate = ", info.getCurrentDate());

                    }
                }
                cursor.close();
            }

            try {
                // An empty range clears the chart, so its no-data text shows instead of stale
                // points.
                if (weightTrackerDataArrayList.size() > 0) {
                    Line_Chart(weightTrackerDataArrayList,
                            weightTrackerDataArrayList.size());
                } else {
                    mChart.clear();
                }
            } catch (Exception e) {
                Log.e("Set graph data:", "" + e);
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        // Keeps the marker after a single tap, which selects a point, and removes the highlight
        // after drags, zooms and other gestures.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
            mChart.highlightValues(null);
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Handles the currentWeight broadcast from the OK handler. The extra holds the weight in the
     * display unit, so in pound mode target and initial are converted to pounds before remaining
     * and change are recomputed. It writes to txt_current_weight, which exists only after
     * onCreateView.
     */
    private class weightReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("currentWeight")) {
                String currentWeight = intent.getStringExtra("finalWeight");
                txt_current_weight.setText(currentWeight);

                double target_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight_kg", Double.parseDouble(String.valueOf(60)));
                double initial_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("weight_kg", Double.parseDouble(String.valueOf(60)));
                if (!isKg) {
                    target_weight = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), target_weight);
                    initial_weight = AppConstant.Companion.getWeightInLbFromKgRoundOff(requireActivity(), initial_weight);
                }
                double aTarg = Double.parseDouble("" + target_weight);
                // Parses the string the OK handler built, such as "72.5".
                double aCurrent = Double.parseDouble(currentWeight);

                setRemainingWeight(aTarg, initial_weight, aCurrent);
                setChangeWeight(aTarg, initial_weight, aCurrent);
            }
        }
    }

    /**
     * Unregisters from the activity that onCreate registered with, pairing with that call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        getActivity().unregisterReceiver(weightReceiver);
    }
}
