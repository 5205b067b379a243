/*
 * Lists the rows of the daily_weight_tracker table, newest load on each resume, in a RecyclerView.
 * For each row it shows the date, day name, weight, optional comment, the remaining distance to
 * the target weight and an arrow icon. Weights are read as kilograms and converted to pounds when
 * the "weight_kg_lb" preference is false; the target and initial weights used for comparison are
 * converted the same way in onCreate. onResume rebuilds the static list through prepareBackUpData
 * and attaches a new adapter. The header delete-all action and the row long-press delete both run
 * SQL through the shared ConstantData.dbAdapter, opening it first if needed, and then call
 * onResume to reload. ConstantData.bmiSharedPreference must already be set when onCreate runs.
 */
package com.lannera.mybodymass.bmicalculator.ui.weighttracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.weighttracker.model.WeightTrackerData;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.util.ArrayList;
import java.util.Date;

public class WeightTrackerHistoryActivity extends AppCompatActivity {
    private TextView txt_no_Data;
    /**
     * Static list, replaced with a new instance on every prepareBackUpData call; each adapter
     * keeps the instance it was given.
     */
    public static ArrayList<WeightTrackerData> weightTrackerDataArrayList = new ArrayList<WeightTrackerData>();
    private RecyclerView dailyWeightList;
    /**
     * True shows kilograms, false shows pounds, read from "weight_kg_lb".
     */
    private boolean isKg;
    /**
     * Both are read in kilograms and converted to pounds when isKg is false. The adapter compares
     * each row against them.
     */
    private double targetWeight, initialWeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weight_tracker_history);
        AppConstant.Companion.setStatusBar(this);

        manageHeader();

        isKg = ConstantData.bmiSharedPreference.getBoolean("weight_kg_lb");

        // Falls back to 60.0 when the key is absent; Double.parseDouble(String.valueOf(60))
        // evaluates to 60.0.
        targetWeight = ConstantData.bmiSharedPreference
                .getDouble_to_Long("target_weight_kg", Double.parseDouble(String.valueOf(60)));

        initialWeight = ConstantData.bmiSharedPreference
                .getDouble_to_Long("weight_kg", Double.parseDouble(String.valueOf(60)));
        // The rows are shown in pounds when isKg is false, so the change is measured in pounds too.
        if (!isKg) {
            targetWeight = AppConstant.Companion.getWeightInLbFromKgRoundOff(this, targetWeight);
            initialWeight = AppConstant.Companion.getWeightInLbFromKgRoundOff(this, initialWeight);
        }

        dailyWeightList = findViewById(R.id.dailyWeightList);
        txt_no_Data = findViewById(R.id.txt_no_Data);
    }

    /**
     * imgInfo and imgdelete look up the same view id. The later calls win, so that view ends up
     * visible with the delete icon and acts as the delete-all button.
     */
    private void manageHeader() {
        // Header
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.new_back_arrow);
        tvTitle.setText(getResources().getString(R.string.str_History));
        final ImageView imgInfo = findViewById(R.id.imgInfo);
        imgInfo.setVisibility(View.INVISIBLE);
        final ImageView imgdelete = findViewById(R.id.imgInfo);
        imgdelete.setVisibility(View.VISIBLE);
        imgdelete.setImageResource(R.mipmap.ic_delete_new);
        imgdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WeightTrackerHistoryActivity.this);
                builder.setMessage(getResources().getString(R.string.str_record_delete_all)).setCancelable(true);

                // Add the buttons
                builder.setPositiveButton(getResources().getString(R.string.str_delete),
                        (dialog, id) -> {
                            dialog.cancel();
                            // Opens the shared database adapter lazily when no other screen has
                            // created it.
                            if (ConstantData.dbAdapter == null) {
                                ConstantData.dbAdapter = new BMI_DBAdapter(WeightTrackerHistoryActivity.this);
                                ConstantData.dbAdapter.open();
                            }
                            // Removes every row. onResume then reloads an empty list, shows the
                            // no-data text and hides the list.
                            ConstantData.dbAdapter.execSQL("delete from daily_weight_tracker");
                            onResume();
                        });

                builder.setNegativeButton(getResources().getString(R.string.str_Cancel),
                        (dialog, id) -> dialog.cancel());
                // Create the AlertDialog
                AlertDialog dialog = builder.create();

                dialog.show();
            }
        });
        imgBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the list from the database before choosing which view to show.
        prepareBackUpData();

        if (weightTrackerDataArrayList == null || weightTrackerDataArrayList.size() == 0) {
            txt_no_Data.setVisibility(View.VISIBLE);
            dailyWeightList.setVisibility(View.GONE);
        } else {
            // A new adapter and layout manager are attached on every resume, wrapping the freshly
            // built list.
            WeightTracker_HistoryListAdapter listAdapter = new WeightTracker_HistoryListAdapter(WeightTrackerHistoryActivity.this, weightTrackerDataArrayList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            dailyWeightList.setLayoutManager(mLayoutManager);
            dailyWeightList.setItemAnimator(new DefaultItemAnimator());
            dailyWeightList.setAdapter(listAdapter);
        }
    }

    /**
     * Builds a new list from every row of daily_weight_tracker in the order SQLite returns them,
     * since the query has no ORDER BY. A null cursor leaves the list empty. Any exception is
     * logged and the list keeps the rows added before it.
     */
    private void prepareBackUpData() {
        try {

            weightTrackerDataArrayList = new ArrayList<WeightTrackerData>();

            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(WeightTrackerHistoryActivity.this);
                ConstantData.dbAdapter.open();
            }
            String selectQuery = "SELECT * from daily_weight_tracker";

            Cursor cursor_for_daily_weight_tracker = ConstantData.dbAdapter.execQuery(selectQuery, null);


            if (cursor_for_daily_weight_tracker == null) {
                return;

            }


            if (cursor_for_daily_weight_tracker != null) {
                if (cursor_for_daily_weight_tracker.getCount() > 0) {

                    while (cursor_for_daily_weight_tracker.moveToNext()) {
                        WeightTrackerData weightTrackerData = new WeightTrackerData();
                        weightTrackerData.setId(cursor_for_daily_weight_tracker.getInt(cursor_for_daily_weight_tracker.getColumnIndex("id")));
                        weightTrackerData.setTimestamp(cursor_for_daily_weight_tracker.getString(cursor_for_daily_weight_tracker.getColumnIndex("timestamp")));
                        weightTrackerData.setComment(cursor_for_daily_weight_tracker.getString(cursor_for_daily_weight_tracker.getColumnIndex("comment")));
                        String weight = cursor_for_daily_weight_tracker.getString(cursor_for_daily_weight_tracker.getColumnIndex("weight"));
                        // Numeric weights are rounded in kilograms, or converted to rounded
                        // pounds, then stored as a string; non-numeric weights become "0.0". For
                        // example, with isKg false a stored "70" is shown as the pound value from
                        // getWeightInLbFromKgRoundOff.
                        if (AppTextUtils.Companion.isStringNumeric(weight)) {
                            Double data;
                            if (isKg) {
                                data = AppConstant.Companion.getDecimalRoundOfValues((Double.parseDouble(weight)));
                            } else {
                                data = AppConstant.Companion.getWeightInLbFromKgRoundOff(this, Double.parseDouble(weight));
                            }
                            weightTrackerData.setDaily_weight(String.valueOf(data));
                        } else {
                            weightTrackerData.setDaily_weight("0.0");
                        }

                        weightTrackerData.setCurrentDate(cursor_for_daily_weight_tracker.getString(cursor_for_daily_weight_tracker.getColumnIndex("currentDate")));
                        weightTrackerDataArrayList.add(weightTrackerData);
                    }
                }
                //closing connection
                cursor_for_daily_weight_tracker.close();
            }
        } catch (Exception e) {
            Log.e("exception sqlite", "" + e);
        }
    }

    /**
     * Binds the rows of the given list. A long press on a row offers to delete that single record.
     */
    public class WeightTracker_HistoryListAdapter extends RecyclerView.Adapter<WeightTracker_HistoryListAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener {
        private ArrayList<WeightTrackerData> weightTrackerDataArrayList;
        private Activity activity;

        public WeightTracker_HistoryListAdapter(Activity activity, ArrayList<WeightTrackerData> weightTrackerDataArrayList) {
            this.weightTrackerDataArrayList = weightTrackerDataArrayList;
            this.activity = activity;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtDate, txtDailyWeight, txtDayName, txtDailyWeightChange, txtComment;
            ImageView imgWeightBalance;

            public MyViewHolder(View view) {
                super(view);
                imgWeightBalance = view.findViewById(R.id.imgWeightBalance);
                txtDate = view.findViewById(R.id.txtDate);
                txtDailyWeight = view.findViewById(R.id.txtDailyWeight);
                txtDailyWeightChange = view.findViewById(R.id.txtDailyWeightChange);
                txtDayName = view.findViewById(R.id.txtDayName);
                txtComment = view.findViewById(R.id.txtComment);
            }
        }

        @Override
        public WeightTracker_HistoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_daily_weight_tracker_history, parent, false);
            // The adapter itself listens for clicks and long presses on every row view; onClick
            // does nothing.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            return new MyViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            WeightTrackerData weightTrackerData = weightTrackerDataArrayList.get(position);
            Log.e("backup.getTimezone()", "" + weightTrackerData.getTimestamp());
            // The stored timestamp string is parsed as epoch milliseconds. A non-numeric value
            // throws NumberFormatException here.
            Date date = new Date(Long.parseLong(weightTrackerData.getTimestamp()));
            Log.e("tsLong", ":::" + weightTrackerData.getTimestamp());
            String str_date_last = ConstantData.formatter_mmm_dd_yyyy.format(date);
            String str_day_name = ConstantData.formatter_EEEE.format(date);
            Log.e("str_date_last", ":::" + str_date_last);
            Log.e("str_day_name", ":::" + str_day_name);

            // An empty comment hides the comment view, so the row shows no comment line.
            if (AppTextUtils.isTextNullOrEmpty(weightTrackerData.getComment())) {

                holder.txtComment.setVisibility(View.GONE);
                holder.txtComment.setText("-");
            } else {
                holder.txtComment.setVisibility(View.VISIBLE);
                holder.txtComment.setText(weightTrackerData.getComment());
            }
            holder.txtDayName.setText(str_day_name);
            holder.txtDate.setText(str_date_last);
            holder.txtDailyWeight.setText(weightTrackerData.getDaily_weight());

            // The parsed weight is already in the display unit, because prepareBackUpData
            // converted it.
            double dailyWeightChange = 0, dailyWeight = Double.parseDouble(weightTrackerData.getDaily_weight());

            // Remaining weight to the target, clamped to the direction of the goal
            dailyWeightChange = targetWeight - dailyWeight;
            Log.e("remainingWeight", ":::" + dailyWeightChange);

            // For a gain goal (target above initial), negative remainders clamp to 0. Example:
            // target 70, initial 60, row 65 gives 5.0 and the up icon; row 72 gives 0.0. For any
            // other goal, including target equal to initial, positive remainders clamp to 0.
            // Example: target 60, initial 70, row 65 gives -5.0 and the up icon; row 58 gives 0.0.
            if (targetWeight > initialWeight) {
                if (dailyWeightChange <= 0) {
                    dailyWeightChange = 0;
                }
                if (dailyWeight >= initialWeight) {
                    holder.imgWeightBalance.setImageResource(R.mipmap.icon_weight_arrow_up);
                } else {
                    holder.imgWeightBalance.setImageResource(R.mipmap.icon_weight_arrow_down);
                }
            } else {
                if (dailyWeightChange >= 0) {
                    dailyWeightChange = 0;
                }
                if (dailyWeight <= initialWeight) {
                    holder.imgWeightBalance.setImageResource(R.mipmap.icon_weight_arrow_up);
                } else {
                    holder.imgWeightBalance.setImageResource(R.mipmap.icon_weight_arrow_down);
                }
            }

            // Formats with one decimal place using the default locale, so -5 is shown as "-5.0".
            holder.txtDailyWeightChange.setText("" + String.format("%.1f", dailyWeightChange));
        }


        @Override
        public int getItemCount() {
            return weightTrackerDataArrayList.size();
        }


        @Override
        public void onClick(View view) {

        }

        @Override
        public boolean onLongClick(View view) {
            // Position of the long-pressed row view in the RecyclerView, captured for the delete
            // dialog.
            final int selectedItemPosition = dailyWeightList.getChildLayoutPosition(view);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getResources().getString(R.string.str_record_delete_one)).setCancelable(true);
            // Add the buttons
            builder.setPositiveButton(activity.getResources().getString(R.string.str_delete), (dialog, id) -> {
                dialog.cancel();
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = new BMI_DBAdapter(activity);
                    ConstantData.dbAdapter.open();
                }
                Log.e("Row ID: ", "" + weightTrackerDataArrayList.get(selectedItemPosition).getId());
                // Deletes by the row's integer id, which is concatenated into the SQL string.
                String query = "delete from " + "daily_weight_tracker" + " where " + "id" + " = " + weightTrackerDataArrayList.get(selectedItemPosition).getId();
                ConstantData.dbAdapter.execSQL(query);
                // onResume rebuilds the static list and attaches a new adapter. After that, the
                // item is removed from this adapter's own list, and this adapter is notified.
                onResume();
                weightTrackerDataArrayList.remove(selectedItemPosition);
                notifyDataSetChanged();

            });

            builder.setNegativeButton(activity.getResources().getString(R.string.str_Cancel), (dialog, id) -> dialog.cancel());
            // Create the AlertDialog
            AlertDialog dialog = builder.create();

            dialog.show();
            // Returning false reports the long press as not consumed.
            return false;
        }

    }
}
