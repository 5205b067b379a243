/*
 * Lists the food items of one category sorted by energy in kcal, highest first, below an ad slot.
 * It follows the same path as the calcium screen: it reads "ActivityTag" and "foodId" from the
 * host intent, loads through the shared ConstantData.dbAdapter_nutritio, sorts, and adds a blank
 * leading item before attaching SortedFoodSubItemAdapter. Items are only loaded when the tag
 * equals "MainFoodCategoryActivity".
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment;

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

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter.SortedFoodSubItemAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CaloryFragment extends Fragment {

    private String activity_tag = "";
    /**
     * Starts empty, so a failed database read still leaves a list for the steps below.
     */
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.sorteddemo, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView my_recycler_view = (RecyclerView) view.findViewById(R.id.recyclerView_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        my_recycler_view.setLayoutManager(layoutManager);


        // Replaces the shared static database handle with one bound to the current activity.
        ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        }
        // "ActivityTag" must be present, or equals is called on null.
        activity_tag = getActivity().getIntent().getStringExtra("ActivityTag");
        if (activity_tag.equals("MainFoodCategoryActivity")) {
            String food_index_Id = getActivity().getIntent().getStringExtra("foodId");
            try {
                // An IOException from open or the query is only printed, and the list keeps its
                // previous content.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(food_index_Id);
                Log.e("List", subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // Sort failures are caught here rather than inside the sort, so on a failure no
                // adapter is set and the list stays blank.
                subFoodItemList = sort_food_protein(subFoodItemList);
                ArrayList<SubFoodItem> arrayList = new ArrayList();
                // The blank item fills the adapter's ad position at index 0.
                arrayList.add(0,new SubFoodItem());
                arrayList.addAll(subFoodItemList);
                SortedFoodSubItemAdapter sortedFoodSubItemAdapter = new SortedFoodSubItemAdapter(getActivity(), arrayList, activity_tag);
                my_recycler_view.setAdapter(sortedFoodSubItemAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    // Sorts by energy (kcal), highest first; "," is read as a decimal point
    private ArrayList<SubFoodItem> sort_food_protein(ArrayList<SubFoodItem> subFoodItemList) {


        Collections.sort(subFoodItemList, new Comparator<SubFoodItem>() {
            @Override
            public int compare(SubFoodItem o1, SubFoodItem o2) {
                // An empty kcal string counts as 0.
                String S1 = o1.getENERG_Kcal().equals("") ? "0" : o1.getENERG_Kcal();
                Log.e("S1@@@@@", S1);
                double food_protein_val1;
                // A comma is read as the decimal point, e.g. "250,7" becomes 250.7.
                if (S1.contains(",")) {
                    String[] words = S1.split(",");
                    String a = words[0] + "." + words[1];
                    food_protein_val1 = Double.parseDouble(a);
                } else {
                    food_protein_val1 = Double.parseDouble(S1);
                }


                String S2 = o2.getENERG_Kcal().equals("") ? "0" : o2.getENERG_Kcal();
                double food_calory_val2;
                if (S2.contains(",")) {
                    String[] words = S2.split(",");
                    String a = words[0] + "." + words[1];
                    food_calory_val2 = Double.parseDouble(a);
                } else {
                    food_calory_val2 = Double.parseDouble(S2);
                }

                // The arguments are reversed for descending order. With o1 at 250.7 and o2 at 90
                // the result is negative, so the 250.7 item comes first.
                return Double.compare(food_calory_val2, food_protein_val1);
            }
        });
        return subFoodItemList;
    }
}
