/*
 * Shows the sub-items of one food category in a RecyclerView, ordered from highest to lowest
 * protein. onViewCreated reads the hosting activity's launch intent. Only when its "ActivityTag"
 * extra is "MainFoodCategoryActivity" does it open the shared ConstantData database adapter and
 * load the items for the intent's "foodId". It then sorts them with sort_food_protein and hands
 * them to SortedFoodSubItemAdapter with an empty item in front.
 */
package com.lannera.mybodymass.bmicalculator.NtritionFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import java.util.Comparator;

public class ProteinFragment extends Fragment {

    /**
     * Starts empty, so if opening the database throws below, only the placeholder item reaches the
     * adapter.
     */
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private String activity_tag = "";

    public ProteinFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sorteddemo, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        }

        activity_tag = getActivity().getIntent().getStringExtra("ActivityTag");
        // For any other tag no list is loaded and the RecyclerView is left without an adapter.
        if (activity_tag.equals("MainFoodCategoryActivity")) {

            String foodId = getActivity().getIntent().getStringExtra("foodId");

            try {
                // If open throws IOException, the assignment below is skipped and subFoodItemList
                // keeps its initial empty contents.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(foodId);
                Log.e("List", subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                try {
                    // A protein string that cannot be parsed makes the comparator throw
                    // NumberFormatException; it is caught here so the adapter is still built.
                    subFoodItemList = sort_food_protein(subFoodItemList);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                ArrayList<SubFoodItem> mFood = new ArrayList<>();
                // Position 0 holds a blank SubFoodItem, so the loaded items start at position 1 in
                // the list the adapter receives.
                mFood.add(0, new SubFoodItem());
                mFood.addAll(subFoodItemList);
                SortedFoodSubItemAdapter adapter = new SortedFoodSubItemAdapter(getActivity(), mFood, activity_tag);
                recyclerView.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sorts the given list in place and returns that same list. Protein values are strings that
     * may use a comma as decimal mark, so "12,5" is rejoined as "12.5" and parsed to 12.5, while
     * "7" parses directly. Comparing b to a reverses the natural order, so 20.1 comes before 12.5,
     * which comes before 7.
     */
    private ArrayList<SubFoodItem> sort_food_protein(ArrayList<SubFoodItem> subFoodItemList) {
        Collections.sort(subFoodItemList, new Comparator<SubFoodItem>() {
            @Override
            public int compare(SubFoodItem s1, SubFoodItem s2) {

                String S1 = s1.getPROTEIN();
                Log.e("S1@@@@@", S1);
                double a = 0;
                if (S1.contains(",")) {
                    String[] SS = S1.split(",");
                    String t1 = SS[0] + "." + SS[1];
                    a = Double.parseDouble(t1);
                } else {
                    a = Double.parseDouble(S1);
                }
                String S2 = s2.getPROTEIN();
                double b = 0;
                if (S2.contains(",")) {
                    String[] SS1 = S2.split(",");
                    String t1 = SS1[0] + "." + SS1[1];
                    b = Double.parseDouble(t1);
                } else {
                    b = Double.parseDouble(S2);
                }
                return Double.compare(b, a);
            }
        });
        return subFoodItemList;
    }

}
