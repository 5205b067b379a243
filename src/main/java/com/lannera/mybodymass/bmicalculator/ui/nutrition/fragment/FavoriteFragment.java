/*
 * Shows the user's favorite foods, or a description text when there are none, with a banner ad
 * underneath. onCreateView sets up the list and banner, and onStart reloads the data each time the
 * fragment starts. Loading reads every row of Favorites_Final_items, then looks up the full
 * SubFoodItem for each NDB_No through the shared ConstantData.dbAdapter_nutritio. The fragment
 * also clears the options menu while it is shown.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter.FavoriteAlltemAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.FavItem;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.io.IOException;
import java.util.ArrayList;

public class FavoriteFragment extends Fragment {

    /**
     * Set in onCreateView, which runs before onStart, so it exists when loadFavoriteItem uses it.
     */
    private RecyclerView recyclerView_favorite_list;
    /**
     * Message shown in place of the list when there are no favorites.
     */
    private TextView fav_discriptin;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Removes the menu items already added, so no action bar menu items are shown while this
        // fragment's menu is built.
        menu.clear();
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.favorite_fragment_layout, container, false);
        recyclerView_favorite_list = (RecyclerView) root.findViewById(R.id.recyclerView_favorite_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView_favorite_list.setLayoutManager(layoutManager);
        fav_discriptin = (TextView) root.findViewById(R.id.fav_discriptin);
        banner_admob(root);
        return root;
    }

    /**
     * Builds the list in two passes: first it collects every row of the favorites table, then it
     * does one item lookup per stored NDB_No, keeping the table's row order.
     */
    private void loadFavoriteItem() throws IOException {

        ArrayList<FavItem> favItems = new ArrayList<>();
        FavItem favItem;
        ArrayList<SubFoodItem> fav_sub_Item = new ArrayList<>();

        try {
            ConstantData.dbAdapter_nutritio.open();
            // Reads all columns, and the loop below fetches them by name: NDB_No, FC_ID, IS_FAV,
            // IS_DELETE and Time_Stamp.
            Cursor c = ConstantData.dbAdapter_nutritio.execQuery("SELECT * FROM Favorites_Final_items", null);
            while (c.moveToNext()) {
                favItem = new FavItem();
                favItem.setFavorites_NDB_No(c.getString(c.getColumnIndex("NDB_No")));
                favItem.setFavorites_FC_ID(c.getString(c.getColumnIndex("FC_ID")));
                favItem.setIS_FAV(c.getInt(c.getColumnIndex("IS_FAV")));
                favItem.setIS_DEl(c.getInt(c.getColumnIndex("IS_DELETE")));
                favItem.setTime_Stamp(c.getString(c.getColumnIndex("Time_Stamp")));
                Log.e("favItem NDB_No ", "" + favItem.getFavorites_NDB_No());
                favItems.add(favItem);
            }
            c.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        int favSize = favItems.size();
            for(int i=0;i<favItems.size();i++) {
                FavItem favItem2 = favItems.get(i);
                // Each lookup uses the handle opened above and adds one SubFoodItem per favorite.
                fav_sub_Item.add(ConstantData.dbAdapter_nutritio.getAllsubItemsByNBDO(favItem2.getFavorites_NDB_No()));
            }

                try{
                    // Shows either the list or the description text, never both.
                    if (fav_sub_Item.size() > 0) {
                        fav_discriptin.setVisibility(View.GONE);
                        FavoriteAlltemAdapter favoriteAlltemAdapter = new FavoriteAlltemAdapter(getActivity(), fav_sub_Item);
                        recyclerView_favorite_list.setAdapter(favoriteAlltemAdapter);
                        recyclerView_favorite_list.setVisibility(View.VISIBLE);
                    } else {
                        fav_discriptin.setVisibility(View.VISIBLE);
                        recyclerView_favorite_list.setVisibility(View.GONE);
                    }
                }

                catch (Exception e) {
                    e.printStackTrace();
                }
    }

    private void banner_admob(View root) {
        try {
            // When ads are removed, the banner container is hidden instead of loaded.
            if (ConstantData.adRemoveFlag) {
                LinearLayoutCompat layout = (LinearLayoutCompat) root.findViewById(R.id.adView);
                layout.setVisibility(View.GONE);
            } else {
                LinearLayoutCompat layout = (LinearLayoutCompat) root.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(),layout,"high");
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        try {
            // Runs on every start, so returning to this screen replaces the shared handle and
            // reloads the favorites, picking up changes made on other screens.
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
            loadFavoriteItem();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
