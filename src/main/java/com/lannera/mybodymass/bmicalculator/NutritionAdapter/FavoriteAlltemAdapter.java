/*
 * Binds a list of SubFoodItem records to rows that show each item's name and its calcium, protein
 * and calorie values, with labels and units taken from string resources. Tapping a row serializes
 * that item to JSON with Gson and starts FoodDetailsActivity with it, marked as coming from the
 * favorite fragment. A long press opens a confirmation dialog. MyViewHolder looks up each row's
 * views once, so binding only sets text and listeners.
 */
package com.lannera.mybodymass.bmicalculator.NutritionAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.NutritionActivity.FoodDetailsActivity;
import com.lannera.mybodymass.bmicalculator.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FavoriteAlltemAdapter extends RecyclerView.Adapter<FavoriteAlltemAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Holds the caller's list itself, so getItemCount and binding reflect later changes to it once
     * the adapter is notified.
     */
    private final ArrayList<SubFoodItem> values;

    public FavoriteAlltemAdapter(Context context, ArrayList<SubFoodItem> values) {
        this.context = context;
        this.values = values;

    }

    @Override
    public FavoriteAlltemAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sorted_rowlayout_for_sub_item, viewGroup, false);

        return new FavoriteAlltemAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FavoriteAlltemAdapter.MyViewHolder viewHolder, final int i) {
        viewHolder.textView.setText(values.get(i).getITEM_DESC());
        viewHolder.Calcium_tv.setText((context.getString(R.string.str_calcium)));
        viewHolder.Calcium_tv_val.setText((values.get(i).getCALCIUM() + " " + context.getString(R.string.str_mg_unit)));

        // Protein strings may use a comma as decimal mark, so "8,4" is shown as "8.4" followed by
        // two spaces and the gram unit. Values without a comma are shown unchanged.
        if (values.get(i).getPROTEIN().contains(",")) {
            String[] SS = values.get(i).getPROTEIN().split(",");
            String str = SS[0] + "." + SS[1];
            viewHolder.Protien_tv_val.setText(str + "  " + context.getString(R.string.str_gram_unit));
        } else {
            viewHolder.Protien_tv_val.setText(values.get(i).getPROTEIN() + "  " + context.getString(R.string.str_gram_unit));
        }

        viewHolder.Protien_tv.setText((context.getString(R.string.str_Protein)));
        viewHolder.Calories_tv_val.setText((values.get(i).getENERG_Kcal() + " " + context.getString(R.string.str_Kcal)));
        viewHolder.Calories_tv.setText((context.getString(R.string.str_calory_tv_sorted)));

        viewHolder.row_layout_ll.setOnLongClickListener(v -> {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setMessage(context.getString(R.string.str_record_delete_one));
            alertDialog.setPositiveButton(context.getString(R.string.str_confirm_delete_yes), (dialog, which) -> {

            });

            alertDialog.setNegativeButton(context.getString(R.string.str_confirm_delete_no), (dialog, which) -> {

            });
            AlertDialog alert = alertDialog.create();
            alert.show();

            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            return true;
        });

        try {
            viewHolder.row_layout_ll.setOnClickListener(view -> {

                Intent i1 = new Intent(context, FoodDetailsActivity.class);
                // The item at the position bound in this call is converted to JSON, because the
                // intent carries it as a string extra under "itemlist".
                String json = new Gson().toJson(values.get(i));
                i1.putExtra("itemlist", json);
                i1.putExtra("FAV_FLAG_FOR_FAVORITE_FRAGMENT", "from_favorite_fragment");
                context.startActivity(i1);


            });
        } catch (Exception e) {
            Log.e("row_layout_ll_click :", e.toString());
        }

    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Every id looked up here must exist in sorted_rowlayout_for_sub_item, the layout inflated in
     * onCreateViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, Calcium_tv, Protien_tv, Calories_tv, Calcium_tv_val, Protien_tv_val, Calories_tv_val;
        LinearLayout row_layout_ll;

        public MyViewHolder(View v) {
            super(v);

            textView = (TextView) v.findViewById(R.id.name);
            row_layout_ll = (LinearLayout) v.findViewById(R.id.row_layout);
            Calcium_tv = (TextView) v.findViewById(R.id.Calcium_tv);
            Protien_tv = (TextView) v.findViewById(R.id.Protien_tv);
            Calories_tv = (TextView) v.findViewById(R.id.Calories_tv);
            Calcium_tv_val = (TextView) v.findViewById(R.id.Calcium_tv_val);
            Protien_tv_val = (TextView) v.findViewById(R.id.Protien_tv_val);
            Calories_tv_val = (TextView) v.findViewById(R.id.Calories_tv_val);
        }
    }
}
