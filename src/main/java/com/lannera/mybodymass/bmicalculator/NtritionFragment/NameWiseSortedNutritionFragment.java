/*
 * Shows the food items of one category sorted alphabetically by description, ignoring case. All of
 * it runs in onCreateView, which reads the launching intent. Only when the ActivityTag extra
 * equals "MainFoodCategoryActivity" does it load the items through the shared
 * ConstantData.dbAdapter_nutritio. It then sorts them and passes them to SortedFoodSubItemAdapter
 * behind a blank first entry.
 */
package com.lannera.mybodymass.bmicalculator.NtritionFragment;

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

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.DataBasePackege.DBAdapter;
import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.NutritionAdapter.SortedFoodSubItemAdapter;
import com.lannera.mybodymass.bmicalculator.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NameWiseSortedNutritionFragment extends Fragment {
    ProgressBar progressBar;
    RecyclerView recyclerView_item;
    LinearLayoutManager layoutManager;
    SortedFoodSubItemAdapter adapter;
    private String activity_tag="";
    ArrayList<SubFoodItem> subFoodItemList=new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview=inflater.inflate(R.layout.sorteddemo,container,false);
        progressBar =(ProgressBar)rootview.findViewById(R.id.progressBar);
        recyclerView_item=(RecyclerView)rootview.findViewById(R.id.recyclerView_item);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView_item.setLayoutManager(layoutManager);


        // Reuses an existing shared adapter and creates one only when none is set.
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio=new DBAdapter(getActivity());
        }
        activity_tag=getActivity().getIntent().getStringExtra("ActivityTag");
        if (activity_tag.equals("MainFoodCategoryActivity")){
            String category_id=getActivity().getIntent().getStringExtra("foodId");
            try {
                // On IOException the list keeps its earlier contents, empty on first load, and the
                // sort still runs.
                ConstantData.dbAdapter_nutritio.open();
                subFoodItemList=ConstantData.dbAdapter_nutritio.getAllsubItemsById(category_id);
                Log.e("List",subFoodItemList.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                Collections.sort(subFoodItemList, new Comparator<SubFoodItem>() {
                    @Override
                    public int compare(SubFoodItem lhs, SubFoodItem rhs) {
                        // Lower-casing both sides puts "apple" before "Banana". A plain compareTo
                        // would put "Banana" first, because uppercase letters sort below lowercase
                        // ones.
                        return lhs.getITEM_DESC().toLowerCase().compareTo(rhs.getITEM_DESC().toLowerCase());
                    }});
                ArrayList<SubFoodItem> subFoodItemArrayList=new ArrayList<>();
                // Position 0 holds a blank SubFoodItem ahead of the sorted rows.
                subFoodItemArrayList.add(0,new SubFoodItem());
                subFoodItemArrayList.addAll(subFoodItemList);
                adapter=new SortedFoodSubItemAdapter(getActivity(),subFoodItemArrayList,activity_tag);
                recyclerView_item.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rootview;
    }
}
