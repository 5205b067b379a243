/*
 * Binds BMIData records to history rows and handles taps and long presses on them.
 * onBindViewHolder fills each row with gender icon, colour circle, weight and height text, date,
 * age and the value formatted to two decimals. The adapter is the click and long-click listener of
 * every row and finds the row's position through the fragment's static RecyclerView. A tap turns
 * the stored unit strings back into separate numbers and opens the BMI or BMR detail activity with
 * them in a Bundle. A confirmed long press deletes the record from the matching table and from the
 * list. isFromBmi picks the table, the detail screen, and whether the colour circle is shown.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmiBmrHistoryListFragment;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmiHistoryDetailActivity;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.BmrHistoryDetailActivity;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.model.BMIData;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The list the fragment passed in, not a copy, so removing a row here also changes the
     * fragment's list.
     */
    private List<BMIData> BMIDataList;
    /**
     * Month name, day, and a 12-hour time with an AM/PM marker, in the default locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, hh:mm aa");
    /**
     * Two fixed decimals: 22.857 is shown as "22.86" and 24 as "24.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private Activity activity;
    private boolean isFromBmi;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_years, txt_row_bmi, txt_ft_data, txt_Timezone;
        LinearLayoutCompat ll_circle;
        ImageView img_male_female;

        public MyViewHolder(View view) {
            super(view);
            ll_circle = view.findViewById(R.id.ll_circle);
            txt_years = view.findViewById(R.id.txt_years);
            txt_row_bmi = view.findViewById(R.id.txt_row_bmi);
            txt_ft_data = view.findViewById(R.id.txt_ft_data);
            txt_Timezone = view.findViewById(R.id.txt_timestamp);
            img_male_female = view.findViewById(R.id.img_male_female);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.backup_list_row, parent, false);
        // One adapter instance listens on every row; the row view itself arrives in onClick and
        // onLongClick and is used to find the position.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final BMIData backup = BMIDataList.get(position);
        // 0 means male; any other value shows the female icon.
        if (backup.getMale_female() == 0) {
            holder.img_male_female.setImageResource(R.mipmap.new_ic_male);
        } else {
            holder.img_male_female.setImageResource(R.mipmap.new_ic_female);
        }

        // Codes 0 to 8 each pick a circle drawable; any other code sets nothing, so a recycled
        // holder keeps its previous background.
        if (backup.getColorcode() == 1) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_1));
        }
        if (backup.getColorcode() == 2) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_2));
        }
        if (backup.getColorcode() == 3) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_3));
        }
        if (backup.getColorcode() == 4) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_4));
        }
        if (backup.getColorcode() == 5) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_5));
        }
        if (backup.getColorcode() == 6) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_6));
        }
        if (backup.getColorcode() == 7) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_7));
        }
        if (backup.getColorcode() == 8) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_8));
        }
        if (backup.getColorcode() == 0) {
            holder.ll_circle.setBackground(ContextCompat.getDrawable(activity, R.drawable.circle));
        }

        Log.e("backup.getTimezone()", "" + backup.getTimestamp());
        // The timestamp string must hold a number of epoch milliseconds; any other text makes
        // Long.parseLong throw.
        Date currentDate = new Date(Long.parseLong(backup.getTimestamp()));
        // The weight and height strings already carry their units, so they are shown joined by a
        // space.
        holder.txt_ft_data.setText("" + backup.getKg() + " " + backup.getCm_ft());
        holder.txt_Timezone.setText("" + simpleDateFormat.format(currentDate));
        holder.txt_years.setText(backup.getAge() + " " + activity.getResources().getString(R.string.str_Years));
        // For BMR rows this field holds the BMR value.
        String result_bmi = df.format(backup.getBmi());
        holder.txt_row_bmi.setText("" + result_bmi);

        // The colour circle only has meaning for BMI rows, so it is hidden in BMR mode.
        if (isFromBmi) {
            holder.ll_circle.setVisibility(View.VISIBLE);
        } else {
            holder.ll_circle.setVisibility(View.GONE);
        }
    }


    public HistoryListAdapter(Activity mActivity, List<BMIData> DataList, boolean isFromBmi) {
        this.BMIDataList = DataList;
        this.activity = mActivity;
        this.isFromBmi = isFromBmi;
    }


    @Override
    public int getItemCount() {
        return BMIDataList.size();
    }


    @Override
    public void onClick(View v) {
        // Depends on the static RecyclerView being the one that holds this row; the view's layout
        // position indexes BMIDataList.
        int itemPosition = BmiBmrHistoryListFragment.recyclerView.getChildLayoutPosition(v);
        Bundle mBundle = new Bundle();
        mBundle.putString("age", "" + BMIDataList.get(itemPosition).getAge());

        // Metric height: " cm" is removed, so "170 cm" becomes "170".
        if (BMIDataList.get(itemPosition).getCm_ft().contains("cm")) {
            mBundle.putBoolean("iscm", true);
            mBundle.putString("cm", "" + BMIDataList.get(itemPosition).getCm_ft().replace(" cm", ""));
        } else {
            mBundle.putBoolean("iscm", false);
            // Feet and inches: the foot and inch marks are replaced with letters so they can be
            // found with indexOf. For 5'7": ft_in becomes 5f7" and gives ft = "5", and ft_in1
            // becomes 5f7i and gives in = "7". If a marker is missing, substring throws.
            String ft_in = BMIDataList.get(itemPosition).getCm_ft();
            String ft_in1 = BMIDataList.get(itemPosition).getCm_ft();
            ft_in = ft_in.replace("'", "f");
            ft_in1 = ft_in1.replace("'", "f");
            ft_in1 = ft_in1.replace("\"", "i");
            String ft = ft_in.substring(0, ft_in.indexOf("f"));
            String i = ft_in1.substring(ft_in1.indexOf("f") + 1, ft_in1.indexOf("i")).replace(" ft", "");
            mBundle.putString("ft", "" + ft);
            mBundle.putString("in", "" + i);
        }


        // The weight text carries its unit and a trailing comma, e.g. "70 kg," becomes "70";
        // pounds use the same "kg" key, and "iskg" tells the unit.
        if (BMIDataList.get(itemPosition).getKg().contains("kg")) {
            String selected_kg = BMIDataList.get(itemPosition).getKg().replace(" kg,", "");
            mBundle.putBoolean("iskg", true);
            mBundle.putString("kg", "" + selected_kg);
        } else {
            String selected_lb = BMIDataList.get(itemPosition).getKg().replace(" lb,", "");
            mBundle.putBoolean("iskg", false);
            mBundle.putString("kg", "" + selected_lb);
        }
        mBundle.putInt("ismale", BMIDataList.get(itemPosition).getMale_female());


        // Passed as the string form of the double, e.g. "22.857".
        mBundle.putString("bmi", "" + BMIDataList.get(itemPosition).getBmi());
        if (isFromBmi) {
            // This shared flag is set before the detail activity starts, for both kinds of record.
            ConstantData.iFromDetail = true;
            Intent intent = new Intent(activity, BmiHistoryDetailActivity.class);
            intent.putExtras(mBundle);
            activity.startActivity(intent);
            FBAnalytics.onFirebaseEventLog(activity, "bmi_details_history_click");
        } else {
            ConstantData.iFromDetail = true;
            // Only the BMR detail screen receives the calculation method.
            mBundle.putInt("method", BMIDataList.get(itemPosition).getMethod());
            Intent intent = new Intent(activity, BmrHistoryDetailActivity.class);
            intent.putExtras(mBundle);
            activity.startActivity(intent);
            FBAnalytics.onFirebaseEventLog(activity, "bmr_details_history_click");

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is read at press time and captured by the dialog lambda, so the delete uses
        // the row that was long-pressed.
        final int itemPosition = BmiBmrHistoryListFragment.recyclerView.getChildLayoutPosition(v);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.str_record_delete_one));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.str_delete), (dialogInterface, i) -> {
            dialogInterface.cancel();
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(activity);
                ConstantData.dbAdapter.open();
            }
            Log.e("Row ID: ", "" + BMIDataList.get(itemPosition).getId());

            String delete_query = "";
            if (isFromBmi) {
                // The integer id is put directly into the statement and selects the table that
                // matches this list.
                delete_query = "delete from bmi_calculator where id = " + BMIDataList.get(itemPosition).getId();
            } else {
                delete_query = "delete from bmr_calculator where id = " + BMIDataList.get(itemPosition).getId();
            }

            ConstantData.dbAdapter.execSQL(delete_query);
            // The database row is deleted first, then the item is removed from the shared list and
            // every row is rebound so the positions match again.
            BMIDataList.remove(itemPosition);
            notifyDataSetChanged();
        });
        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.str_Cancel), (dialogInterface, i) -> {
            dialogInterface.cancel();
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Returning true consumes the long press, so onClick does not also open the detail screen.
        return true;
    }


}
