/*
 * Shows the main food categories from the database, with their icons, and lets the user switch
 * between a one-column list and a two-column staggered grid. onCreateView inflates the layout and
 * installs a new DBAdapter in the shared ConstantData.dbAdapter_nutritio. It then applies the
 * layout for viewList and loads the banner. Finally it binds all main food items to
 * MainFoodCategoryRecycleredAdapter together with ConstantData.cat_icons_array. onResume takes
 * over the host activity's static title and toolbar icon and wires the icon to toggle viewList.
 */
package com.lannera.mybodymass.bmicalculator.NtritionFragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.DataBasePackege.DBAdapter;
import com.lannera.mybodymass.bmicalculator.Model.MainFoodItem;
import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.NutritionAdapter.MainFoodCategoryRecycleredAdapter;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.navigationView.Navigation_Activity;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;

import java.io.IOException;
import java.util.ArrayList;

public class Home extends Fragment {
    public ArrayList<MainFoodItem> mainFoodItemList = new ArrayList<>();
    private RecyclerView recyclerView_fc;
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private ArrayList<SubFoodItem> subFoodFavoriteItemList = new ArrayList<>();
    /**
     * Layout mode: 1 is the two-column grid and any other value is the linear list. It starts at
     * 2, the list.
     */
    private int viewList = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        // Replaces whatever the menu held with menu_item_favorite.
        inflater.inflate(R.menu.menu_item_favorite, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = null;
        // Inflation, adapter creation, layout and banner share one catch; a failure is printed and
        // the method goes on to load data.
        try {
            rootView = inflater.inflate(R.layout.main_food_category_layout, container,
                    false);

            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
            recyclerView_fc = (RecyclerView) rootView.findViewById(R.id.recyclerView_fc);
            changeOrientation(viewList);
            banner_admob(rootView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());
        }
        try {
            // If open or the query throws IOException, mainFoodItemList keeps its earlier contents
            // and the adapter is built from them.
            ConstantData.dbAdapter_nutritio.open();
            mainFoodItemList = ConstantData.dbAdapter_nutritio.getAllMainFoodItems();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MainFoodCategoryRecycleredAdapter foodCategoryRecycleredAdapter = new MainFoodCategoryRecycleredAdapter(getActivity(), mainFoodItemList, ConstantData.cat_icons_array);
        recyclerView_fc.setAdapter(foodCategoryRecycleredAdapter);
        return rootView;
    }

    /**
     * Applies the layout manager for the given mode. Grid mode uses two vertical spans with
     * GAP_HANDLING_NONE and pads every side by tablet_margin_padding_2. It turns off clipping so
     * items draw into the padding while scrolling. The decoration it adds leaves getItemOffsets
     * empty, so it adds no spacing.
     */
    private void changeOrientation(int viewList) {
        if (viewList == 1) {
            StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            sgm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView_fc.setLayoutManager(sgm);
            int space = getResources().getDimensionPixelSize(R.dimen.tablet_margin_padding_2);
            recyclerView_fc.setPadding(space, space, space, space);
            recyclerView_fc.setClipToPadding(false);
            recyclerView_fc.setClipChildren(false);
            recyclerView_fc.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) { /*do nothing*/ }
            });
        } else {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerView_fc.setLayoutManager(llm);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvTitle and icon_menu_item are static views on Navigation_Activity, so each resume
        // reclaims them for this screen.
        Navigation_Activity.tvTitle.setText(getString(R.string.nutrition_data));
        Navigation_Activity.icon_menu_item.setVisibility(View.VISIBLE);
        // The icon shows the layout a tap switches to: the list icon while in grid mode, and the
        // grid icon while in list mode.
        if (viewList == 1) {
            Navigation_Activity.icon_menu_item.setImageResource(R.mipmap.icon_list_lyt);
        } else {
            Navigation_Activity.icon_menu_item.setImageResource(R.mipmap.icon_grid_lyt);
        }

        // Each resume installs a new listener on the shared icon, replacing any earlier one. A tap
        // flips viewList between 1 and 2, swaps the icon and reapplies the layout. For example,
        // going from 2 to 1 shows the list icon and switches to the grid.
        Navigation_Activity.icon_menu_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewList == 1) {
                    viewList = 2;
                    Navigation_Activity.icon_menu_item.setImageResource(R.mipmap.icon_grid_lyt);
                    changeOrientation(viewList);
                } else {
                    viewList = 1;
                    Navigation_Activity.icon_menu_item.setImageResource(R.mipmap.icon_list_lyt);
                    changeOrientation(viewList);
                }

            }
        });
    }

    private void banner_admob(View view) {
        try {
            // adRemoveFlag hides the ad container; otherwise a banner is loaded into it. Errors
            // are only logged, so onCreateView still returns its view.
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

    /**
     * Requires an AppCompatActivity host for the cast to succeed.
     */
    public ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }
}
