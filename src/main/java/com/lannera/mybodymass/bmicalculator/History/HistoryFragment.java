/*
 * Lists saved BMI and BMR history records read from the SQLite tables bmi_calculator and
 * bmr_calculator. Two labels switch between the lists, and a toolbar delete icon clears the table
 * being shown. The chosen list is shared through the static Navigation_Activity.isFromBMIScreen
 * and mirrored in isFromBmi. Each onResume reloads both static lists through prepareBackUpData,
 * then builds a fresh HistoryListAdapter for the chosen list, or shows the no-data text when that
 * list is empty. The static views are set in onCreateView and cleared in onDestroyView.
 */
package com.lannera.mybodymass.bmicalculator.History;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Static so that hidebutton can reach it without an instance. It points at the current view's
     * list and is null after onDestroyView.
     */
    public static RecyclerView recyclerView;
    /**
     * Replaced by new lists on every prepareBackUpData call, so any holder of an older reference
     * sees old rows. BMR rows reuse BMIData and keep the bmr value in its bmi field.
     */
    public static List<BMIData> bmiDataList = new ArrayList<>();
    public static List<BMIData> bmrDataList = new ArrayList<>();
    private static TextView txt_no_Data;
    /**
     * Rebuilt each time a non-empty list is shown, and stays null until then.
     */
    public HistoryListAdapter mAdapter;
    private Navigation_Activity mainActivity;
    private TextView txt_BMI, txt_BMR;
    /**
     * True while the BMI list is the one shown. It is copied from
     * Navigation_Activity.isFromBMIScreen in onCreateView and onResume, and set together with it
     * in onClick.
     */
    private boolean isFromBmi = true;

    @Override
    public void onAttach(Context context) {
        // The host must be a Navigation_Activity, or this cast throws ClassCastException. The
        // reference is later passed to the interstitial ad timer.
        this.mainActivity = (Navigation_Activity) context;
        super.onAttach(context);
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); // this is required to add the options menu

        // Loads the ad-removal flag into ConstantData before onCreateView, which reads it in fb_Ad
        // and before starting the interstitial timer.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_back_up_list_, container, false);

        txt_BMI = view.findViewById(R.id.txt_BMI);
        txt_BMR = view.findViewById(R.id.txt_BMR);
        isFromBmi = Navigation_Activity.isFromBMIScreen;
        txt_BMI.setOnClickListener(this);
        txt_BMR.setOnClickListener(this);


        fb_Ad(view);
        if (!ConstantData.adRemoveFlag) {
            AppAdmob.Companion.checkInterstitialAdTimer(getActivity(), mainActivity);
        }
        //Set the toolbar title
        try {
            // The label lives in the activity layout. If it is missing, the null result throws
            // inside the try and is only logged.
            TextView txt_main = getActivity().findViewById(R.id.txt_main);
            txt_main.setText(getActivity().getResources().getString(R.string.str_history));
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }

        txt_no_Data = view.findViewById(R.id.txt_no_Data);
        recyclerView = view.findViewById(R.id.recycler_view);

        // Each freshly inflated list gets one new divider decoration, so dividers are not stacked
        // within a view.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(verticalDivider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return view;
    }

    /**
     * The BMI label is highlighted only when both the local and the shared flag are true; any
     * other combination highlights the BMR label.
     */
    private void display_options() {
        if (isFromBmi && Navigation_Activity.isFromBMIScreen) {
            txt_BMI.setBackground(getResources().getDrawable(R.drawable.left_selected));
            txt_BMI.setTextColor(getResources().getColor(R.color.white));
            txt_BMR.setBackground(getResources().getDrawable(R.drawable.right_plain));
            txt_BMR.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            txt_BMR.setBackground(getResources().getDrawable(R.drawable.right_selected));
            txt_BMR.setTextColor(getResources().getColor(R.color.white));
            txt_BMI.setBackground(getResources().getDrawable(R.drawable.left_plain));
            txt_BMI.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_BMI:
                // Logs an analytics event, then sets both flags before redrawing the labels,
                // because display_options checks both.
                FBAnalytics.onFirebaseEventLog(getActivity(), "bmi_history_click");
                isFromBmi = true;
                Navigation_Activity.isFromBMIScreen = true;
                display_options();
                // Notifies the previous adapter first. It is replaced below when the chosen list
                // has rows; otherwise the list is hidden and the no-data text is shown.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (bmiDataList != null && bmiDataList.size() != 0) {
                    mAdapter = new HistoryListAdapter(getActivity(), bmiDataList,
                            isFromBmi);
                    LinearLayoutManager mLayoutManager
                            = new LinearLayoutManager(getActivity().getApplicationContext());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    txt_no_Data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    txt_no_Data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_BMR:
                FBAnalytics.onFirebaseEventLog(getActivity(), "bmr_history_click");
                isFromBmi = false;
                Navigation_Activity.isFromBMIScreen = false;
                display_options();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (bmrDataList != null && bmrDataList.size() != 0) {
                    mAdapter = new HistoryListAdapter(getActivity(), bmrDataList,
                            isFromBmi);
                    LinearLayoutManager mLayoutManager
                            = new LinearLayoutManager(getActivity().getApplicationContext());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                    txt_no_Data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    txt_no_Data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // The delete icon belongs to the shared activity toolbar, so its listener is replaced on
        // every resume to act on this fragment's current list.
        Navigation_Activity.tvTitle.setText(getString(R.string.str_History));
        Navigation_Activity.icon_menu_item.setVisibility(View.VISIBLE);
        Navigation_Activity.icon_menu_item.setImageResource(R.drawable.delete);
        Navigation_Activity.icon_menu_item.setOnClickListener(view -> {
            // Asks for confirmation only when the list shown has rows; with an empty list the tap
            // does nothing.
            if (isFromBmi && HistoryFragment.bmiDataList.size() > 0) {
                deleteHistoryData();
            } else if (!isFromBmi && HistoryFragment.bmrDataList.size() > 0) {
                deleteHistoryData();
            }
        });
        // Reloads both lists before building the adapter, so rows removed by deleteHistoryData are
        // gone on the next redraw.
        prepareBackUpData();
        // The local flag follows Navigation_Activity.isFromBMIScreen, which chooses the list shown.
        isFromBmi = Navigation_Activity.isFromBMIScreen;
        display_options();

        // Uses the same branching as onClick. A non-empty list gets a new adapter and layout
        // manager, while a null or empty list shows the no-data text instead.
        if (!Navigation_Activity.isFromBMIScreen) {
            if (bmrDataList != null && bmrDataList.size() != 0) {
                mAdapter = new HistoryListAdapter(getActivity(), bmrDataList, isFromBmi);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                txt_no_Data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                txt_no_Data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }
        } else {
            if (bmiDataList != null && bmiDataList.size() != 0) {

                mAdapter = new HistoryListAdapter(getActivity(), bmiDataList, isFromBmi);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                txt_no_Data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                txt_no_Data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Clears the static view references so they do not outlive the view; hidebutton must not
        // be called after this point.
        recyclerView = null;
        txt_no_Data = null;
        super.onDestroyView();
    }

    /**
     * Loads the two tables into new lists and opens the shared database adapter lazily if it is
     * still null. Each query has its own try, so a failure on the BMI table still lets the BMR
     * table load. Rows read before an exception stay in their list.
     */
    private void prepareBackUpData() {

        try {
            bmiDataList = new ArrayList<>();
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }
            Cursor cursor = ConstantData.dbAdapter.execQuery("SELECT * from bmi_calculator", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        BMIData bmiModel = new BMIData();
                        bmiModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        bmiModel.setKg(cursor.getString(cursor.getColumnIndex("kg")));
                        bmiModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // The stored timestamp is read as a long and kept as its decimal string;
                        // for example, 12345 becomes "12345".
                        bmiModel.setTimestamp(String.valueOf(cursor.getLong(cursor.getColumnIndex("timestamp"))));
                        bmiModel.setBmi(cursor.getFloat(cursor.getColumnIndex("bmi")));
                        bmiModel.setCm_ft(cursor.getString(cursor.getColumnIndex("cm_ft")));
                        bmiModel.setColorcode(cursor.getInt(cursor.getColumnIndex("colorcode")));
                        bmiModel.setMale_female(cursor.getInt(cursor.getColumnIndex("male_female")));
                        HistoryFragment.bmiDataList.add(bmiModel);
                    }
                }
                cursor.close();
            }

        } catch (Exception e) {
            Log.e("exception sqlite", "" + e);
        }

        try {
            bmrDataList = new ArrayList<>();
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }
            Cursor cursor = ConstantData.dbAdapter.execQuery("SELECT * from bmr_calculator", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        BMIData bmiModel = new BMIData();
                        bmiModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        bmiModel.setKg(cursor.getString(cursor.getColumnIndex("kg")));
                        bmiModel.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        bmiModel.setTimestamp(String.valueOf(cursor.getLong(cursor.getColumnIndex("timestamp"))));
                        // BMR rows put the bmr column into the bmi field and also read the method
                        // column, but they do not read colorcode.
                        bmiModel.setBmi(cursor.getDouble(cursor.getColumnIndex("bmr")));
                        bmiModel.setCm_ft(cursor.getString(cursor.getColumnIndex("cm_ft")));
                        bmiModel.setMethod(cursor.getInt(cursor.getColumnIndex("method")));
                        bmiModel.setMale_female(cursor.getInt(cursor.getColumnIndex("male_female")));
                        HistoryFragment.bmrDataList.add(bmiModel);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("exception sqlite", "" + e);
        }
    }


    /**
     * Shows the no-data text and hides the list. It relies on the static views set in
     * onCreateView, so it only works while the view exists.
     */
    public static void hidebutton() {
        txt_no_Data.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * When ads are removed, the banner container is hidden; otherwise a banner is loaded into it.
     * Failures, such as a missing container, are logged and the screen carries on.
     */
    private void fb_Ad(View view) {
        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayout linear = view.findViewById(R.id.adView);
                linear.setVisibility(View.GONE);
            } else {
                LinearLayout bannerLayout = view.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(), bannerLayout);
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }

    private void deleteHistoryData() {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
            builder1.setMessage(getResources().getString(R.string.str_record_delete_all));
            // The dialog can also be dismissed with back or an outside tap, which runs neither
            // button handler and leaves ConstantData.is_delte unchanged.
            builder1.setCancelable(true);

            // Deletes every row of the table that matches the list shown, then calls onResume to
            // reload both lists and redraw, which leaves that list's no-data text visible.
            // ConstantData.is_delte becomes false after a delete and true after a cancel.
            builder1.setPositiveButton(
                    getResources().getString(R.string.str_delete),
                    (dialog, id) -> {
                        dialog.cancel();
                        if (ConstantData.dbAdapter == null) {
                            ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                            ConstantData.dbAdapter.open();
                        }
                        if (isFromBmi) {
                            ConstantData.dbAdapter.execSQL("delete from bmi_calculator");
                        } else {
                            ConstantData.dbAdapter.execSQL("delete from bmr_calculator");
                        }
                        onResume();
                        ConstantData.is_delte = false;
                    });

            builder1.setNegativeButton(
                    getResources().getString(R.string.str_Cancel),
                    (dialog, id) -> {
                        dialog.cancel();
                        ConstantData.is_delte = true;
                    });
            AlertDialog alert11 = builder1.create();
            alert11.show();

        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
    }
}
