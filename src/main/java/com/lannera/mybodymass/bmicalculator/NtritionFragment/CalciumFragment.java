/*
 * Shows the food items of one category, ordered from the highest calcium value to the lowest.
 * onCreateView only inflates the layout. onViewCreated then reads the launching intent and loads
 * the category's items through the shared static ConstantData.dbAdapter_nutritio. It sorts them
 * with sort_food_protein and passes them to SortedFoodSubItemAdapter behind a blank first entry.
 * Nothing is loaded unless the intent's ActivityTag extra equals "MainFoodCategoryActivity".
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

public class CalciumFragment extends Fragment {
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private String activity_tag="";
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
        RecyclerView recyclerView_item=(RecyclerView)view.findViewById(R.id.recyclerView_item);
        recyclerView_item.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Replaces the shared static adapter with a new one bound to this activity, so later
        // readers of ConstantData.dbAdapter_nutritio use this instance.
        ConstantData.dbAdapter_nutritio=new DBAdapter(getActivity());
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        }
        activity_tag=getActivity().getIntent().getStringExtra("ActivityTag");
        // For any other tag the RecyclerView gets no adapter and stays empty.
        if (activity_tag.equals("MainFoodCategoryActivity")) {
            String category_id = getActivity().getIntent().getStringExtra("foodId");
            try {
                // If open or the query throws IOException, subFoodItemList keeps its earlier
                // contents (empty on first use), and the sort and display still run.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(category_id);
                Log.e("List", subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            subFoodItemList = sort_food_protein(subFoodItemList);
            ArrayList<SubFoodItem> subFoodItemArrayList = new ArrayList<>();
            // A blank SubFoodItem sits at position 0, so the adapter receives one more entry than
            // the query returned.
            subFoodItemArrayList.add(0, new SubFoodItem());
            subFoodItemArrayList.addAll(subFoodItemList);

            SortedFoodSubItemAdapter adapter=new SortedFoodSubItemAdapter(getActivity(),subFoodItemArrayList,activity_tag);
            recyclerView_item.setAdapter(adapter);
        }
    }

    /**
     * Sorts the list in place by getCALCIUM(), largest first, and returns the same list. An empty
     * value counts as 0, and a comma is read as the decimal point, so "12,5" splits into "12" and
     * "5" and parses as 12.5. For items valued 30 and 120, Double.compare(120, 30) is positive,
     * which puts 120 first. A parse failure is caught and printed, and the list is still returned.
     */
    private ArrayList<SubFoodItem> sort_food_protein(ArrayList<SubFoodItem> itemArrayList) {

        try {
            Collections.sort(itemArrayList, (foodNoe1, foodNoe2) -> {
                String string1;
                String string2;
                if (foodNoe1.getCALCIUM().equals(""))
                    string1 = "0";
                else {
                    string1=foodNoe1.getCALCIUM();
                    Log.e("S1@@@@@",string1);
                }
                double value1;
                if (string1.contains(",")) {
                    String[] sarray = string1.split(",");
                    value1 = Double.parseDouble(sarray[0] + "." + sarray[1]);
                } else {
                    value1 = Double.parseDouble(string1);
                }

                // A null second item leaves value2 at 0.0, so it sorts as if its value were zero.
                double value2=0.0;
                if (foodNoe2 != null) {
                    if (foodNoe2.getCALCIUM().equals(""))
                        string2 = "0";
                    else {
                        string2=foodNoe2.getCALCIUM();
                    }
                    if (string2.contains(",")) {
                        String[] sarray = string2.split(",");
                        value2 = Double.parseDouble(sarray[0] + "." + sarray[1]);
                    } else {
                        value2 = Double.parseDouble(string2);
                    }

                }
                return Double.compare(value2, value1);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemArrayList;
    }
}
