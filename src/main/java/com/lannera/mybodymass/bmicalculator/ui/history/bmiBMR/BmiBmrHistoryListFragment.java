/*
 * Shows the saved BMI or BMR history as a list, choosing the kind from the "isFromBMI" argument
 * (BMI when no arguments are given). onCreate reads that argument and the stored ad-removal flag,
 * and onCreateView inflates the layout, starts a banner ad and keeps the list view in a static
 * field. Each onResume reloads both database tables into the static lists, then gives the chosen
 * list to a new HistoryListAdapter, or shows the "no record" layout when that list is empty. The
 * adapter reads the static RecyclerView to find which row was tapped, and deletes from the same
 * list object it was given.
 */
package com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.BMI_DBAdapter;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.adapter.HistoryListAdapter;
import com.lannera.mybodymass.bmicalculator.ui.history.bmiBMR.model.BMIData;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.util.ArrayList;
import java.util.List;

public class BmiBmrHistoryListFragment extends Fragment {
    /**
     * Static so that HistoryListAdapter can map a clicked row view to its position; it is
     * reassigned on every onCreateView, so it always points at the most recently created list.
     */
    public static RecyclerView recyclerView;
    public HistoryListAdapter mAdapter;
    /**
     * Both lists are replaced with new instances on every prepareBackUpData call; an adapter
     * created earlier keeps its reference to the old instance.
     */
    public static List<BMIData> bmiDataList = new ArrayList<>();
    /**
     * BMR rows reuse BMIData, with the BMR value stored in the bmi field.
     */
    public static List<BMIData> bmrDataList = new ArrayList<>();
    private LinearLayoutCompat llNoRecordFound;
    /**
     * Stays true when the fragment has no arguments, so BMI history is the default.
     */
    private boolean isFromBmi = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The preference wrapper is stored in shared ConstantData state before the ad-removal flag
        // is read from it.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(getActivity());
        // AD And Feature Purchase valid check
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getBoolean returns false for a missing key, so a bundle without "isFromBMI"
            // switches the screen to BMR history.
            isFromBmi = getArguments().getBoolean("isFromBMI");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_back_up_list_, container, false);
        // Banner failures are caught inside adDisplay, so a failed ad load still lets the view be
        // returned.
        adDisplay(root);
        llNoRecordFound = root.findViewById(R.id.llNoRecordFound);
        recyclerView = root.findViewById(R.id.recycler_view);
        return root;
    }

    private void adDisplay(View root) {
        try {
            final LinearLayoutCompat adView = root.findViewById(R.id.adView);
            AppAdmob.Companion.loadBannerAds(requireActivity(), adView, "high");
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }


    @Override
    public void onResume() {
        // Reloading on every resume makes records added by another screen, or deleted in the
        // detail flow, appear on return.
        prepareBackUpData();
        if (!isFromBmi) {
            // A null or empty list shows the "no record" layout and hides the RecyclerView; the
            // BMI branch below follows the same rule.
            if (bmrDataList != null && bmrDataList.size() != 0) {
                mAdapter = new HistoryListAdapter(getActivity(), bmrDataList, isFromBmi);
                // A new adapter and layout manager are attached on each resume, so the list is
                // rebuilt from the freshly loaded data.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                llNoRecordFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                llNoRecordFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (bmiDataList != null && bmiDataList.size() != 0) {
                mAdapter = new HistoryListAdapter(getActivity(), bmiDataList, isFromBmi);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                llNoRecordFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                llNoRecordFound.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        super.onResume();
    }

    /**
     * Reads each table in its own try block, so an error in one table is logged and leaves that
     * list empty or partly filled while the other table still loads.
     */
    private void prepareBackUpData() {
        try {
            bmiDataList = new ArrayList<>();
            // Opens the shared database adapter only when no other code has created one yet.
            if (ConstantData.dbAdapter == null) {
                ConstantData.dbAdapter = new BMI_DBAdapter(getActivity());
                ConstantData.dbAdapter.open();
            }
            String backup_query = "SELECT * from bmi_calculator";
            Cursor cursor = ConstantData.dbAdapter.execQuery(backup_query, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // moveToNext starts before the first row, so this loop visits each row once.
                    while (cursor.moveToNext()) {
                        BMIData backup = new BMIData();
                        backup.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        backup.setKg(cursor.getString(cursor.getColumnIndex("kg")));
                        backup.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        // The epoch value is kept as a string; the adapter turns it back into a
                        // Date with Long.parseLong.
                        backup.setTimestamp(String.valueOf(cursor.getLong(cursor.getColumnIndex("timestamp"))));
                        backup.setBmi(cursor.getFloat(cursor.getColumnIndex("bmi")));
                        backup.setCm_ft(cursor.getString(cursor.getColumnIndex("cm_ft")));
                        // Only BMI rows have a colour code; BMR rows keep the BMIData default.
                        backup.setColorcode(cursor.getInt(cursor.getColumnIndex("colorcode")));
                        backup.setMale_female(cursor.getInt(cursor.getColumnIndex("male_female")));
                        bmiDataList.add(backup);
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
            String backup_query = "SELECT * from bmr_calculator";
            Cursor cursor = ConstantData.dbAdapter.execQuery(backup_query, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        BMIData backup = new BMIData();
                        backup.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        backup.setKg(cursor.getString(cursor.getColumnIndex("kg")));
                        backup.setAge(cursor.getInt(cursor.getColumnIndex("age")));
                        backup.setTimestamp(String.valueOf(cursor.getLong(cursor.getColumnIndex("timestamp"))));
                        // The bmr column goes into the bmi field, so the adapter formats and
                        // forwards it as it would a BMI value.
                        backup.setBmi(cursor.getDouble(cursor.getColumnIndex("bmr")));
                        backup.setCm_ft(cursor.getString(cursor.getColumnIndex("cm_ft")));
                        // The calculation method exists only for BMR rows and is later forwarded
                        // to the BMR detail screen.
                        backup.setMethod(cursor.getInt(cursor.getColumnIndex("method")));
                        backup.setMale_female(cursor.getInt(cursor.getColumnIndex("male_female")));
                        bmrDataList.add(backup);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("exception sqlite", "" + e);
        }

    }


}
