/*
 * Shows one food category's sub-items ordered by protein, highest first, using the same layout and
 * adapter as the name-sorted list. onCreateView only inflates the layout. onViewCreated sets up
 * the RecyclerView, reads the "ActivityTag" and "foodId" intent extras and loads items through the
 * database adapter in ConstantData. It then orders them with sort_food_protein and binds them
 * behind a blank SubFoodItem at index 0.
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

public class ProteinFragment extends Fragment {

    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private String activity_tag = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sorteddemo,container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_item);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Replaces the shared adapter with a new one each time the view is created, so other
        // screens reading ConstantData.dbAdapter_nutritio afterwards use this instance.
        ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());

        if (ConstantData.dbAdapter_nutritio == null)
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());

           activity_tag = getActivity().getIntent().getStringExtra("ActivityTag");
            // Only this tag loads data; the extra must be present, since equals is called on it.
            if (activity_tag.equals("MainFoodCategoryActivity")) {

                String id = getActivity().getIntent().getStringExtra("foodId");
                try {
                    // On IOException the list stays as it was, empty on first load, and the sort
                    // below runs on nothing.
                    ConstantData.dbAdapter_nutritio.open();
                    subFoodItemList = ConstantData.dbAdapter_nutritio.getAllsubItemsById(id);
                    Log.e("List", subFoodItemList.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // A protein value that is null or not a number aborts the sort; the catch only
                    // prints it and no adapter is set.
                    subFoodItemList = sort_food_protein(subFoodItemList);
                    ArrayList<SubFoodItem> subDummyList = new ArrayList<>();
                    subDummyList.add(0,new SubFoodItem());
                    subDummyList.addAll(subFoodItemList);
                    recyclerView.setAdapter(new SortedFoodSubItemAdapter(getActivity(), subDummyList, activity_tag));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

    }

    /**
     * Sorts the given list in place and returns that same list. Each protein string is read as a
     * double, with a comma taken as the decimal point: "12,5" splits into "12" and "5" and becomes
     * 12.5.
     */
    private ArrayList<SubFoodItem> sort_food_protein(ArrayList<SubFoodItem> foodList) {
        Collections.sort(foodList, (s1, s2) -> {
            double calkS1, calkS2;
            String s1k = s1.getPROTEIN();
            Log.e("S1@@@@@", s1k);

            // Only the first two comma-separated parts are kept, so "1,2,3" is read as 1.2.
            if (s1k.contains(",")) {
                String[] split = s1k.split(",");
                s1k = split[0] + "." + split[1];
                calkS1 = Double.parseDouble(s1k);

            } else
                calkS1 = Double.parseDouble(s1k);


            String s2k = s2.getPROTEIN();
            if (s2k.contains(",")) {
                String[] split = s2k.split(",");
                s2k = split[0] + "." + split[1];
                calkS2 = Double.parseDouble(s2k);

            } else
                calkS2 = Double.parseDouble(s2k);

            // Swapping the arguments reverses the order: with s1 at 12.5 and s2 at 3.1,
            // compare(3.1, 12.5) is negative, so s1 comes first.
            return Double.compare(calkS2, calkS1);

        });
        return foodList;
    }
}
