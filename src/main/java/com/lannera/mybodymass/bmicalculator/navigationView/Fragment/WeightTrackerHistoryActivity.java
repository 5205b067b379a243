/*
 * Lists the saved daily weight entries from the daily_weight_tracker table and lets the user
 * delete one with a long press. onCreate sets up the header, the status bar and the list divider,
 * and reads the target weight once. Each onResume reloads every row into the static list through
 * prepareBackUpData, then attaches a new adapter or shows the no-data text. The inner adapter
 * turns each row's timestamp into a date and a day name, and shows how far that weight is from the
 * target. The shared ConstantData.dbAdapter is created and opened on demand, both when loading and
 * when deleting.
 */
package com.lannera.mybodymass.bmicalculator.navigationView.Fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Data.WeightTracker;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;

import java.util.ArrayList;
import java.util.Date;

public class WeightTrackerHistoryActivity extends AppCompatActivity {
    /**
     * Replaced with a fresh list on every prepareBackUpData call. The adapter built in onResume
     * keeps a reference to this same list object, so a row it removes also disappears from here
     * until the next reload.
     */
    public static ArrayList<WeightTracker> weightTrackerArrayList = new ArrayList<>();
    private RecyclerView dailyWeightList;
    private TextView txt_no_Data;
    /**
     * Read only in onCreate, so a target changed elsewhere is not picked up while this activity
     * stays alive.
     */
    private double targetWeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weight_tracker_history);
        setStatusbarColor("white");
        manageHeader();

        // Falls back to 0 when no target is stored. Then every row shows the negative of its
        // weight and the gain icon; for example, a weight of 70 shows -70.00.
        targetWeight = ConstantData.bmiSharedPreference.getDouble_to_Long("target_weight", 0);

        dailyWeightList = (RecyclerView) findViewById(R.id.dailyWeightList);


        txt_no_Data = (TextView) findViewById(R.id.txt_no_Data);
        // The vertical divider is drawn from custom_divider instead of the default list divider.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(dailyWeightList.getContext(),
                DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.custom_divider));
        dailyWeightList.addItemDecoration(itemDecorator);
    }


    /**
     * Turns the shared header into a back arrow and the History title. The menu icon is set
     * INVISIBLE rather than GONE, so it still takes up its space and the title stays where it is.
     */
    private void manageHeader() {
        ImageView headerIcon = (ImageView) findViewById(R.id.drawer_ic);
        TextView headerTitle = (TextView) findViewById(R.id.tvTitle);

        headerIcon.setImageResource(R.mipmap.icon_back_arrow);
        headerTitle.setText(getResources().getString(R.string.str_History));

        ImageView imgMenuItem = (ImageView) findViewById(R.id.icon_menu_item);
        imgMenuItem.setVisibility(View.INVISIBLE);

        headerIcon.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Any colorCode other than "white" takes the colorPrimary branch. An exception is printed and
     * swallowed, so the window keeps whatever state it reached before the failure.
     */
    private void setStatusbarColor(String colorCode) {
        try {
            // Clear the translucent status flag and let the window draw the system bar backgrounds
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the statusbar to draw the particular color that matches the app background
            if (colorCode.equals("white")) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                // This replaces all system UI flags with the light-status flag alone, so the
                // status bar icons are drawn dark on the white bar.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                View decorView = getWindow().getDecorView();
                // Remove the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag from the set of system UI flags
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The reload runs on every resume, not in onCreate, so rows added or deleted on other screens
     * appear when the user returns. A new adapter is built each time on top of the freshly read
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        prepareBackUpData();
        if (weightTrackerArrayList != null && weightTrackerArrayList.size() != 0) {
            WeightTracker_HistoryListAdapter adapter = new WeightTracker_HistoryListAdapter(this, weightTrackerArrayList);
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());

            dailyWeightList.setLayoutManager(llm);
            dailyWeightList.setItemAnimator(new DefaultItemAnimator());
            dailyWeightList.setAdapter(adapter);
            txt_no_Data.setVisibility(View.GONE);
            dailyWeightList.setVisibility(View.VISIBLE);
        } else {
            // Covers both an empty table and a failed query, because prepareBackUpData leaves the
            // list empty or partly filled instead of throwing.
            txt_no_Data.setVisibility(View.VISIBLE);
            dailyWeightList.setVisibility(View.GONE);
        }
    }


    /**
     * Reads all columns for every row in whatever order SQLite returns them, since the query has
     * no ORDER BY. The weight stays a string here and is parsed later, when a row is bound.
     */
    private void prepareBackUpData() {
        try {
            // The new list is assigned before the query runs. If reading fails part way, the rows
            // added so far are kept and the exception is only logged.
            weightTrackerArrayList = new ArrayList<>();
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(this);
                ConstantData.dbAdapter.open();
            }

            String query = "SELECT * from daily_weight_tracker";

            Cursor c = ConstantData.dbAdapter.execQuery(query, null);
            if (c != null) {
                if (c.getCount() > 0) {
                    while (c.moveToNext()) {
                        WeightTracker tracker = new WeightTracker();
                        // getColumnIndex returns -1 for a missing column, and the getter then
                        // throws. That lands in the catch block and ends the load early.
                        int id = c.getInt(c.getColumnIndex("id"));
                        String timestamp = c.getString(c.getColumnIndex("timestamp"));
                        String comment = c.getString(c.getColumnIndex("comment"));
                        String weight = c.getString(c.getColumnIndex("weight"));
                        String current_date = c.getString(c.getColumnIndex("currentDate"));

                        tracker.setId(id);
                        tracker.setTimestamp(timestamp);
                        tracker.setComment(comment);
                        tracker.setDaily_weight(weight);
                        tracker.setCurrentDate(current_date);

                        weightTrackerArrayList.add(tracker);
                    }
                }
                c.close();
            }

        } catch (Exception ex) {
            Log.e("exception sqlite", ex + "");
        }

    }

    /**
     * The adapter listens for clicks and long clicks on every row view it inflates. Clicks do
     * nothing, and long clicks open the delete dialog.
     */
    public class WeightTracker_HistoryListAdapter extends RecyclerView.Adapter<WeightTracker_HistoryListAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener {
        private ArrayList<WeightTracker> weightTrackerArrayList;
        private Activity activity;
        /**
         * Chooses the table that a confirmed delete targets: true means bmi_calculator, false
         * means daily_weight_tracker.
         */
        private boolean isFromBmi;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtDate, txtDailyWeight, txtDailyWeightChange, txtDayName;
            ImageView imgWeightBalance;

            public MyViewHolder(View view) {
                super(view);
                imgWeightBalance = (ImageView) view.findViewById(R.id.imgWeightBalance);
                txtDate = (TextView) view.findViewById(R.id.txtDate);
                txtDailyWeight = (TextView) view.findViewById(R.id.txtDailyWeight);
                txtDailyWeightChange = (TextView) view.findViewById(R.id.txtDailyWeightChange);
                txtDayName = (TextView) view.findViewById(R.id.txtDayName);
            }
        }


        public WeightTracker_HistoryListAdapter(Activity activity, ArrayList<WeightTracker> weightTrackerArrayList) {
            this.weightTrackerArrayList = weightTrackerArrayList;
            this.activity = activity;
        }

        @Override
        public WeightTracker_HistoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_daily_weight_tracker_history, parent, false);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            return new WeightTracker_HistoryListAdapter.MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(WeightTracker_HistoryListAdapter.MyViewHolder holder, int position) {

            WeightTracker tracker = weightTrackerArrayList.get(position);

            Log.e("backup.getTimezone()", tracker.getTimestamp() + "");

            // The stored timestamp is read as epoch milliseconds. A value that is not numeric
            // throws NumberFormatException here, because nothing catches it.
            Date utcDate = new Date(Long.parseLong(tracker.getTimestamp()));
            Log.e("tsLong", ":::" + tracker.getTimestamp());
            String str_date_last = ConstantData.formatter_mmm_dd_yyyy.format(utcDate);
            String str_day_name = ConstantData.formatter_EEEE.format(utcDate);
            Log.e("str_date_last", ":::" + str_date_last);
            Log.e("str_day_name", ":::" + str_day_name);

            holder.txtDayName.setText(str_day_name);
            holder.txtDate.setText(str_date_last);
            holder.txtDailyWeight.setText(tracker.getDaily_weight());

            // The change is the target minus this row's weight. With a target of 70, a weight of
            // 72.5 shows -2.50 with the gain icon, while 68 shows 2.00 with the loose icon.
            double weight = Double.parseDouble(tracker.getDaily_weight());
            double dailyWeightChange = targetWeight - weight;

            // String.format uses the default locale, so the decimal separator can be a comma on
            // some devices.
            holder.txtDailyWeightChange.setText("" + String.format("%.2f", dailyWeightChange));
            // A weight exactly at the target (a change of 0.00) falls into the loose-icon branch.
            if (targetWeight >= weight) {
                holder.imgWeightBalance.setImageResource(R.mipmap.icon_weight_loose);
            } else {
                holder.imgWeightBalance.setImageResource(R.mipmap.icon_weight_gain);
            }
        }

        @Override
        public int getItemCount() {
            return weightTrackerArrayList.size();
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public boolean onLongClick(View v) {

            // The position is taken from the activity's RecyclerView when the long press happens.
            // The delete handler uses that captured index later, after the user confirms.
            final int mPosition = dailyWeightList.getChildLayoutPosition(v);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

            alertDialog.setMessage(activity.getResources().getString(R.string.str_record_delete_one));

            alertDialog.setCancelable(true);

            alertDialog.setPositiveButton(activity.getResources().getString(R.string.str_delete), (dialog, which) -> {
                dialog.cancel();
                if (ConstantData.dbAdapter == null) {
                    ConstantData.dbAdapter = new BMI_DBAdapter(activity);
                    ConstantData.dbAdapter.open();
                }
                Log.e("Row ID: ", weightTrackerArrayList.get(mPosition).getId() + "");

                if (isFromBmi) {
                    // The id is an int, so the statement is simply the table name followed by a
                    // number.
                    String sql = "delete from bmi_calculator where id = " + weightTrackerArrayList.get(mPosition).getId();
                    ConstantData.dbAdapter.execSQL(sql);

                } else {
                    // Rows shown here come from daily_weight_tracker
                    String sql = "delete from daily_weight_tracker where id = " + weightTrackerArrayList.get(mPosition).getId();
                    ConstantData.dbAdapter.execSQL(sql);
                }
                // The row is removed from the adapter's list only after its SQL delete has run. If
                // the list becomes empty, the no-data text does not appear until the next
                // onResume.
                weightTrackerArrayList.remove(mPosition);
                // Rebinds every visible row instead of animating just the removed position.
                notifyDataSetChanged();
            });

            alertDialog.setNegativeButton(activity.getResources().getString(R.string.str_Cancel), (dialog, which) -> dialog.cancel());

            AlertDialog alert = alertDialog.create();
            alert.show();
            // Returning false marks the long press as unhandled, so on release the row can still
            // deliver a click to the empty onClick.
            return false;
        }
    }
}
