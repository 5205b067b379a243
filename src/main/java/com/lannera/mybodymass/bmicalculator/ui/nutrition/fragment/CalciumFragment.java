/*
 * Lists the food items of one category sorted by calcium content, highest first, below an ad slot.
 * onViewCreated reads "ActivityTag" and "foodId" from the host activity's intent and loads the
 * category's items through the shared static ConstantData.dbAdapter_nutritio. It then sorts the
 * items and hands them to SortedFoodSubItemAdapter with a blank item in front. Nothing is loaded
 * unless the tag equals "MainFoodCategoryActivity".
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

public class CalciumFragment extends Fragment {

    /**
     * Starts empty, so if the database read fails there is still a list to sort and show.
     */
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private String activity_tag = "";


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

        // Replaces the shared static database handle, which other fragments here also replace and
        // use, with one bound to the current activity.
        ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        }
        // The intent must carry "ActivityTag": getStringExtra returns null when the extra is
        // absent, and equals would then throw.
        activity_tag = getActivity().getIntent().getStringExtra("ActivityTag");
        if (activity_tag.equals("MainFoodCategoryActivity")) {
            String food_index_Id = getActivity().getIntent().getStringExtra("foodId");
            try {
                // An IOException from open or the query is only printed, and the list keeps its
                // previous content, empty at first.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(food_index_Id);
                Log.e("List", subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Sorts the list in place and returns that same list.
            subFoodItemList = sort_food_protein(subFoodItemList);
            ArrayList<SubFoodItem> arrayList = new ArrayList();
            // The blank item at index 0 takes the adapter's ad position, so food items start at
            // position 1.
            arrayList.add(0,new SubFoodItem());
            arrayList.addAll(subFoodItemList);
            SortedFoodSubItemAdapter sortedFoodSubItemAdapter = new SortedFoodSubItemAdapter(getActivity(), arrayList, activity_tag);
            my_recycler_view.setAdapter(sortedFoodSubItemAdapter);
        }
    }

    // Sorts by calcium, highest first; empty values count as 0 and "," is read as a decimal point
    private ArrayList<SubFoodItem> sort_food_protein(ArrayList<SubFoodItem> subFoodItemList) {

        try {
            Collections.sort(subFoodItemList, new Comparator<SubFoodItem>() {
                @Override
                public int compare(SubFoodItem o1, SubFoodItem o2) {
                    // An empty calcium string counts as 0, and a null o2 also counts as 0.
                    String S1 = "0";
                    if (!o1.getCALCIUM().equals("")) {
                        S1 = o1.getCALCIUM();
                        Log.e("S1@@@@@", S1);
                    }

                    String S2 =o2!=null?(o2.getCALCIUM().equals("")?"0":o2.getCALCIUM()):"0";

                    double num_calcium_val1;
                    // A comma is read as the decimal point by rebuilding the string from its first
                    // two parts, e.g. "12,5" becomes 12.5.
                    if (S1.contains(",")) {
                        String[] words = S1.split(",");
                        String a = words[0] + "." + words[1];
                        num_calcium_val1 = Double.parseDouble(a);
                    } else {
                        num_calcium_val1 = Double.parseDouble(S1);
                    }

                    double num_calcium_val2=0;
                    if (o2 != null) {
                        if (S2.contains(",")) {
                            String[] words = S2.split(",");
                            String a = words[0] + "." + words[1];
                            num_calcium_val2 = Double.parseDouble(a);
                        } else {
                            num_calcium_val2 = Double.parseDouble(S2);
                        }
                    }
                    // The arguments are reversed so the order is descending. With o1 at 12.5 and
                    // o2 at 30 the result is positive, so the 30 item comes first.
                    return Double.compare(num_calcium_val2,num_calcium_val1 );
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return subFoodItemList;
    }

}
