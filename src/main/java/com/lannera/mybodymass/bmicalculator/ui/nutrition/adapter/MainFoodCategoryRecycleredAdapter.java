/*
 * Shows food categories as cards, each with a description from MainFoodItem and an icon taken from
 * cat_icons_array at the same position, and opens SubFoodTabActivity when a card is tapped. Every
 * tap first logs an analytics event, then maps the card position to a foodId string sent in the
 * intent, along with an ActivityTag naming the caller. Positions 0 to 21 map to (position + 1) ×
 * 100, so 0 gives "100" and 21 gives "2200". Positions 22, 23 and 24 break that pattern with
 * "2500", "3500" and "3600", and a tap at position 25 or later only logs the event.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.activity.SubFoodTabActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.MainFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;

import java.util.ArrayList;

/**
 * adapter for main food category screen
 */
public class MainFoodCategoryRecycleredAdapter extends RecyclerView.Adapter<MainFoodCategoryRecycleredAdapter.MyViewHolder> {


    /**
     * Icons are read by list position, so the array needs at least as many entries as values, or
     * binding throws ArrayIndexOutOfBoundsException.
     */
    public int[] cat_icons_array;
    /**
     * getItemCount reads this list's current size, so the list drives how many cards appear.
     */
    public ArrayList<MainFoodItem> values;
    private Context context;


    /**
     * Keeps the given list and array by reference without copying; the caller keeps ownership of
     * both.
     */
    public MainFoodCategoryRecycleredAdapter(Context con, ArrayList<MainFoodItem> values, int[] cat_icons_array) {
        this.context = con;
        this.values = values;
        this.cat_icons_array = cat_icons_array;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_food_category_row_layout, parent, false);
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int listPosition) {
        holder.textView.setText(values.get(listPosition).getColumnFcDesc());
        // The icon is chosen by position, not by any field of the item, so the order of the list
        // and the order of the icons must match.
        holder.food_ic_image.setImageResource(cat_icons_array[listPosition]);


        holder.crd_item.setOnClickListener(new View.OnClickListener() {

            // The bind position is copied into the listener, so a tap uses the position from this
            // holder's last bind rather than the adapter's current position.
            int item_pos = listPosition;

            @Override
            public void onClick(View v) {

                Intent i;

                // Logged before any position check, so taps on unmapped positions are still
                // counted.
                FBAnalytics.onFirebaseEventLog(context, "ntr_category_click");
                // These are separate if checks rather than else-if, but item_pos can equal only
                // one value, so each tap starts at most one activity.
                if (item_pos == 0) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    // foodId travels as a String, not an int; position 0 sends "100" and each
                    // later position up to 21 adds 100.
                    i.putExtra("foodId", "100");
                    context.startActivity(i);
                }
                // Position 1 gives "200" under the (position + 1) × 100 rule.
                if (item_pos == 1) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "200");
                    context.startActivity(i);
                }

                if (item_pos == 2) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "300");
                    context.startActivity(i);
                }

                if (item_pos == 3) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "400");
                    context.startActivity(i);
                }

                if (item_pos == 4) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "500");
                    context.startActivity(i);
                }

                if (item_pos == 5) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "600");
                    context.startActivity(i);
                }


                if (item_pos == 6) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "700");
                    context.startActivity(i);
                }

                if (item_pos == 7) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "800");
                    context.startActivity(i);
                }

                if (item_pos == 8) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "900");
                    context.startActivity(i);
                }

                if (item_pos == 9) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1000");
                    context.startActivity(i);
                }


                // Position 10 gives "1100" under the same (position + 1) × 100 rule.
                if (item_pos == 10) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1100");
                    context.startActivity(i);
                }


                if (item_pos == 11) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1200");
                    context.startActivity(i);
                }

                if (item_pos == 12) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1300");
                    context.startActivity(i);
                }


                if (item_pos == 13) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1400");
                    context.startActivity(i);
                }

                if (item_pos == 14) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1500");
                    context.startActivity(i);
                }

                if (item_pos == 15) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1600");
                    context.startActivity(i);
                }

                if (item_pos == 16) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1700");
                    context.startActivity(i);
                }

                if (item_pos == 17) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1800");
                    context.startActivity(i);
                }


                if (item_pos == 18) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "1900");
                    context.startActivity(i);
                }

                if (item_pos == 19) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "2000");
                    context.startActivity(i);
                }

                if (item_pos == 20) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "2100");
                    context.startActivity(i);
                }


                // Position 21 is the last one that follows the (position + 1) × 100 rule.
                if (item_pos == 21) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "2200");
                    context.startActivity(i);
                }


                // From here on the foodId is no longer derived from the position: 22 sends "2500"
                // instead of continuing the series with "2300".
                if (item_pos == 22) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "2500");
                    context.startActivity(i);
                }


                // Position 23 sends "3500", a jump of 1000 from the previous card's id.
                if (item_pos == 23) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "3500");
                    context.startActivity(i);
                }


                // Position 24 is the last mapped card; a card added after it gets no branch here,
                // so tapping it only logs the analytics event.
                if (item_pos == 24) {
                    i = new Intent(context, SubFoodTabActivity.class);
                    i.putExtra("ActivityTag", "MainFoodCategoryActivity");
                    i.putExtra("foodId", "3600");
                    context.startActivity(i);

                }
            }
        });


    }


    /**
     * The count comes from values alone, not from cat_icons_array.
     */
    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Holds the card, its name text and its icon, looked up once for each inflated row so binding
     * only assigns content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CardView crd_item;
        ImageView food_ic_image;

        public MyViewHolder(final View v) {
            super(v);
            textView = v.findViewById(R.id.food_name);
            crd_item = v.findViewById(R.id.crd_item);
            food_ic_image = v.findViewById(R.id.food_ic_image);
        }
    }


}
