/*
 * Lists the food items referenced by the Favorites_Final_items table, or a description text when
 * there are none. onCreateView builds the RecyclerView and the ad banner. onStart runs each time
 * the fragment becomes visible; it installs a fresh DBAdapter in the shared
 * ConstantData.dbAdapter_nutritio and reloads the list. Loading reads every row of the table, then
 * looks up each row's food item by its NDB_No with one call per row, and shows either the list or
 * the empty-state text. onResume sets the host activity's shared title view.
 */
package com.lannera.mybodymass.bmicalculator.NtritionFragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.DataBasePackege.DBAdapter;
import com.lannera.mybodymass.bmicalculator.Model.FavItem;
import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.NutritionAdapter.FavoriteAlltemAdapter;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;

import java.io.IOException;
import java.util.ArrayList;

public class FavoriteFragment extends Fragment {
    private TextView fav_discriptin;
    private RecyclerView recyclerView_favorite_list;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes items already placed in it, such as the one Home inflates, so
        // this screen shows no options-menu entries.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view=inflater.inflate(R.layout.favorite_fragment_layout,container,false);
        recyclerView_favorite_list=(RecyclerView)view.findViewById(R.id.recyclerView_favorite_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView_favorite_list.setLayoutManager(manager);
        fav_discriptin=(TextView)view.findViewById(R.id.fav_discriptin);
        banner_admob(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // tvTitle is a static view on Navigation_Activity, so setting it on every resume restores
        // this screen's title when it returns to the foreground.
        Navigation_Activity.tvTitle.setText(getString(R.string.str_nutrition_favorite));
    }


    /**
     * Builds one FavItem per table row and then maps each to its SubFoodItem via
     * getAllsubItemsByNBDO. If open or the query throws IOException, no rows are collected and the
     * empty-state text is shown. Uses fav_discriptin and recyclerView_favorite_list, so
     * onCreateView must have run first.
     */
    private void loadFavoriteItem() throws IOException {
        ArrayList<FavItem> arrayListsize= new ArrayList<>();
        int categorySize = 0;
        try {
            String query="SELECT * FROM Favorites_Final_items";
            ConstantData.dbAdapter_nutritio.open();
            Cursor cursor = ConstantData.dbAdapter_nutritio.execQuery(query, null);
            while (cursor.moveToNext()){
              FavItem favItem=new FavItem();
                favItem.setFavorites_NDB_No(cursor.getString(cursor.getColumnIndex("NDB_No")));
                favItem.setFavorites_FC_ID(cursor.getString(cursor.getColumnIndex("FC_ID")));
                favItem.setIS_FAV(cursor.getInt(cursor.getColumnIndex("IS_FAV")));
                favItem.setIS_DEl(cursor.getInt(cursor.getColumnIndex("IS_DELETE")));
                favItem.setTime_Stamp(cursor.getString(cursor.getColumnIndex("Time_Stamp")));
                Log.e("favItem NDB_No ",""+favItem.getFavorites_NDB_No());
                arrayListsize.add(favItem);
            }
            // The cursor is closed before the per-favorite lookups, which run as separate calls.
            cursor.close();

        }catch (IOException e){
            e.printStackTrace();
        }
        categorySize = arrayListsize.size();
        ArrayList<SubFoodItem> subFoodItemList=new ArrayList<>();
        ArrayList<SubFoodItem> subFoodItemArrayList=new ArrayList<>();
        for (int i = 0; i <arrayListsize.size() ; i++) {
          FavItem favItem1=new FavItem();
            favItem1=arrayListsize.get(i);
            SubFoodItem subFoodItem=new SubFoodItem();
            subFoodItemList.add( ConstantData.dbAdapter_nutritio.getAllsubItemsByNBDO(favItem1.getFavorites_NDB_No()));

        }
        try{
            // With at least one item the description is hidden and the list shown; with none the
            // reverse. Exactly one of the two is visible.
            if (subFoodItemList.size()>0){
                fav_discriptin.setVisibility(View.GONE);

                FavoriteAlltemAdapter favoriteItemAdapter = new FavoriteAlltemAdapter(getActivity(), subFoodItemList);
                recyclerView_favorite_list.setAdapter(favoriteItemAdapter);
                recyclerView_favorite_list.setVisibility(View.VISIBLE);
            }else {
                fav_discriptin.setVisibility(View.VISIBLE);
                recyclerView_favorite_list.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void banner_admob(View view) {
        try {
            // adRemoveFlag hides the ad container; otherwise a banner is loaded into it. Any
            // exception is only logged, so view creation continues.
            if (ConstantData.adRemoveFlag) {
                LinearLayout adView = view.findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
            } else {
                LinearLayout adView = view.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(), adView);
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            // A new adapter is made on every start, so each reload uses an instance tied to the
            // current activity.
            ConstantData.dbAdapter_nutritio=new DBAdapter(getActivity());
            loadFavoriteItem();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assumes the host is an AppCompatActivity; any other host makes the cast throw
     * ClassCastException.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
}
