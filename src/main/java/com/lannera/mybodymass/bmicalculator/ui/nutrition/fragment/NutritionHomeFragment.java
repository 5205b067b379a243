/*
 * Builds the nutrition home screen: a list of main food categories read from the database adapter
 * shared in ConstantData, plus a banner ad unless ads are turned off. onAttach keeps the host as
 * MainActivity so onCreateView can set its header title, and onCreate enables the options menu.
 * onCreateView inflates the layout, picks the layout manager through changeOrientation and loads
 * the banner. It then opens the database, reads all main food items and binds them to
 * MainFoodCategoryRecycleredAdapter together with ConstantData's category icon array.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.adapter.MainFoodCategoryRecycleredAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.MainFoodItem;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import java.io.IOException;
import java.util.ArrayList;

public class NutritionHomeFragment extends Fragment {

    private RecyclerView recyclerView_fc;
    public ArrayList<MainFoodItem> mainFoodItemList = new ArrayList<>();
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private ArrayList<SubFoodItem> subFoodFavoriteItemList = new ArrayList<>();
    private int viewList = 2; //1 for staggered grid, otherwise list
    private MainActivity mainActivity;

    public NutritionHomeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added by the host or other fragments, so only the favourites
        // menu remains.
        menu.clear();
        inflater.inflate(R.menu.menu_item_favorite, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = null;
        // Inflation, view lookup, header and banner share one try, so a failure in any of them is
        // only printed and the rest of that block is skipped.
        try {
            view = inflater.inflate(R.layout.main_food_category_layout, container, false);
            // This creates the shared database adapter only when none exists, as other screens do.
            if (ConstantData.dbAdapter_nutritio == null)
                ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());

            recyclerView_fc = (RecyclerView) view.findViewById(R.id.recyclerView_fc);
            mainActivity.setHeaderView(getString(R.string.title_nutrition));
            changeOrientation(viewList);
            banner_admob(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs again outside the try so the adapter exists even if the block above failed before
        // creating it.
        if (ConstantData.dbAdapter_nutritio == null)
            ConstantData.dbAdapter_nutritio = new DBAdapter(getActivity());

        //using database convert it into ArrayList (mainFoodItemList)----------------------------------------
        try {
            // open must run before the query; on IOException mainFoodItemList keeps its empty
            // initial list and the screen shows no categories.
            ConstantData.dbAdapter_nutritio.open();
            mainFoodItemList = ConstantData.dbAdapter_nutritio.getAllMainFoodItems();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Adapter class object------------------------------------------------------------
        MainFoodCategoryRecycleredAdapter adapter = new MainFoodCategoryRecycleredAdapter(getActivity(), mainFoodItemList, ConstantData.cat_icons_array);
        recyclerView_fc.setAdapter(adapter);

        return view;
    }

    /**
     * Value 1 gives a two-column vertical staggered grid with even padding; any other value gives
     * a plain linear list. Each call with 1 adds one more item decoration to the RecyclerView.
     */
    public void changeOrientation(int viewList) {
        if (viewList == 1) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE stops the manager from shifting items to close gaps between the
            // two columns.
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView_fc.setLayoutManager(layoutManager);

            int itemMargin = getResources().getDimensionPixelSize(R.dimen.tablet_margin_padding_2);
            recyclerView_fc.setPadding(itemMargin, itemMargin, itemMargin, itemMargin);
            // With clipping off, items draw and scroll into the padding instead of being cut at
            // its edge.
            recyclerView_fc.setClipToPadding(false);
            recyclerView_fc.setClipChildren(false);

            // The decoration leaves outRect untouched, so it adds no spacing around items.
            recyclerView_fc.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                }
            });
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView_fc.setLayoutManager(linearLayoutManager);
        }
    }

    ///Banner ad
    private void banner_admob(View view) {
        // When ConstantData.adRemoveFlag is set the ad container is hidden; otherwise AppAdmob
        // loads a banner into it with the "high" argument. Any exception here is logged under the
        // "banner_admob " tag.
        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayoutCompat adContainer = view.findViewById(R.id.adView);
                adContainer.setVisibility(View.GONE);
            } else {
                LinearLayoutCompat adContainer = view.findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(getActivity(), adContainer, "high");
            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }
    }
}
