/*
 * Shows one food category's sub-items in a vertical list sorted by description, ignoring letter
 * case. onCreateView reads the "ActivityTag" and "foodId" extras from the host activity's intent.
 * It loads the matching items through the database adapter shared in ConstantData, sorts them, and
 * binds them to SortedFoodSubItemAdapter behind a blank SubFoodItem at index 0.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter.SortedFoodSubItemAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class NameWiseSortedNutritionFragment extends Fragment {

    ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    RecyclerView recyclerView_item;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    private String activity_tag = "";
    SortedFoodSubItemAdapter adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sorteddemo, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView_item = view.findViewById(R.id.recyclerView_item);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_item.setLayoutManager(layoutManager);

        if (ConstantData.dbAdapter_nutritio == null)
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        activity_tag = getActivity().getIntent().getStringExtra("ActivityTag");

        // Only this tag fills the list; with any other tag no adapter is set and the list stays
        // blank. The extra must be present, since equals is called on it.
        if (activity_tag.equals("MainFoodCategoryActivity")) {

            String id = getActivity().getIntent().getStringExtra("foodId");
            try {
                // open has to run before the query; an IOException is only printed, and the
                // still-empty list then goes through the sort below.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(id);
                Log.e("List", subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {


                // Lower-casing both descriptions puts "apple" before "Banana", where plain
                // compareTo would put "Banana" first because 'B' is below 'a'. A null description
                // throws here, and the catch below only prints it, so no adapter is set.
                Collections.sort(subFoodItemList, (o1, o2) -> o1.getITEM_DESC().toLowerCase().compareTo(o2.getITEM_DESC().toLowerCase()));
                ArrayList<SubFoodItem> subDummyList = new ArrayList<>();
                // The blank item moves the sorted items to adapter positions starting at 1.
                subDummyList.add(0,new SubFoodItem());
                subDummyList.addAll(subFoodItemList);
                adapter = new SortedFoodSubItemAdapter(getActivity(), subDummyList, activity_tag);
                recyclerView_item.setAdapter(adapter);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return view;
    }
}
