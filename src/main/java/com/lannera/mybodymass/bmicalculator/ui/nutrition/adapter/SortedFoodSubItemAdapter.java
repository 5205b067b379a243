/*
 * Shows a list of food items in which the first row is an ad slot and every other row gives an
 * item's name with its calcium, protein and calorie values. Binding a nutrient row also sets the
 * host activity's action bar title from the item's category id, attaches a tap handler that opens
 * FoodDetailsActivity with the item as JSON and, for one launch tag, attaches a long-press dialog.
 * The adapter never reads the element at position 0, so callers such as the fragments below put a
 * blank SubFoodItem there to fill the ad slot.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.activity.FoodDetailsActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.activity.SubFoodTabActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SortedFoodSubItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows by adapter position, with the placeholder at index 0 counted in the size.
     */
    private final ArrayList<SubFoodItem> values;
    private final Activity context;
    /**
     * Tag of the launching screen. Only the value "MyDemoActivity_menu" adds the long-press dialog
     * to nutrient rows.
     */
    private final String ActivityFlag;

    public SortedFoodSubItemAdapter(Activity context, ArrayList<SubFoodItem> values, String activity_tag) {
        super();
        this.context = context;
        this.values = values;
        ActivityFlag = activity_tag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // View types come from getItemViewType, which returns only 0 or 1, so every position it
        // produces is handled by one of these cases.
        switch (viewType) {
            case 0:
                try {
                    // Ad row container. AppAdmob fills it later, when the row is bound.
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medium_rectangle_ad_nutrition, parent, false);
                } catch (Exception e) {
                    Log.e("Error**********", e.toString());
                }
                return new MyViewHolderAds(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sorted_rowlayout_for_sub_item, parent, false);
                return new MyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                // When ads are removed, the ad row is left exactly as its layout inflated it.
                if (!ConstantData.adRemoveFlag) {
                    try {
                        MyViewHolderAds myViewHolderAds = (MyViewHolderAds) holder;
                        try {
                            // Fills the container with a native ad using the
                            // native_ad_unified_list layout, passing the activity as both context
                            // arguments. Exceptions are logged, so a failed ad does not stop the
                            // other rows from binding.
                            AppAdmob.Companion.populateNativeAdRowView(context, context, myViewHolderAds.medium_rectangle_view, R.layout.native_ad_unified_list, "high");
                        } catch (Exception e) {
                            Log.e("NativeAd Exception", "" + e);
                        }
                    } catch (Exception e) {
                        Log.e("NativeAd Exception", "" + e);
                    }
                }
                break;
            case 1:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // All of this row's work shares one try. If any step throws, the remaining texts
                // and click handlers for this row are skipped and only a log line is written.
                try {
                    // Every bound row resets the host's title from its category id, so the title
                    // follows the most recently bound row.
                    setupForActionBar(position, values.get(position).getFC_ID());
                    myViewHolder.textView.setText(values.get(position).getITEM_DESC());

                    myViewHolder.Calcium_tv.setText("" + context.getString(R.string.str_calcium));
                    // Calcium is shown as stored, commas included; an empty value is overwritten
                    // below with "0  mg".
                    myViewHolder.Calcium_tv_val.setText("" + values.get(position).getCALCIUM() + " " + context.getString(R.string.str_mg_unit));

                    // An empty string means no data. Protein, calories and calcium each fall back
                    // to a displayed 0 with its unit.
                    if (values.get(position).getPROTEIN().equals("")) {
                        myViewHolder.Protien_tv_val.setText(0 + "  " + context.getString(R.string.str_gram_unit));
                    }

                    if (values.get(position).getENERG_Kcal().equals("")) {
                        myViewHolder.Calories_tv_val.setText(0 + "  " + "Kcal");
                    }

                    if (values.get(position).getCALCIUM().equals("")) {
                        myViewHolder.Calcium_tv_val.setText(0 + "  " + "mg");
                    }

                    // Protein stored with a comma decimal separator is rebuilt from the first two
                    // parts with a dot, e.g. "12,5" shows as "12.5" followed by the gram unit.
                    if (values.get(position).getPROTEIN().contains(",")) {
                        String[] words = values.get(position).getPROTEIN().split(",");
                        String a = words[0] + "." + words[1];
                        myViewHolder.Protien_tv_val.setText("" + a + "  " + context.getString(R.string.str_gram_unit));
                    } else if (!values.get(position).getPROTEIN().equals("")) {
                        myViewHolder.Protien_tv_val.setText("" + values.get(position).getPROTEIN() + "  " + context.getString(R.string.str_gram_unit));
                    }

                    myViewHolder.Protien_tv.setText("" + context.getString(R.string.str_Protein));
                    // Calories are shown as stored when present; the empty case was already
                    // handled above.
                    if (!values.get(position).getENERG_Kcal().equals("")) {
                        myViewHolder.Calories_tv_val.setText("" + values.get(position).getENERG_Kcal() + " " + context.getString(R.string.str_Kcal));
                    }
                    myViewHolder.Calories_tv.setText("" + context.getString(R.string.str_calory_tv_sorted));

                    // The long-press confirmation dialog is only attached on the
                    // "MyDemoActivity_menu" screen.
                    if (ActivityFlag.equals("MyDemoActivity_menu")) {
                        myViewHolder.row_layout_ll.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                                alert.setMessage(context.getString(R.string.str_record_delete_one));
                                alert.setPositiveButton(context.getString(R.string.str_confirm_delete_yes), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                });
                                alert.setNegativeButton(context.getString(R.string.str_confirm_delete_no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                });
                                AlertDialog alertDialog = alert.create();
                                alertDialog.show();

                                // Returning true consumes the long press, so the row's click
                                // handler does not also run.
                                return true;
                            }
                        });
                    }

                    try {
                        myViewHolder.row_layout_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The analytics event is logged before navigating.
                                FBAnalytics.onFirebaseEventLog(context, "ntr_item_click");

                                Intent intent = new Intent(context, FoodDetailsActivity.class);
                                // Sends the whole item to the details screen as a Gson JSON string
                                // under "itemlist", with "from_sorted_fragment" as the source
                                // marker. The position used is the one captured by this bind call.
                                intent.putExtra("itemlist", new Gson().toJson(values.get(position)));
                                intent.putExtra("FAV_FLAG_FOR_FAVORITE_FRAGMENT", "from_sorted_fragment");
                                context.startActivity(intent);
                            }
                        });
                    } catch (Exception e) {
                        Log.e("row_layout_ll_click :", e.toString());
                    }

                } catch (Exception e) {
                    Log.e("Exception", "" + e);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Includes the placeholder, so a category with n food items gives n + 1 rows.
        return values.size();
    }

    /**
     * Maps a category id to an entry of ConstantData.mainFoodCategory. Ids 100 through 2200 in
     * steps of 100 map to indices 0 through 21 (e.g. "300" gives index 2), and 2500, 3500 and 3600
     * map to 22, 23 and 24. Any other id leaves the title unchanged. The host must be a
     * SubFoodTabActivity whenever an id matches; otherwise the cast throws into the catch in
     * onBindViewHolder.
     */
    private void setupForActionBar(int position, String fcId) {

        if (fcId.equals("100")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[0]);
        }
        if (fcId.equals("200")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[1]);
        }
        if (fcId.equals("300")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[2]);
        }
        if (fcId.equals("400")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[3]);
        }
        if (fcId.equals("500")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[4]);
        }
        if (fcId.equals("600")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[5]);
        }
        if (fcId.equals("700")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[6]);
        }
        if (fcId.equals("800")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[7]);
        }
        if (fcId.equals("900")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[8]);
        }
        if (fcId.equals("1000")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[9]);
        }
        if (fcId.equals("1100")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[10]);
        }
        if (fcId.equals("1200")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[11]);
        }
        if (fcId.equals("1300")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[12]);
        }
        if (fcId.equals("1400")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[13]);
        }
        if (fcId.equals("1500")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[14]);
        }
        if (fcId.equals("1600")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[15]);
        }
        if (fcId.equals("1700")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[16]);
        }
        if (fcId.equals("1800")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[17]);
        }
        if (fcId.equals("1900")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[18]);
        }
        if (fcId.equals("2000")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[19]);
        }
        if (fcId.equals("2100")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[20]);
        }
        if (fcId.equals("2200")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[21]);
        }
        if (fcId.equals("2500")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[22]);
        }
        if (fcId.equals("3500")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[23]);
        }
        if (fcId.equals("3600")) {
            ((SubFoodTabActivity) context).setActionBarTitle(ConstantData.mainFoodCategory[24]);
        }
    }

    /**
     * Holds the name view, the three nutrient label and value views, and the clickable row
     * container. The view lookups run once per created view, not on each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView, Calcium_tv, Protien_tv, Calories_tv, Calcium_tv_val, Protien_tv_val, Calories_tv_val;
        LinearLayoutCompat row_layout_ll;

        public MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.name);
            row_layout_ll = (LinearLayoutCompat) view.findViewById(R.id.row_layout);

            Calcium_tv = (TextView) view.findViewById(R.id.Calcium_tv);
            Protien_tv = (TextView) view.findViewById(R.id.Protien_tv);
            Calories_tv = (TextView) view.findViewById(R.id.Calories_tv);

            Calcium_tv_val = (TextView) view.findViewById(R.id.Calcium_tv_val);
            Protien_tv_val = (TextView) view.findViewById(R.id.Protien_tv_val);
            Calories_tv_val = (TextView) view.findViewById(R.id.Calories_tv_val);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the ad slot; every later position is a nutrient row.
        if (position == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Wraps the ad row, whose medium_rectangle_view container is what AppAdmob fills.
     */
    public class MyViewHolderAds extends RecyclerView.ViewHolder {

        public LinearLayoutCompat medium_rectangle_view;

        public MyViewHolderAds(View view) {
            super(view);

            medium_rectangle_view = (LinearLayoutCompat) view.findViewById(R.id.medium_rectangle_view);
        }
    }
}
