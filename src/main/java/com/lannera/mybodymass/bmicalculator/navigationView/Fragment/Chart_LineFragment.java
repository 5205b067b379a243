/*
 * Shows a weight tracker screen with three parts: a summary of target, initial, current, changed
 * and remaining weight read from shared preferences, a line chart of daily weights read from the
 * daily_weight_tracker table, and a dialog for logging today's weight. Clicking the weight row
 * stamps the current time and opens a two-wheel picker. Its OK button saves the weight to
 * preferences, broadcasts it under the "currentWeight" action to the receiver registered in
 * onCreate, inserts or updates a table row, and then replaces this fragment with a fresh instance
 * so the summary and chart are rebuilt. The week and month labels, and onResume, call
 * getGraphData, which queries a date range, fills the static weightTrackerArrayList and hands it
 * to Line_Chart and setData. The receiver lives from onCreate to onDestroy, and the unit shown
 * follows the weight_kg_lb preference read in onCreate.
 */
package com.lannera.mybodymass.bmicalculator.navigationView.Fragment;

import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Data.WeightTracker;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// we have implemented gesture listener methods to detect gesture performed on chart
// we have implemented OnChartValueSelectedListener methods to set the value view when user tap on chart value
// we have implemented on click listener to handle click events of different views

public class Chart_LineFragment extends Fragment implements
        OnChartGestureListener, OnChartValueSelectedListener, View.OnClickListener {

    /**
     * These are the range toggles: the one drawn black marks the active range and the other is
     * drawn gray.
     */
    private TextView txtMonth, txtWeek;
    /**
     * These hold the whole and tenth parts chosen on the picker wheels. They are fields, so
     * reopening the dialog in the same fragment instance starts from the last chosen weight, and
     * OK joins them as weight_kilo + "." + weight_gram.
     */
    private int weight_kilo, weight_gram;
    /**
     * Created once per instance in onCreate and unregistered in onDestroy, so it updates the
     * summary text views only while the fragment exists.
     */
    private BroadcastReceiver weightReceiver;
    private boolean isKg;
    /**
     * Held as a field so the OK and Cancel listeners, which are built before create() is called,
     * can dismiss the dialog later.
     */
    private AlertDialog dialog;
    /**
     * currentDate holds today's date in formatter_yyyy_mm_dd form and is set in onClick.
     * databaseTimestamp, databaseDate and the id field below capture the last row read when OK
     * decides between an update and an insert.
     */
    private String currentDate = "", changeWeight = "", databaseTimestamp, databaseDate;
    /**
     * Millisecond time of the click that opened the weight dialog; OK writes it as the row
     * timestamp.
     */
    private long tsLong;
    private int id;
    private LineChart mChart;
    private TextView txt_remaining_weight, txt_current_weight, txt_change_weight;
    /**
     * Static, so every instance of this class shares one list; getGraphData empties and replaces
     * it on every load.
     */
    public static ArrayList<WeightTracker> weightTrackerArrayList = new ArrayList<>();
    private WeightTracker weightTracker = new WeightTracker();

    // initialize shared preferences and register the current weight broadcast receiver
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned to a shared static holder that onCreateView, the dialog and the receiver all
        // read, so it has to be set before any of them run.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());

        try {
            // Reuses this instance's receiver if one already exists, so only one receiver object
            // is registered per instance.
            if (weightReceiver == null) {
                weightReceiver = new WeightReceiver();
            }
            IntentFilter intentFilter = new IntentFilter("currentWeight");
            // A registration failure is caught and only logged; in that case weight broadcasts
            // from the dialog do not reach this fragment.
            getActivity().registerReceiver(weightReceiver, intentFilter);
        } catch (Exception e) {
            Log.e("weightReceiver", "weightReceiver");
        }

        // true selects kilograms in onCreateView; false converts the stored initial and current
        // values to pounds for display.
        isKg = ConstantData.bmiSharedPreference.getBoolean("weight_kg_lb");
    }

    /**
     * Inflates the layout, wires the three clickable views to onClick and fills the summary from
     * preferences; the chart itself is filled later, when onResume calls getGraphData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_line_chart_, container, false);

        mChart = v.findViewById(R.id.chart1);

        TextView txt_target_weight = v.findViewById(R.id.txt_target_weight);
        TextView txt_intial_weight = v.findViewById(R.id.txt_intial_weight);
        txt_remaining_weight = v.findViewById(R.id.txt_remaining_weight);
        txt_current_weight = v.findViewById(R.id.txt_current_weight);
        txt_change_weight = v.findViewById(R.id.txt_change_weight);

        TextView txt_target_weight_lbl = v.findViewById(R.id.txt_target_weight_lbl);
        TextView txt_intial_weight_lbl = v.findViewById(R.id.txt_intial_weight_lbl);
        TextView txt_current_weight_lbl = v.findViewById(R.id.txt_current_weight_lbl);
        TextView txt_change_weight_lbl = v.findViewById(R.id.txt_change_weight_lbl);
        TextView txt_remaining_weight_lbl = v.findViewById(R.id.txt_remaining_weight_lbl);

        txtMonth = v.findViewById(R.id.txtMonth);
        txtWeek = v.findViewById(R.id.txtWeek);
        TextView current_date = v.findViewById(R.id.txtDate);
        LinearLayout ll_daily_weight_picker = v.findViewById(R.id.ll_daily_weight_picker);

        txtMonth.setOnClickListener(this);
        txtWeek.setOnClickListener(this);
        ll_daily_weight_picker.setOnClickListener(this);


        // The header shows today's date in the long month format, while stored rows use
        // formatter_yyyy_mm_dd instead.
        String todayDate = ConstantData.formatter_mmmm_dd_yyyy.format(new Date());
        current_date.setText(todayDate);

        // Sets the color of the chart's empty-state text, which stays visible until getGraphData
        // supplies rows.
        mChart.setNoDataTextColor(getResources().getColor(R.color.black));
        mChart.invalidate();

        // All three values are read in their stored form; the pound branch converts only the
        // initial and current values and uses the target as read.
        double target_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight", 0);
        double intial_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("weight", 0);
        double current_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("current_weight", 0);

        // "##.##" drops trailing zeros and keeps at most two decimals, so 65.0 shows as "65" and
        // 65.456 shows as "65.46".
        txt_target_weight.setText("" + new DecimalFormat("##.##").format((target_weight)));

        if (isKg) {
            txt_intial_weight.setText("" + intial_weight);
            txt_current_weight.setText("" + current_weight);

            // Remaining is target minus current, so it is negative when above target: target 65
            // and current 70 give -5. Change is initial minus current: initial 75 and current 70
            // give 5.
            double remainingWeight = target_weight - current_weight;
            Log.e("remainingWeight", ":::" + remainingWeight);

            txt_remaining_weight.setText("" + new DecimalFormat("##.##").format(remainingWeight));

            txt_change_weight.setText("" + new DecimalFormat("##.##").format((intial_weight - current_weight)));

            txt_target_weight_lbl.setText(R.string.str_kg);
            txt_intial_weight_lbl.setText(R.string.str_kg);
            txt_current_weight_lbl.setText(R.string.str_kg);
            txt_change_weight_lbl.setText(R.string.str_kg);
            txt_remaining_weight_lbl.setText(R.string.str_kg);

        } else {
            // The intermediate format uses US symbols so the text always has a dot separator that
            // parseDouble accepts, whatever the device locale. For example, 70 × 2.2046226218 =
            // 154.3235… is formatted as "154.32" and parsed back to 154.32.
            double intial_weight_in_pound = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(intial_weight * 2.2046226218));
            double current_weight_in_pound = Double.parseDouble(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(current_weight * 2.2046226218));

            // String.format without a locale uses the device locale, so the separator shown here
            // may be a comma.
            txt_intial_weight.setText("" + String.format("%.2f", (intial_weight_in_pound)));

            txt_current_weight.setText("" + String.format("%.2f", (current_weight_in_pound)));

            // The target is subtracted as read while current is in pounds: target 150 and current
            // 154.32 give -4.32.
            double remainingWeight = target_weight - current_weight_in_pound;
            Log.e("remainingWeight", ":::" + remainingWeight);

            txt_remaining_weight.setText("" + new DecimalFormat("##.##").format(remainingWeight));

            txt_change_weight.setText("" + new DecimalFormat("##.##").format((intial_weight_in_pound - current_weight_in_pound)));

            txt_target_weight_lbl.setText(R.string.str_lb);
            txt_intial_weight_lbl.setText(R.string.str_lb);
            txt_current_weight_lbl.setText(R.string.str_lb);
            txt_change_weight_lbl.setText(R.string.str_lb);
            txt_remaining_weight_lbl.setText(R.string.str_lb);
        }

        setHasOptionsMenu(false);
        return v;
    }

    /**
     * Handles the three clickable views registered in onCreateView; clicks with any other id are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_daily_weight_picker) {
            // The dialog opens without blocking, so the time and date captured just after it are
            // set before its OK button can be pressed, and they are the values the OK handler
            // stores.
            openNumberPickerFor_Weight();
            Calendar calendar = Calendar.getInstance();
            tsLong = calendar.getTimeInMillis();
            Date date = calendar.getTime();
            currentDate = ConstantData.formatter_yyyy_mm_dd.format(date);
            Log.e("currentDate", ":::" + currentDate);

        } else if (viewId == R.id.txtWeek) {
            // Black marks the active range. Code 2 loads the last seven days and code 1 loads the
            // current calendar month.
            txtWeek.setTextColor(getResources().getColor(R.color.black));
            txtMonth.setTextColor(getResources().getColor(R.color.gray));

            getGraphData(2);

        } else if (viewId == R.id.txtMonth) {
            txtWeek.setTextColor(getResources().getColor(R.color.gray));
            txtMonth.setTextColor(getResources().getColor(R.color.black));

            getGraphData(1);
        }
    }

    /**
     * Builds and shows the weight entry dialog. Its OK handler saves the chosen weight to
     * preferences, broadcasts it, writes one row to daily_weight_tracker and reloads the fragment.
     */
    private void openNumberPickerFor_Weight() {

        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dailog_double_number_picker, null);
        LinearLayout ll_comment = convertView.findViewById(R.id.ll_comment);
        NumberPicker number_picker_ft = convertView.findViewById(R.id.number_picker_ft);
        NumberPicker number_picker_in = convertView.findViewById(R.id.number_picker_in);
        Button btn_ok = convertView.findViewById(R.id.btn_ok);
        Button btn_cancel = convertView.findViewById(R.id.btn_cancel);

        // The comment box in the dialog layout is made visible here, and its text goes into the
        // comment column.
        ll_comment.setVisibility(View.VISIBLE);
        EditText edtComment = convertView.findViewById(R.id.edtComment);

        number_picker_ft.setMinValue(0);
        // The whole part ranges from 0 to 750. The second picker, below, supplies a single digit
        // from 0 to 9 after the decimal point.
        number_picker_ft.setMaxValue(750);
        number_picker_in.setValue(0);

        number_picker_ft.setFadingEdgeEnabled(true);
        number_picker_ft.setScrollerEnabled(true);
        number_picker_ft.setWrapSelectorWheel(true);
        // The listener fires only on a change, so a wheel that is never moved leaves its field at
        // its earlier value, which is 0 for a new fragment instance.
        number_picker_ft.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            Log.e("Height",
                    String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            weight_kilo = numberPicker.getValue();
        });

        number_picker_in.setMinValue(0);
        number_picker_in.setMaxValue(9);
        number_picker_in.setValue(0);

        number_picker_in.setFadingEdgeEnabled(true);
        number_picker_in.setScrollerEnabled(true);
        number_picker_in.setWrapSelectorWheel(true);
        number_picker_in.setOnClickListener(v -> Log.d("Height",
                "Click on current value"));

        number_picker_in.setOnValueChangedListener((numberPicker, oldVal, newVal) -> {
            Log.e("Height",
                    String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
            weight_gram = numberPicker.getValue();
        });

        // Applied after both ranges are set, so the wheels reopen at the last chosen weight within
        // 0–750 and 0–9.
        number_picker_ft.setValue(weight_kilo);
        number_picker_in.setValue(weight_gram);

        btn_ok.setOnClickListener(v -> {
            // Creates and opens the database adapter on demand if no other screen has created it
            // yet.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }

            // The tenth part is a single digit because the second wheel is limited to 0–9: 72 and
            // 5 give "72.5", and 72 and 0 give "72.0".
            String finalWeight = weight_kilo + "." + weight_gram;
            Log.e("finalWeight", ":::" + finalWeight);

            double current_weight = Double.parseDouble(finalWeight);

            // last_weight is written before the branches below read it back as changeWeight, so
            // every row inserted by this handler gets changeWeight equal to this same finalWeight.
            ConstantData.bmiSharedPreference.putString("last_weight", finalWeight);
            ConstantData.bmiSharedPreference.putDouble_to_Long("current_weight", current_weight);

            // Delivered to WeightReceiver, which refreshes the current, remaining and change text
            // views.
            Intent intent = new Intent();
            intent.setAction("currentWeight");
            intent.putExtra("finalWeight", finalWeight);
            getActivity().sendBroadcast(intent);


            // weight_date stays empty until the first save; it decides between a first insert and
            // the same-day check below.
            String weight_date = ConstantData.bmiSharedPreference.getString("weight_date");


            // This is the first save: insert without reading the table, then record today as
            // weight_date.
            if (TextUtils.isEmpty(weight_date)) {
                changeWeight = ConstantData.bmiSharedPreference.getString("last_weight");

                ContentValues values = new ContentValues();
                values.put("timestamp", tsLong);
                values.put("weight", current_weight);
                values.put("comment", edtComment.getText().toString());
                values.put("currentDate", currentDate);
                values.put("changeWeight", changeWeight);
                ConstantData.dbAdapter.insertTableData("daily_weight_tracker", values);

                Log.e("Today Date" + tsLong + " Inserted", ":::");

                ConstantData.bmiSharedPreference.putString("weight_date", currentDate);

            } else {

                // There is no ORDER BY, so the loop leaves id, databaseTimestamp and databaseDate
                // holding whichever row the cursor returns last. The WeightTracker created on each
                // pass is not used.
                String selectQuery = "SELECT * from daily_weight_tracker";

                Cursor cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            weightTracker = new WeightTracker();

                            id = cursor.getInt(cursor.getColumnIndex("id"));
                            databaseTimestamp = cursor.getString(cursor.getColumnIndex("timestamp"));
                            databaseDate = cursor.getString(cursor.getColumnIndex("currentDate"));

                        }
                    }

                    // The stored timestamp is in milliseconds; it is formatted with the same
                    // yyyy-MM-dd pattern as currentDate so the two strings can be compared
                    // directly.
                    Date date = new Date(Long.parseLong(databaseTimestamp));
                    Log.e("tsLong", ":::" + tsLong);

                    String dateIndatabase = ConstantData.formatter_yyyy_mm_dd.format(date);

                    // Same day: overwrite that row's weight, comment and timestamp while keeping
                    // its stored date and changeWeight, so repeated saves on one day leave a
                    // single row.
                    if (dateIndatabase.equals(currentDate)) {

                        ContentValues values = new ContentValues();
                        values.put("timestamp", tsLong);
                        values.put("weight", finalWeight);
                        values.put("comment", edtComment.getText().toString());
                        values.put("currentDate", databaseDate);


                        ConstantData.dbAdapter.updateTableData("daily_weight_tracker", values, "id = " + id, null);

                        Log.e("Database Updated", ":::");

                    } else {
                        // Different day: add a new row for today.
                        changeWeight = ConstantData.bmiSharedPreference.getString("last_weight");
                        ContentValues values = new ContentValues();
                        values.put("timestamp", tsLong);
                        values.put("weight", finalWeight);
                        values.put("comment", edtComment.getText().toString());
                        values.put("currentDate", currentDate);
                        values.put("changeWeight", changeWeight);

                        ConstantData.dbAdapter.insertTableData("daily_weight_tracker", values);

                        Log.e("Today Date" + tsLong + " Inserted", ":::");
                    }
                    cursor.close();

                } else {
                    // Null cursor: insert a new row as though no same-day row exists.
                    changeWeight = ConstantData.bmiSharedPreference.getString("last_weight");
                    ContentValues values = new ContentValues();
                    values.put("timestamp", tsLong);
                    values.put("weight", finalWeight);
                    values.put("comment", edtComment.getText().toString());
                    values.put("currentDate", currentDate);
                    values.put("changeWeight", changeWeight);

                    ConstantData.dbAdapter.insertTableData("daily_weight_tracker", values);

                    Log.e("Today Date" + tsLong + " Inserted", ":::");
                }

                ConstantData.bmiSharedPreference.putString("weight_date", currentDate);
            }

            // Replacing this fragment with a new instance reruns onCreateView and onResume, so the
            // summary is re-read from preferences and the week chart reloads with the saved row.
            dialog.dismiss();

            Chart_LineFragment newFragment = new Chart_LineFragment();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                    .beginTransaction();

            transaction.replace(R.id.container, newFragment);
            transaction.commit();
        });

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        // The dialog is cancelable, so back or an outside tap closes it without saving, just like
        // Cancel.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(convertView);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(getString(R.string.str_Weight));
        dialog = alertDialogBuilder.create();
        dialog.show();

    }

    // Line chart implementation
    // initializing and set basic line chart properties
    // setting component of line chart
    // set data
    private void Line_Chart(final ArrayList<WeightTracker> dailyWeightArrayList, int size) {
        // Styles the chart, installs the date formatter for the x axis and then calls setData. Any
        // exception is swallowed here, which leaves the chart empty after the clear.
        try {
            // clear removes the chart's existing data, so setData always builds a new dataset when
            // it is called from here.
            mChart.clear();

            mChart.setOnChartGestureListener(Chart_LineFragment.this);
            mChart.setOnChartValueSelectedListener(Chart_LineFragment.this);

            mChart.setDrawGridBackground(false);
            mChart.getDescription().setEnabled(false);
            mChart.setTouchEnabled(true);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setPinchZoom(true);

            // The marker view is drawn over a highlighted point; it stays visible only after a
            // single tap, as handled in onChartGestureEnd.
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
            mv.setChartView(mChart);
            mChart.setMarker(mv);

            LimitLine ll1 = new LimitLine(10f, "Index 10");
            ll1.setLineWidth(4f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            ll1.setTextSize(10f);
            ll1.setTextColor(Color.BLACK);
            ll1.setEnabled(false);

            XAxis xAxis = mChart.getXAxis();
            xAxis.enableGridDashedLine(10f, 10f, 0f);

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // x values are list indexes assigned in setData. Any position outside
                    // 0..size-1 gets an empty label, so padded or negative axis positions never
                    // index past the list.
                    if (value < 0 || value >= dailyWeightArrayList.size()) {
                        return "";
                    }
                    // currentDate is stored as year-month-day joined by dashes, so the label is
                    // the day part, a dash, then the month part.
                    String[] str_date = dailyWeightArrayList.get((int) value).getCurrentDate().split("-");
                    Log.e("str_date", ":::" + str_date[0] + str_date[1] + str_date[2]);
                    return str_date[2] + "-" + str_date[1];
                }

                public int getDecimalDigits() {
                    return 0;
                }
            });

            // Granularity 1 keeps labels on whole indexes, so each label maps to exactly one row.
            xAxis.setGranularity(1f);
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setLabelRotationAngle(-90);
            xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);

            // The y range follows the visible data while the user pans or zooms.
            mChart.setAutoScaleMinMaxEnabled(true);

            LimitLine upper_limit = new LimitLine(150f, "Upper Limit");
            upper_limit.setLineWidth(4f);
            upper_limit.enableDashedLine(10f, 10f, 0f);
            upper_limit.setTextSize(10f);

            LimitLine lower_limit = new LimitLine(0f, "Lower Limit");
            lower_limit.setLineWidth(4f);
            lower_limit.enableDashedLine(10f, 10f, 0f);
            lower_limit.setTextSize(10f);

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
            leftAxis.setDrawGridLines(true);
            leftAxis.setAxisLineColor(Color.BLACK);
            leftAxis.setDrawLimitLinesBehindData(false);
            mChart.getAxisRight().setEnabled(false);

            // The data is set after the axes are configured, and animateXY replays the line
            // drawing on each reload.
            setData(dailyWeightArrayList, size);

            mChart.animateXY(2000, 2000);

            Legend legend = mChart.getLegend();
            mChart.getLegend().setEnabled(false);
            legend.setForm(Legend.LegendForm.LINE);
        } catch (Exception e) {
        }

    }

    // this method is use to set data to line chart
    private void setData(final ArrayList<WeightTracker> dailyWeightArrayList, int size) {
        // x is the list position, not the time, so gaps between days are not shown: entries on day
        // 1 and day 5 sit next to each other at x 0 and x 1.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < dailyWeightArrayList.size(); i++) {

            // Weight is stored as text. A value that is not a number throws here, and the catch in
            // Line_Chart then stops the chart from being filled.
            float daily_weight = Float.parseFloat(dailyWeightArrayList.get(i).getDaily_weight());

            values.add(new Entry(i, daily_weight));
        }

        // This branch runs only when the chart still holds data; Line_Chart clears the chart
        // first, so calls from there always take the else branch.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {

            LineDataSet set = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set.setValues(values);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, getResources().getString(R.string.app_name));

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
            // The fill runs down to the left axis minimum rather than to zero, so the shading
            // stays inside the auto-scaled range.
            set1.setFillFormatter((dataSet, dataProvider) -> mChart.getAxisLeft().getAxisMinimum());

            // Below that API level a plain black fill is used instead.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            data.setValueTextSize(9f);
            data.setDrawValues(true);
            data.setHighlightEnabled(true);

            mChart.setData(data);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Any gesture other than a single tap clears the highlight, so the marker stays only after
        // a tap.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
            mChart.highlightValues(null);
    }

    /**
     * Casts the host to AppCompatActivity; any other host type throws ClassCastException.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Each time the fragment comes to the front, it sets the shared toolbar title and history icon
     * in Navigation_Activity and reloads the week range of data.
     */
    @Override
    public void onResume() {
        super.onResume();

        Navigation_Activity.tvTitle.setText(getString(R.string.weight_tracker_title));

        Navigation_Activity.icon_menu_item.setVisibility(View.VISIBLE);
        Navigation_Activity.icon_menu_item.setImageResource(R.mipmap.icon_history);
        Navigation_Activity.icon_menu_item.setOnClickListener(view -> {
            FBAnalytics.onFirebaseEventLog(getActivity(), "weight_tracker_history_click");
            startActivity(new Intent(getActivity(), WeightTrackerHistoryActivity.class));
        });

        getGraphData(2);
    }


    /**
     * weekOrMonth 1 selects the current calendar month and 2 selects the last seven days ending
     * today. Any other value leaves selectQuery empty.
     */
    private void getGraphData(int weekOrMonth) {
        ArrayList<Float> entries = new ArrayList<Float>();

        try {


            // The old list object is emptied, so anything still holding it sees an empty list, and
            // then a new list is assigned.
            if (weightTrackerArrayList.size() > 0) {
                weightTrackerArrayList.clear();
            }
            weightTrackerArrayList = new ArrayList<>();

            // Uses the same yyyy-MM-dd pattern as the stored currentDate, so the BETWEEN bounds
            // compare as strings in date order.
            SimpleDateFormat simpleDateAndTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDateandTime = simpleDateAndTimeFormat.format(new Date());

            Log.e("currentDateandTime = ", currentDateandTime);

            String selectQuery = "";
            if (weekOrMonth == 1) {

                Calendar aCalendar = Calendar.getInstance();
                // Setting day 1 and then getActualMaximum gives the first and last day of the
                // month the calendar is in, which is the current month here.
                aCalendar.set(Calendar.DATE, 1);
                Date firstDateOfPreviousMonth = aCalendar.getTime();
                String first_day_of_month = simpleDateAndTimeFormat.format(firstDateOfPreviousMonth);

                aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
                Date lastDateOfPreviousMonth = aCalendar.getTime();
                String last_day_of_month = simpleDateAndTimeFormat.format(lastDateOfPreviousMonth);

                Log.e("first_day_of_month = ", first_day_of_month);
                Log.e("last_day_of_month = ", last_day_of_month);

                selectQuery = "SELECT * from daily_weight_tracker WHERE currentDate BETWEEN '" + first_day_of_month + "' AND '" + last_day_of_month + "' order by  currentDate ASC";


            } else if (weekOrMonth == 2) {

                Calendar cal = Calendar.getInstance();
                // Six days back plus today gives an inclusive seven-day window.
                cal.add(Calendar.DAY_OF_MONTH, -6);

                Date previousweekDate = cal.getTime();

                String previous_week_date = simpleDateAndTimeFormat.format(previousweekDate);

                Log.e("previous_week_date = ", previous_week_date);

                selectQuery = "SELECT * from daily_weight_tracker WHERE currentDate BETWEEN '" + previous_week_date + "' AND '" + currentDateandTime + "' order by  currentDate ASC";

            }

            Log.e("sql query = ", selectQuery);

            // Depends on ConstantData.dbAdapter existing; if it is null, the exception is caught
            // by the outer handler and only logged, and the chart keeps its previous content.
            Cursor cursor = ConstantData.dbAdapter.execQuery(selectQuery, null);
            if (cursor != null) {


                if (cursor.getCount() > 0) {

                    while (cursor.moveToNext()) {

                        // A fresh object is created for each row so that each list element holds
                        // its own values.
                        weightTracker = new WeightTracker();

                        weightTracker.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        weightTracker.setTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
                        weightTracker.setComment(cursor.getString(cursor.getColumnIndex("comment")));
                        weightTracker.setDaily_weight(cursor.getString(cursor.getColumnIndex("weight")));
                        weightTracker.setCurrentDate(cursor.getString(cursor.getColumnIndex("currentDate")));

                        weightTrackerArrayList.add(weightTracker);

                        Log.e("currentDate = ", weightTracker.getCurrentDate());
                    }
                    entries.add(Float.valueOf(weightTracker.getDaily_weight()));
                }
                cursor.close();
            }

            try {
                // With no rows Line_Chart is not called, so the chart keeps its earlier content or
                // the empty-state text.
                if (weightTrackerArrayList.size() > 0) {
                    Line_Chart(weightTrackerArrayList, weightTrackerArrayList.size());
                }
            } catch (Exception e) {
                Log.e("Set graph data:", "" + e);
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }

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

    // create broadcast receiver to receive current weight
    private class WeightReceiver extends BroadcastReceiver {

        /**
         * Refreshes the summary from the weight string the dialog broadcasts; this receiver is
         * registered in onCreate.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "currentWeight" action is handled, and the filter used in onCreate already
            // limits deliveries to that action.
            if (intent.getAction().equals("currentWeight")) {

                String current_weight = intent.getStringExtra("finalWeight");

                // The broadcast string is shown exactly as chosen on the picker, without the pound
                // conversion that onCreateView applies.
                txt_current_weight.setText(current_weight);

                double remaining_weight = 0;
                double target_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight", 0);
                double initial_weight = ConstantData.bmiSharedPreference.getDouble_to_Long("weight", 0);

                double target_weight_new = Double.parseDouble("" + target_weight);
                double current_weight_new = Double.parseDouble(current_weight);

                // Target 65 and "70.5" give a remaining value of -5.5; with an initial weight of
                // 75, the change shows 4.5.
                remaining_weight = target_weight_new - current_weight_new;
                Log.e("remainingWeight", ":::" + remaining_weight);

                txt_remaining_weight.setText("" + new DecimalFormat("##.##").format(remaining_weight));

                txt_change_weight.setText("" + new DecimalFormat("##.##").format((initial_weight - current_weight_new)));

            }
        }
    }

    // unregister the current weight receiver
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops updating this fragment's
        // views once the fragment is destroyed.
        getActivity().unregisterReceiver(weightReceiver);
    }
}
