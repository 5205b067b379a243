/*
 * Hosts four nutrition list tabs (by name, protein, calcium and calories) in a ViewPager linked to
 * a TabLayout, under a header with a back arrow and a banner area. onCreate first reads the
 * ad-removal flag from shared preferences into ConstantData, which banner_admob then checks. After
 * that it builds the header, sets the status bar and fills the pager. ProteinFragment, one of the
 * tabs, reads its "ActivityTag" and "foodId" extras from this activity's intent, so the extras
 * given to this activity decide what that tab loads.
 */
package com.lannera.mybodymass.bmicalculator.NutritionActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.NtritionFragment.CalciumFragment;
import com.lannera.mybodymass.bmicalculator.NtritionFragment.CaloryFragment;
import com.lannera.mybodymass.bmicalculator.NtritionFragment.NameWiseSortedNutritionFragment;
import com.lannera.mybodymass.bmicalculator.NtritionFragment.ProteinFragment;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SubFoodTabActivity extends AppCompatActivity {

    private ArrayList<SubFoodItem> subFoodItemList = new ArrayList<>();
    private TextView tvHeaderTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(this);
        // Must run before banner_admob, which reads ConstantData.adRemoveFlag to choose between
        // hiding and loading the banner.
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        banner_admob();

        manageHeader();
        setStatusbarColor("white");
        // The pager needs its adapter before setupWithViewPager so the tabs are created from the
        // adapter's page titles.
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Also stores tvHeaderTitle, which setActionBarTitle needs; that method only works after this
     * has run in onCreate.
     */
    private void manageHeader() {

        ImageView icBack = (ImageView) findViewById(R.id.drawer_ic);
        tvHeaderTitle = (TextView) findViewById(R.id.tvTitle);

        icBack.setImageResource(R.mipmap.icon_back_arrow);

        // The back arrow behaves like the system back button.
        icBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Sets the status bar color: "white" uses dark status bar icons, anything else the primary color.
     *
     * @param statusTag
     */
    private void setStatusbarColor(String statusTag) {
        try {
            Window window = getWindow();
            // Clearing the translucent flag and drawing system bar backgrounds let
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (statusTag.equals("white")) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                // Clears only the light-status-bar bit and keeps any other system UI flags,
                // whereas the white branch replaces the whole visibility value with that single
                // bit.
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Page order follows the addFragment calls: Name at 0, Protein at 1, Calcium at 2, Calories at
     * 3.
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
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so index i of
     * each describes the same page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return (mFragmentList.get(position));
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
     * Hides the ad container when ads were removed, or else asks AppAdmob to load a banner into
     * it. Any exception, such as from a missing container view, is logged instead of ending
     * onCreate.
     */
    private void banner_admob() {
        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayout adContainer = findViewById(R.id.adView);
                adContainer.setVisibility(View.GONE);
            } else {
                LinearLayout mAdContainer = findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(SubFoodTabActivity.this, mAdContainer);
            }
        } catch (Exception ee) {
            Log.e("banner_admob ", " " + ee);
        }
    }

    /**
     * Sets the text of the header TextView found in manageHeader.
     */
    public void setActionBarTitle(String title) {
        tvHeaderTitle.setText(title);
    }
}
