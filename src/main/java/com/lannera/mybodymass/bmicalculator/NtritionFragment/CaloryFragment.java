/*
 * Shows the food items of one category ordered from the highest getENERG_Kcal() value to the
 * lowest. onViewCreated does the work through the shared static ConstantData.dbAdapter_nutritio,
 * and only when the intent's ActivityTag extra equals "MainFoodCategoryActivity". The sorted items
 * go to SortedFoodSubItemAdapter behind a blank first entry.
 */
package com.lannera.mybodymass.bmicalculator.NtritionFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.DataBasePackege.DBAdapter;
import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.NutritionAdapter.SortedFoodSubItemAdapter;
import com.lannera.mybodymass.bmicalculator.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class CaloryFragment extends Fragment {
    private String activity_tag = "";
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sorteddemo,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView_item = (RecyclerView) view.findViewById(R.id.recyclerView_item);
        recyclerView_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the shared static adapter with one bound to this fragment's activity.
        ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        }
        activity_tag = getActivity().getIntent().getStringExtra("ActivityTag");
        if (activity_tag.equals("MainFoodCategoryActivity")) {
            String category_id = getActivity().getIntent().getStringExtra("foodId");
            try {
                // An IOException here is printed, and the list keeps its earlier contents, which
                // are empty on first load.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(category_id);
                Log.e("List", subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sorting, list building and adapter setup share one catch. A value that fails to
            // parse therefore leaves the RecyclerView without an adapter instead of ending the
            // view setup with an exception.
            try {
                subFoodItemList = sort_food_protein(subFoodItemList);
                ArrayList<SubFoodItem> subFoodItemArrayList = new ArrayList<>();
                // Position 0 holds a blank SubFoodItem ahead of the sorted rows.
                subFoodItemArrayList.add(0, new SubFoodItem());
                subFoodItemArrayList.addAll(subFoodItemList);

                SortedFoodSubItemAdapter adapter = new SortedFoodSubItemAdapter(getActivity(), subFoodItemArrayList, activity_tag);
                recyclerView_item.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sorts in place by getENERG_Kcal(), largest first, and returns the same list. A comma is read
     * as the decimal point, so "52,4" parses as 52.4. There is no default here for an empty value,
     * and any parse exception propagates to the caller's catch. Comparing value2 against value1
     * reverses the natural order.
     */
    private ArrayList<SubFoodItem> sort_food_protein(ArrayList<SubFoodItem> itemArrayList) {

        Collections.sort(itemArrayList, (foodNoe1, foodNoe2) -> {
            String string1 = foodNoe1.getENERG_Kcal();
            Log.e("S1@@@@@",string1);
            double value1;
            if (string1.contains(",")) {
                String[] sarray = string1.split(",");
                value1 = Double.parseDouble(sarray[0] + "." + sarray[1]);
            } else {
                value1 = Double.parseDouble(string1);
            }
            String string2 = foodNoe2.getENERG_Kcal();
            double value2;
            if (string2.contains(",")) {
                String[] sarray = string2.split(",");
                value2 = Double.parseDouble(sarray[0] + "." + sarray[1]);
            } else {
                value2 = Double.parseDouble(string2);
            }
            return Double.compare(value2, value1);
        });
        return itemArrayList;
    }
}
