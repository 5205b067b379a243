/*
 * Renders SubFoodItem rows that show the name, calcium, protein and calorie values with their unit
 * strings, and opens the food details screen when a row is tapped. The adapter keeps the caller's
 * list reference, so the item count and bound values follow that list. A tapped row's item is
 * serialized to JSON with Gson and sent in the intent together with a marker saying the request
 * came from the favorites list. A long press shows a yes/no confirmation dialog.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.activity.FoodDetailsActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.google.gson.Gson;

import java.util.ArrayList;

public class FavoriteAlltemAdapter extends RecyclerView.Adapter<FavoriteAlltemAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<SubFoodItem> values;


    /**
     * Stores the list reference without copying it, so the caller still owns it and must notify
     * the adapter after changing it.
     */
    public FavoriteAlltemAdapter(Context con, ArrayList<SubFoodItem> values) {

        this.context = con;
        this.values = values;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sorted_rowlayout_for_sub_item, parent, false);
        MyViewHolder vh = new MyViewHolder(v);


        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.textView.setText(values.get(position).getITEM_DESC());

        // The labels are set on every bind as well as the values, so a recycled row always shows
        // the right captions.
        holder.Calcium_tv.setText(context.getString(R.string.str_calcium));
        holder.Calcium_tv_val.setText(values.get(position).getCALCIUM() + " " + context.getString(R.string.str_mg_unit));


        // A protein value written with a comma decimal separator is rebuilt with a dot, so "3,5"
        // is shown as "3.5" followed by two spaces and the gram unit; only the text before and
        // after the first comma is kept.
        if (values.get(position).getPROTEIN().contains(",")) {
            String Protienvalue = values.get(position).getPROTEIN();
            String[] parts = Protienvalue.split(",");
            String partOne = parts[0];
            String partTwo = parts[1];

            String ProtienValue = partOne + "." + partTwo;

            holder.Protien_tv_val.setText(ProtienValue + "  " + context.getString(R.string.str_gram_unit));

        } else {
            holder.Protien_tv_val.setText(values.get(position).getPROTEIN() + "  " + context.getString(R.string.str_gram_unit));
        }

        holder.Protien_tv.setText(context.getString(R.string.str_Protein));

        holder.Calories_tv_val.setText(values.get(position).getENERG_Kcal() + " " + context.getString(R.string.str_Kcal));
        holder.Calories_tv.setText(context.getString(R.string.str_calory_tv_sorted));


        // Returning true marks the long press as handled, so it does not also trigger the row's
        // click listener.
        holder.row_layout_ll.setOnLongClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(context.getString(R.string.str_record_delete_one));
            dialog.setPositiveButton(context.getString(R.string.str_confirm_delete_yes), (dialog1, which) -> {


            });

            dialog.setNegativeButton(context.getString(R.string.str_confirm_delete_no), (dialog1, which) -> {

            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
            return true;
        });


        // The try only guards registering the listener; an exception thrown later inside the click
        // runs outside it.
        try {
            // The listener looks up the item with the position captured when this row was bound.
            holder.row_layout_ll.setOnClickListener(v -> {

                Intent i1 = new Intent(context, FoodDetailsActivity.class);
                Gson gson = new Gson();
                // The whole item goes to the details screen as a JSON string under "itemlist"
                // rather than as a Parcelable.
                String itemList_string = gson.toJson(values.get(position));
                i1.putExtra("itemlist", itemList_string);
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
     * Finds each row's views once when the holder is created, so binding only sets text and
     * listeners.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView textView;

        LinearLayoutCompat row_layout_ll;
        TextView Calcium_tv, Protien_tv, Calories_tv;
        TextView Calcium_tv_val, Protien_tv_val, Calories_tv_val;

        public MyViewHolder(final View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.name);
            row_layout_ll = (LinearLayoutCompat) v.findViewById(R.id.row_layout);


            Calcium_tv = (TextView) v.findViewById(R.id.Calcium_tv);
            Protien_tv = (TextView) v.findViewById(R.id.Protien_tv);

            Calories_tv = (TextView) v.findViewById(R.id.Calories_tv);


            Calcium_tv_val = (TextView) v.findViewById(R.id.Calcium_tv_val);
            Protien_tv_val = (TextView) v.findViewById(R.id.Protien_tv_val);
            Calories_tv_val = (TextView) v.findViewById(R.id.Calories_tv_val);
        }
    }


}
