/*
 * Hosts four nutrition list fragments in a ViewPager with matching tabs titled Name, Protein,
 * Calcium and Calories, under a custom header with a back button. onCreate first writes a new
 * preference helper and the ad-removal flag into ConstantData's static fields. It then builds the
 * header, the status bar colour and the pager, and finally binds the TabLayout so the tab labels
 * come from the adapter's page titles. Fragments can change the header text through
 * setActionBarTitle, which depends on manageHeader having already run.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment.CalciumFragment;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment.CaloryFragment;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment.NameWiseSortedNutritionFragment;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.fragment.ProteinFragment;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the food list in tabs sorted by name, protein, calcium and calories.
 */
public class SubFoodTabActivity extends AppCompatActivity {

    /**
     * Assigned in manageHeader and null until then, so setActionBarTitle only works once onCreate
     * has built the header.
     */
    private TextView tvHeaderTitle;
    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // ConstantData fields are static, so the helper and flag stored here replace whatever
        // another screen stored there and are what other code reads afterwards.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(this);
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        /***********************************************SET ACTION BAR *****************************************************************/
        manageHeader();

        //set status bar color
        AppConstant.Companion.setStatusBar(SubFoodTabActivity.this);

        // Setting the adapter before setupWithViewPager lets the TabLayout build its tabs straight
        // from the adapter's count and titles.
        setupViewPager(viewPager);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Shows the back arrow, which calls onBackPressed, and keeps the title view so its text can be
     * changed later.
     */
    private void manageHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        tvHeaderTitle = findViewById(R.id.tvTitle);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.new_back_arrow);
        imgBack.setOnClickListener(view -> onBackPressed());
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment always fills together, so
     * index i in one matches index i in the other; getCount follows the fragment list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


    /**
     * Fragments are added in tab order: position 0 is Name, 1 Protein, 2 Calcium and 3 Calories.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());


        adapter.addFragment(new NameWiseSortedNutritionFragment(), "Name");
        adapter.addFragment(new ProteinFragment(), "Protein");
        adapter.addFragment(new CalciumFragment(), "Calcium");
        adapter.addFragment(new CaloryFragment(), "Calories");
        viewPager.setAdapter(adapter);
    }


    /**
     * Hides the ad container when the stored ad-removal flag is true, otherwise asks AppAdmob to
     * load a banner into it; any exception is logged and the screen carries on without the banner.
     */
    private void banner_admob() {

        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayoutCompat ad_view_ll_tab = findViewById(R.id.adView);
                ad_view_ll_tab.setVisibility(View.GONE);
            } else {

                LinearLayoutCompat ad_view_ll_tab = findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(SubFoodTabActivity.this, ad_view_ll_tab, "high");
            }
        } catch (Exception err) {
            Log.e("banner_admob ", " " + err);
        }
    }
    /**
     * Replaces the header text, which needs tvHeaderTitle to have been assigned by manageHeader.
     */
    public void setActionBarTitle(String title) {
        tvHeaderTitle.setText(title);
    }
}
