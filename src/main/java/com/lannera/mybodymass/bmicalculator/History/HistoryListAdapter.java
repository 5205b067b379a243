/*
 * Shows saved BMI or BMR history records in a RecyclerView and lets the user open or delete each
 * one. A tap resolves the row's position through the shared HistoryFragment.recyclerView, parses
 * the record's stored height and weight strings into a Bundle, and replaces the main container
 * with a detail fragment. A long press asks for confirmation, deletes the row by id from the
 * database table, and removes it from the list. The isFromBmi flag picks the table, the detail
 * fragment and whether the coloured circle is shown. The database connection is the shared
 * ConstantData.dbAdapter, which is opened on first use if it does not exist yet.
 */
package com.lannera.mybodymass.bmicalculator.History;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.MyViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Held by reference, so deletions made here also remove the record from the caller's list.
     */
    private  List<BMIData> BMIDataList;
    private Activity activity;
    /**
     * Formats the BMI to one decimal place, for example 22.857 becomes "22.9".
     */
    private DecimalFormat df = new DecimalFormat("0.0");
    /**
     * Shows the full month name, day and a 12-hour time with an AM/PM marker, with no year, in the
     * default locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, hh:mm aa");
    /**
     * True selects the bmi_calculator table, BMIFragment_History and a visible circle; false
     * selects bmr_calculator, BMRFragment_History and a hidden circle.
     */
    private boolean isFromBmi;

    @Override
    public boolean onLongClick(View view) {
        // Returning true at the end consumes the long press.
        int position = HistoryFragment.recyclerView.getChildLayoutPosition(view);
        // Copied to a final local so the delete lambda can capture the position that was valid
        // when the dialog opened.
        final int clickedPosition = position;
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage(activity.getResources().getString(R.string.str_record_delete_one));
        alertDialog.setCancelable(true);

        alertDialog.setPositiveButton(activity.getResources().getString(R.string.str_delete), (dialog, which) -> {
            dialog.cancel();
            // Opens the shared adapter lazily, so a delete works even if no other screen has
            // opened the database yet.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(activity);
                ConstantData.dbAdapter.open();
            }
            Log.e("Row ID: ",""+BMIDataList.get(clickedPosition).getId());
            String sql_delete;
            // The delete targets the record's own id, not its list position, so it removes the
            // matching row.
            if(isFromBmi) {
                sql_delete = "delete from bmi_calculator where id = " + BMIDataList.get(clickedPosition).getId();
            } else {
                sql_delete = "delete from bmr_calculator where id = " + BMIDataList.get(clickedPosition).getId();
            }
            ConstantData.dbAdapter.execSQL(sql_delete);
            // Removed from the list only after the SQL runs, so the list keeps matching the table.
            BMIDataList.remove(clickedPosition);
            notifyDataSetChanged();
            // Once the last record is gone, the fragment is told to hide its button.
            if (BMIDataList.size() <= 0) {
                HistoryFragment.hidebutton();
            }
        });
        alertDialog.setNegativeButton(activity.getResources().getString(R.string.str_Cancel), (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
        return true;
    }


    public HistoryListAdapter(Activity activity, List<BMIData> BMIDataList, boolean isFromBmi) {
        this.BMIDataList = BMIDataList;
        this.activity = activity;
        this.isFromBmi = isFromBmi;
    }

    /**
     * Every row is given this adapter as its click and long-click listener, and the position is
     * looked up when the event fires.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.backup_list_row, parent, false);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BMIData backup = BMIDataList.get(position);
        // A value of 0 gives the male icon; any other value gives the female icon.
        if (backup.getMale_female() == 0) {
            holder.img_male_female.setImageResource(R.mipmap.ic_male);
        } else {
            holder.img_male_female.setImageResource(R.mipmap.ic_female);
        }
        // Codes 0 to 8 each map to one circle drawable; any other value leaves the background
        // unchanged, so a recycled row keeps its previous one.
        if(backup.getColorcode() ==1){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_1));
        }
        if(backup.getColorcode() ==2){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_2));
        }
        if(backup.getColorcode() ==3){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_3));
        }
        if(backup.getColorcode() ==4){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_4));
        }
        if(backup.getColorcode() ==5){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_5));
        }
        if(backup.getColorcode() ==6){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_6));
        }
        if(backup.getColorcode() ==7){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_7));
        }
        if(backup.getColorcode() ==8){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle_8));
        }
        if(backup.getColorcode() ==0){
            holder.ll_circle.setBackground(activity.getResources().getDrawable(R.drawable.circle));
        }

        Log.e("backup.getTimezone()",""+backup.getTimestamp());
        // The timestamp is stored as a string of epoch milliseconds, and a non-numeric value makes
        // parseLong throw.
        Date date = new Date(Long.parseLong(backup.getTimestamp()));
        // The weight string already carries its unit and a trailing comma (see onClick), so a row
        // reads like "70 kg, 170 cm".
        holder.txt_ft_data.setText(backup.getKg() + " " + backup.getCm_ft());
        holder.txt_Timezone.setText(simpleDateFormat.format(date));
        holder.txt_years.setText(backup.getAge() + " " + activity.getResources().getString(R.string.str_Years));
        holder.txt_row_bmi.setText(""+df.format(backup.bmi));
        if(isFromBmi) {
            holder.ll_circle.setVisibility(View.VISIBLE);
        } else {
            holder.ll_circle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return BMIDataList.size();
    }

    @Override
    public void onClick(View v) {
        int position = HistoryFragment.recyclerView.getChildLayoutPosition(v);
        final FragmentManager mFragmentManager = ((Navigation_Activity) activity).getSupportFragmentManager();
        final Bundle bundle = new Bundle();
        bundle.putString("age", "" + BMIDataList.get(position).getAge());
        // A metric height such as "170 cm" is passed as "170".
        if (BMIDataList.get(position).getCm_ft().contains("cm")) {
            bundle.putBoolean("iscm", true);
            bundle.putString("cm", "" + BMIDataList.get(position).getCm_ft().replace(" cm", ""));
        } else {
            bundle.putBoolean("iscm", false);

            // Split a height such as 5'7" into feet and inches
            String value = BMIDataList.get(position).getCm_ft();
            String cm_ft_string = BMIDataList.get(position).getCm_ft();

            // For "5'7\"" the first copy becomes "5f7\"", which gives feet "5"; the second becomes
            // "5f7i", which gives inches "7". A height without both marks makes indexOf return -1
            // and substring throw.
            value = value.replace("'", "f");
            cm_ft_string = cm_ft_string.replace("'", "f");

            cm_ft_string = cm_ft_string.replace("\"", "i");


            String ft_string = value.substring(0, value.indexOf("f"));
            String inches_string = cm_ft_string.substring(cm_ft_string.indexOf("f") + 1, cm_ft_string.indexOf("i"));
            inches_string = inches_string.replace(" ft", "");
            bundle.putString("ft", "" + ft_string);
            bundle.putString("in", "" + inches_string);
        }
        // A weight like "70 kg," becomes "70". The value always goes under the "kg" key, and iskg
        // tells the receiver the unit.
        if (BMIDataList.get(position).getKg().contains("kg")) {
            String kilogram = BMIDataList.get(position).getKg().replace(" kg,", "");
            bundle.putBoolean("iskg", true);
            bundle.putString("kg", "" + kilogram);
        } else {
            String kilogram = BMIDataList.get(position).getKg().replace(" lb,", "");
            bundle.putBoolean("iskg", false);
            bundle.putString("kg", "" + kilogram);
        }
        bundle.putInt("ismale", BMIDataList.get(position).getMale_female());
        bundle.putString("bmi", "" + BMIDataList.get(position).getBmi());
        // Both fragments are created, but only the one chosen by isFromBmi gets the bundle and is
        // shown.
        BMIFragment_History BMIFragment_History = new BMIFragment_History();
        BMRFragment_History BMRFragment_History = new BMRFragment_History();

        // iFromDetail is set before the replace in both branches. Only the BMR bundle also carries
        // the calculation method.
        if(isFromBmi) {
            ConstantData.iFromDetail = true;
            BMIFragment_History.setArguments(bundle);
            mFragmentManager.beginTransaction().replace(R.id.container, BMIFragment_History).commit();
            FBAnalytics.onFirebaseEventLog(activity, "bmi_details_history_click");
        } else {
            ConstantData.iFromDetail = true;
            bundle.putInt("method", BMIDataList.get(position).getMethod());
            BMRFragment_History.setArguments(bundle);
            mFragmentManager.beginTransaction().replace(R.id.container, BMRFragment_History).commit();
            FBAnalytics.onFirebaseEventLog(activity, "bmr_details_history_click");

        }
    }

    /**
     * Caches the row's views so binding does not repeat findViewById. txt_Timezone is bound to the
     * txt_timestamp view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_row_bmi, txt_ft_data, txt_Timezone,txt_years;
        ImageView img_male_female;
        LinearLayout ll_circle;
        public MyViewHolder(View view) {
            super(view);
            txt_row_bmi = (TextView) view.findViewById(R.id.txt_row_bmi);
            txt_ft_data = (TextView) view.findViewById(R.id.txt_ft_data);
            txt_Timezone = (TextView) view.findViewById(R.id.txt_timestamp);
            img_male_female = (ImageView) view.findViewById(R.id.img_male_female);
            txt_years = (TextView) view.findViewById(R.id.txt_years);
            ll_circle = (LinearLayout) view.findViewById(R.id.ll_circle);
        }
    }
}
