/*
 * Exercises the nutrition tab against the app's bundled food database. It covers the category list
 * and its list/grid toggle, the four tabs that order a category's foods, the nutrient values
 * scaled to the chosen quantity, and the favourites kept in the database. Helpers go from the main
 * screen to a category, a tab, a food or the favourites list. names() lays a RecyclerView out on a
 * tall canvas so its rows exist as children. favouriteRows reads the favourites table directly, so
 * the tests can check what the screens wrote.
 */
package com.lannera.mybodymass.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.ui.OpenAnyFragmentActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.activity.FoodDetailsActivity;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.activity.SubFoodTabActivity;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NutritionTest {

    /**
     * Food names as the rows show them, used to check the order on each tab.
     */
    private static final String MOZZARELLA = "Cheese, mozzarella, whole milk";
    private static final String CREAM = "Cream, fluid, heavy whipping";
    private static final String EGG = "Egg, whole, raw, fresh";
    private static final String MILK = "Milk, whole, 3.25% milkfat";

    @Before
    public void setUp() throws Exception {
        // Static state of the app outlives one test's application: start each test as a fresh process would.
        ConstantData.selectedNutritionList = ConstantData.NutritionListNormal;
        // Providers start after the static list is reset, so the run begins from the normal list.
        AppRun.startProviders();
    }

    /** From the launcher to the main screen, then to its nutrition tab. */
    private static MainActivity openNutritionTab() throws Exception {
        MainActivity main = AppRun.laterStart();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_nutrition);
        // Lets the tab switch and its fragment settle before the test reads views.
        AppRun.idle(1);
        return main;
    }

    /** The texts of the rows' R.id.name views of a list, in order. */
    private static List<String> names(RecyclerView list) {
        // A RecyclerView creates children only for the area it is laid out in. A canvas 1080 wide
        // and 20000 tall is measured exactly so rows further down also become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            // Food rows in the favourites list use food_name instead of name, so both ids are
            // tried, and a child with neither id is skipped.
            if (name == null) {
                name = list.getChildAt(i).findViewById(R.id.food_name);
            }
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /**
     * Calls names() only for its layout pass, so the wanted row exists as a child.
     */
    private static View rowNamed(RecyclerView list, String name) {
        names(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tv = row.findViewById(R.id.name);
            if (tv != null && tv.getText().toString().equals(name)) {
                // Returns the row_layout inside the matching row, the view that takes the click.
                return row.findViewById(R.id.row_layout);
            }
        }
        // The message lists the names that were found, to help read a failure.
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** Taps the category at a position of the nutrition tab. */
    private static SubFoodTabActivity openCategory(MainActivity main, int position) throws Exception {
        RecyclerView categories = main.findViewById(R.id.recyclerView_fc);
        names(categories);
        // Lays the list out first, so the position can be used directly as a child index and the
        // crd_item card clicked.
        categories.getChildAt(position).findViewById(R.id.crd_item).performClick();
        return (SubFoodTabActivity) AppRun.follow();
    }

    private static SubFoodTabActivity openDairy(MainActivity main) throws Exception {
        return openCategory(main, 0);
    }

    private static RecyclerView shownTab(SubFoodTabActivity tabs, int index) {
        ((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(index).select();
        AppRun.idle(1);
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so the
        // selected page's fragment is looked up by that tag.
        Fragment page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        return page.getView().findViewById(R.id.recyclerView_item);
    }

    private static FoodDetailsActivity openFood(SubFoodTabActivity tabs, String name) throws Exception {
        // Foods are always opened from the first tab.
        rowNamed(shownTab(tabs, 0), name).performClick();
        return (FoodDetailsActivity) AppRun.follow();
    }

    private static List<String> favouriteRows() throws Exception {
        DBAdapter db = new DBAdapter(AppRun.app()).open();
        List<String> out = new ArrayList<>();
        // Rows are ordered by NDB_No so the list compares the same way whatever order they were
        // inserted in. Each entry reads NDB_No:IS_FAV.
        Cursor c = db.execQuery("SELECT NDB_No, IS_FAV FROM Favorites_Final_items ORDER BY NDB_No", null);
        while (c.moveToNext()) {
            out.add(c.getString(0) + ":" + c.getInt(1));
        }
        c.close();
        return out;
    }

    @Test
    public void nutritionTabListsTheCategoriesAsListOrGrid() throws Exception {
        MainActivity main = openNutritionTab();
        RecyclerView categories = main.findViewById(R.id.recyclerView_fc);
        // 25 categories, of which the first two are checked by name.
        assertEquals(25, categories.getAdapter().getItemCount());
        List<String> shown = names(categories);
        assertEquals("Dairy and Egg Products", shown.get(0));
        assertEquals("Spices and Herbs", shown.get(1));
        assertTrue(categories.getLayoutManager() instanceof LinearLayoutManager);

        View toggle = main.findViewById(R.id.ivChangeOrientation);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The toggle swaps to a two-span staggered grid and back to a linear list.
        AppRun.click(main, R.id.ivChangeOrientation);
        assertTrue(categories.getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertEquals(2, ((StaggeredGridLayoutManager) categories.getLayoutManager()).getSpanCount());
        AppRun.click(main, R.id.ivChangeOrientation);
        assertTrue(categories.getLayoutManager() instanceof LinearLayoutManager);

        // Back on the home tab the toggle goes away.
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_home);
        AppRun.idle(1);
        // The toggle is shown only on the nutrition tab.
        assertEquals(View.GONE, toggle.getVisibility());
    }

    @Test
    public void aCategorysFoodsComeInFourOrdersOnTheFourTabs() throws Exception {
        SubFoodTabActivity tabs = openDairy(openNutritionTab());
        assertEquals("Dairy and Egg Products", AppRun.text(tabs, R.id.tvTitle));
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(4, tabLayout.getTabCount());
        // Four tabs, the last labelled Calories. Each gives its own order of the same foods.
        assertEquals("Calories", tabLayout.getTabAt(3).getText().toString());

        // The same four foods in four orders show that each tab sorts the category differently,
        // with none of them repeating another tab's order.
        assertEquals(Arrays.asList(MOZZARELLA, CREAM, EGG, MILK), names(shownTab(tabs, 0)));
        assertEquals(Arrays.asList(MOZZARELLA, EGG, MILK, CREAM), names(shownTab(tabs, 1)));
        assertEquals(Arrays.asList(MOZZARELLA, MILK, CREAM, EGG), names(shownTab(tabs, 2)));
        assertEquals(Arrays.asList(CREAM, MOZZARELLA, EGG, MILK), names(shownTab(tabs, 3)));
    }

    @Test
    public void aFoodShowsItsNutrientsPer100gPerServingAndPerChosenGrams() throws Exception {
        FoodDetailsActivity food = openFood(openDairy(openNutritionTab()), MOZZARELLA);
        assertEquals(MOZZARELLA, AppRun.text(food, R.id.item_name_tv));

        Spinner qty = food.findViewById(R.id.qty_spnnr);
        // The quantity spinner has three choices: 100 g, 1 oz, and a custom weight.
        assertEquals(3, qty.getCount());
        assertEquals("22.17 g", AppRun.text(food, R.id.tv_protein_value));
        assertEquals("505 mg", AppRun.text(food, R.id.tv_calcium_value));
        // A nutrient the database leaves empty reads as 0.
        assertEquals("0 IU", AppRun.text(food, R.id.tv_vit_d_value));

        qty.setSelection(1); // 1 oz - 28.35 g
        AppRun.idle(1);
        // Values scale by grams / 100. At 28.35 g: protein 22.17 × 0.2835 = 6.285, calcium 505 ×
        // 0.2835 = 143.1675, shown as 143.167.
        assertEquals("6.285 g", AppRun.text(food, R.id.tv_protein_value));
        assertEquals("143.167 mg", AppRun.text(food, R.id.tv_calcium_value));
        // 85.05 kcal at 28.35 g means 300 kcal per 100 g.
        assertEquals("85.05 kcal", AppRun.text(food, R.id.tv_enrgy_value));

        qty.setSelection(2); // custom weight
        AppRun.idle(1);
        assertEquals(View.VISIBLE, food.findViewById(R.id.qnttty_layout).getVisibility());
        ((SeekBar) food.findViewById(R.id.skbar)).setProgress(250);
        AppRun.idle(1);
        // The seek bar's progress is the gram count: 250 g gives factor 2.5, protein 22.17 × 2.5 =
        // 55.425 and calcium 505 × 2.5 = 1262.5.
        assertEquals("250", AppRun.text(food, R.id.qty_tv_gm));
        assertEquals("55.425 g", AppRun.text(food, R.id.tv_protein_value));
        assertEquals("1262.5 mg", AppRun.text(food, R.id.tv_calcium_value));
        // The empty vitamin D value reads "0" per 100 g, but once scaled it is formatted as a
        // decimal, "0.0".
        assertEquals("0.0 IU", AppRun.text(food, R.id.tv_vit_d_value));
    }

    @Test
    public void favouritesAddedFromTheFoodScreenAreListedAndOneCanBeRemoved() throws Exception {
        MainActivity main = openNutritionTab();
        // On the nutrition tab this button opens the favourites screen. With none stored, the
        // description is shown and the list is hidden.
        AppRun.click(main, R.id.imgInfo);
        OpenAnyFragmentActivity none = (OpenAnyFragmentActivity) AppRun.follow();
        assertEquals(View.VISIBLE, none.findViewById(R.id.fav_discriptin).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.recyclerView_favorite_list).getVisibility());
        none.finish();

        SubFoodTabActivity tabs = openDairy(main);
        FoodDetailsActivity egg = openFood(tabs, EGG);
        // On the food screen the same button id is the heart, and a click marks the food as
        // favourite.
        AppRun.click(egg, R.id.imgInfo);
        egg.finish();
        FoodDetailsActivity milk = openFood(tabs, MILK);
        AppRun.click(milk, R.id.imgInfo);
        milk.finish();
        tabs.finish();
        // Two foods hearted give two rows, each with IS_FAV 1.
        assertEquals(Arrays.asList("1077:1", "1123:1"), favouriteRows());

        AppRun.click(main, R.id.imgInfo);
        OpenAnyFragmentActivity favourites = (OpenAnyFragmentActivity) AppRun.follow();
        RecyclerView list = favourites.findViewById(R.id.recyclerView_favorite_list);
        // Favourites are listed in the order the table query gives, which here matches the
        // hearting order.
        assertEquals(Arrays.asList(EGG, MILK), names(list));

        // A favourite opens its food, whose heart now removes it.
        rowNamed(list, EGG).performClick();
        FoodDetailsActivity again = (FoodDetailsActivity) AppRun.follow();
        assertEquals(EGG, AppRun.text(again, R.id.item_name_tv));
        // A second heart click on a favourite removes its row from the table rather than setting
        // IS_FAV to 0.
        AppRun.click(again, R.id.imgInfo);
        again.finish();
        assertEquals(Arrays.asList("1077:1"), favouriteRows());

        AppRun.click(main, R.id.imgInfo);
        favourites = (OpenAnyFragmentActivity) AppRun.follow();
        assertEquals(Arrays.asList(MILK), names(favourites.findViewById(R.id.recyclerView_favorite_list)));
    }

    @Test
    public void theLastCategoriesPastTheStepsOfAHundredOpenTheirOwnFoods() throws Exception {
        MainActivity main = openNutritionTab();
        String[][] expected = {
                {"Snacks", "Snacks, popcorn, air-popped"},
                {"American Indian/Alaska Native Foods", "Agave, raw (Southwest)"},
                {"Restaurant Foods", "Restaurant, Chinese, fried rice"}};
        for (int i = 0; i < expected.length; i++) {
            // Positions 22 to 24 are the last three of the 25 categories. Each must open its own
            // foods.
            SubFoodTabActivity tabs = openCategory(main, 22 + i);
            List<String> foods = names(shownTab(tabs, 0));
            assertEquals(expected[i][0], AppRun.text(tabs, R.id.tvTitle));
            assertEquals(expected[i][1], foods.get(0));
            // At least three foods are expected in each of these categories.
            assertTrue(foods.size() >= 3);
            tabs.finish();
        }
    }
}
