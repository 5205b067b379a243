/*
 * Shows the per-100 g nutrient table for one food item received as JSON in the intent, and
 * rescales it to a chosen portion weight. onCreate parses the item into subFoodItemDetails and
 * reads its NDB id into str_getNBDO_NO. manageHeader then uses that id with the shared
 * ConstantData.dbAdapter_nutritio to show and toggle a favorites row, and setUpForSpinner builds
 * the portion choices. A spinner row or a slider move routes through SettingNutritionsForTextView
 * or Setting_Nutritions_For_TextView_for_custome_qntyty, which normalise each raw string with
 * checkForSpecialCahar and, for portions, scale it by grams / 100 with a calculateQuantity helper.
 * The adapter and id must exist before manageHeader runs, and the item must be parsed before the
 * spinner is set up.
 */
package com.lannera.mybodymass.bmicalculator.NutritionActivity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lannera.mybodymass.bmicalculator.Data.ConstantData;
import com.lannera.mybodymass.bmicalculator.DataBasePackege.DBAdapter;
import com.lannera.mybodymass.bmicalculator.Model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements View.OnClickListener itself so every nutrient row and icon can share one onClick
 * switch keyed on the view id, instead of a listener object per view.
 */
public class FoodDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Mirrors whether a favorites row exists for str_getNBDO_NO; it is seeded from the database in
     * manageHeader and flipped on each tap of the heart icon, and it decides whether the next tap
     * deletes or inserts.
     */
    private boolean is_records_exist = false;
    /**
     * One value view per nutrient; both fill methods write every one of them, so a new nutrient
     * needs a field here, a lookup in onCreate and a line in each fill method.
     */
    private TextView item_name_tv, tv_water_value, tv_enrgy_value, tv_protein_value, tv_lipid_fat_value, tv_crbhdrt_value, tv_fiber_value;
    private TextView tv_sugar_value, tv_calcium_value, tv_iron_value, tv_magnasium_value, tv_phoshphorush_value, tv_potassium_value;
    private TextView tv_sodium_value, tv_zinc_value, tv_vitc_value, tv_thiamin_value, tv_riboflavin_value, tv_niacin_value;
    private TextView tv_vit_b_6_value, tv_folate_def_value, tv_vit_b_12_value, tv_vit_a_rae_value, tv_vit_a_iu_value, tv_vit_e_alpha_value;
    private TextView tv_vit_d_d2_d3_value, tv_vit_d_value, tv_vit_k_value, tv_FA_TS_value, tv_FA_TM_value, tv_FA_TP_value, tv_cholesterol_value;
    private TextView tv_copper_value, tv_manganese_value, tv_selenium_value, tv_ash_value;
    /**
     * The parsed item, read by both fill methods, the spinner setup, the spinner listeners and the
     * favorite insert; it is set once in onCreate and never replaced.
     */
    private SubFoodItem subFoodItemDetails;
    /**
     * NDB id of the item, used as the key for the favorites lookup and delete; it keeps this empty
     * default when the intent carries no parsable item.
     */
    private String str_getNBDO_NO = "";
    private Spinner qty_spnnr;
    /**
     * Spinner rows built by setUpForSpinner; the final size of 2, 3 or 4 selects which
     * position-to-weight mapping the spinner listener uses.
     */
    private ArrayList<String> qty_list = new ArrayList<>();
    private LinearLayout qnttty_layout;
    private TextView qty_tv_gm;
    private TextView tv_panto_acid_k;
    /**
     * Intent extra compared in onBackPressed; a missing extra leaves it null, which the
     * constant-first equals call there tolerates.
     */
    private String activity_tag = "";
    private TextView tv_vit_folate_total_value,tv_choline_total_value;
    private TextView tv_retinol_value,tv_carotene_beta_value,tv_carotene_alpha_value,tv_lycopene_value,tv_Lutein_zeaxvalue,tv_cryptoxanthin_beta_value;
    private TextView tv_Folate_food_value,tv_folic_acid_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a screen-view analytics event every time onCreate runs, before any view work.
        FBAnalytics.onFirebaseEventLog(FoodDetailsActivity.this, "ntr_item_details_screen");

        // Layout inflation and status bar styling are wrapped so an error is logged instead of
        // thrown; every findViewById below depends on this layout having been set.
        try {
            setContentView(R.layout.food_in_detail_layout);
            setStatusbarColor("white");
        }catch (Exception e){
            e.printStackTrace();
            Log.e("@@@@@@@@@ERRRR:", e.toString());
        }

        // The adapter is a static shared with other screens; it is created here only when nothing
        // earlier has done so, and it must exist before manageHeader queries it below.
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(FoodDetailsActivity.this);
        }

        LinearLayout water_ll, enrgy_ll, protein_ll, lipid_fat_ll, crbhdrt_ll, fiber_ll, sugar_ll, ash_ll, calcium_ll, iron_ll;
        LinearLayout magnasium_ll, phoshphorush_ll, potassium_ll, sodium_ll, zinc_ll, copper_ll, manganese_ll, selenium_ll, vitc_ll, thiamin_ll;
        LinearLayout riboflavin_ll, niacin_ll, vit_b_6_ll, folate_def_ll, vit_b_12_ll, vit_a_rae_ll, vit_a_iu_ll, vit_e_alpha_ll, vit_d_d2_d3_ll;
        LinearLayout vit_d_ll, vit_k_ll,panto_acid_k_ll;
        LinearLayout FA_TS_ll, FA_TM_ll, FA_TP_ll, cholesterol_ll;
        LinearLayout vit_folate_total_ll,cholin_toatl_ll, retinol_ll,carotene_beta_ll,carotene_alpha_ll,lycopene_ll;
        LinearLayout Lutein_zeax_ll,cryptoxanthin_beta_ll,Folate_food_ll,vit_folic_acid_ll;

        ImageView imv_nutdetails_water, imv_nutdetails_enrgy, imv_nutdetails_protein, imv_nutdetails_lpfat, imv_nutdetails_crb;
        ImageView imv_fiber, imv_sugar, imv_ash, imv_calcium, imv_iron, imv_magnasium, imv_phoshphorush, imv_potassium, imv_sodium;
        ImageView imv_zinc, imv_copper, imv_manganese, imv_selenium, imv_vitc, imv_thiamin, imv_riboflavin, imv_niacin, imv_vit_b_6;
        ImageView imv_folate_def, imv_vit_b_12, imv_vit_a_rae, imv_vit_a_iu, imv_vit_e_alpha, imv_vit_d_d2_d3, imv_vit_d, imv_vit_k;
        ImageView imv_FA_TS, imv_FA_TM, imv_FA_TP, imv_cholesterol,imv_panto_acid;
        ImageView imv_folate_total,imv_choline_total,imv_retinol,imv_carotene_beta,imv_carotene_alpha,imv_lycopene,imv_Lutein_zeax,imv_cryptoxanthin_beta;
        ImageView imv_folic_acid,imv_Folate_food;


        // Each nutrient has a row layout and an icon; both are registered with this activity as
        // click listener further down, and onClick maps the pair to the same page name. The
        // monounsaturated-fat row uses the id FA_TM_k_ll, which onClick matches under that name.
        water_ll = (LinearLayout) findViewById(R.id.water_ll);
        enrgy_ll = (LinearLayout) findViewById(R.id.enrgy_ll);
        protein_ll = (LinearLayout) findViewById(R.id.protein_ll);
        lipid_fat_ll = (LinearLayout) findViewById(R.id.lipid_fat_ll);
        crbhdrt_ll = (LinearLayout) findViewById(R.id.crbhdrt_ll);
        fiber_ll = (LinearLayout) findViewById(R.id.fiber_ll);
        sugar_ll = (LinearLayout) findViewById(R.id.sugar_ll);
        ash_ll = (LinearLayout) findViewById(R.id.ash_ll);
        calcium_ll = (LinearLayout) findViewById(R.id.calcium_ll);
        iron_ll = (LinearLayout) findViewById(R.id.iron_ll);
        magnasium_ll = (LinearLayout) findViewById(R.id.magnasium_ll);
        phoshphorush_ll = (LinearLayout) findViewById(R.id.phoshphorush_ll);
        potassium_ll = (LinearLayout) findViewById(R.id.potassium_ll);
        sodium_ll = (LinearLayout) findViewById(R.id.sodium_ll);
        zinc_ll = (LinearLayout) findViewById(R.id.zinc_ll);
        copper_ll = (LinearLayout) findViewById(R.id.copper_ll);
        manganese_ll = (LinearLayout) findViewById(R.id.manganese_ll);
        selenium_ll = (LinearLayout) findViewById(R.id.selenium_ll);
        vitc_ll = (LinearLayout) findViewById(R.id.vitc_ll);
        thiamin_ll = (LinearLayout) findViewById(R.id.thiamin_ll);
        riboflavin_ll = (LinearLayout) findViewById(R.id.riboflavin_ll);
        niacin_ll = (LinearLayout) findViewById(R.id.niacin_ll);
        vit_b_6_ll = (LinearLayout) findViewById(R.id.vit_b_6_ll);
        folate_def_ll = (LinearLayout) findViewById(R.id.folate_def_ll);
        vit_b_12_ll = (LinearLayout) findViewById(R.id.vit_b_12_ll);
        vit_a_rae_ll = (LinearLayout) findViewById(R.id.vit_a_rae_ll);
        vit_a_iu_ll = (LinearLayout) findViewById(R.id.vit_a_iu_ll);
        vit_e_alpha_ll = (LinearLayout) findViewById(R.id.vit_e_alpha_ll);
        vit_d_d2_d3_ll = (LinearLayout) findViewById(R.id.vit_d_d2_d3_ll);
        vit_d_ll = (LinearLayout) findViewById(R.id.vit_d_ll);
        vit_k_ll = (LinearLayout) findViewById(R.id.vit_k_ll);
        panto_acid_k_ll = (LinearLayout) findViewById(R.id.panto_acid_k_ll);
        vit_folate_total_ll = (LinearLayout) findViewById(R.id.folate_total_ll);
        cholin_toatl_ll = (LinearLayout) findViewById(R.id.choline_total_ll);
        retinol_ll = (LinearLayout) findViewById(R.id.retinol_ll);
        carotene_beta_ll = (LinearLayout) findViewById(R.id.carotene_beta_ll);
        carotene_alpha_ll = (LinearLayout) findViewById(R.id.carotene_alpha_ll);
        lycopene_ll = (LinearLayout) findViewById(R.id.lycopene_ll);
        Lutein_zeax_ll = (LinearLayout) findViewById(R.id.Lutein_zeax_ll);
        cryptoxanthin_beta_ll = (LinearLayout) findViewById(R.id.cryptoxanthin_beta_ll);
        Folate_food_ll = (LinearLayout) findViewById(R.id.Folate_food_ll);
        vit_folic_acid_ll = (LinearLayout) findViewById(R.id.vit_folic_acid_ll);
        FA_TP_ll = (LinearLayout) findViewById(R.id.FA_TP_ll);
        FA_TS_ll = (LinearLayout) findViewById(R.id.FA_TS_ll);
        FA_TM_ll = (LinearLayout) findViewById(R.id.FA_TM_k_ll);
        cholesterol_ll = (LinearLayout) findViewById(R.id.cholesterol_ll);

        // The spinner picks the portion; qnttty_layout holds the custom-weight controls shown only
        // for the last spinner row, and qty_tv_gm holds the custom gram count that the spinner
        // listeners parse.
        qty_spnnr = (Spinner) findViewById(R.id.qty_spnnr);
        qnttty_layout = (LinearLayout) findViewById(R.id.qnttty_layout);
        // Slider for the custom weight; its progress value is taken directly as the gram count.
        final SeekBar skbar = (SeekBar) findViewById(R.id.skbar);
        qty_tv_gm = (TextView) findViewById(R.id.qty_tv_gm);

        item_name_tv = (TextView) findViewById(R.id.item_name_tv);
        tv_water_value = (TextView) findViewById(R.id.tv_water_value);
        tv_enrgy_value = (TextView) findViewById(R.id.tv_enrgy_value);
        tv_protein_value = (TextView) findViewById(R.id.tv_protein_value);
        tv_lipid_fat_value = (TextView) findViewById(R.id.tv_lipid_fat_value);
        tv_crbhdrt_value = (TextView) findViewById(R.id.tv_crbhdrt_value);
        tv_fiber_value = (TextView) findViewById(R.id.tv_fiber_value);
        tv_sugar_value = (TextView) findViewById(R.id.tv_sugar_value);
        tv_ash_value = (TextView) findViewById(R.id.tv_ash_value);
        tv_calcium_value = (TextView) findViewById(R.id.tv_calcium_value);
        tv_iron_value = (TextView) findViewById(R.id.tv_iron_value);
        tv_magnasium_value = (TextView) findViewById(R.id.tv_magnasium_value);
        tv_phoshphorush_value = (TextView) findViewById(R.id.tv_phoshphorush_value);
        tv_potassium_value = (TextView) findViewById(R.id.tv_potassium_value);
        tv_sodium_value = (TextView) findViewById(R.id.tv_sodium_value);
        tv_zinc_value = (TextView) findViewById(R.id.tv_zinc_value);
        tv_copper_value = (TextView) findViewById(R.id.tv_copper_value);
        tv_manganese_value = (TextView) findViewById(R.id.tv_manganese_value);
        tv_selenium_value = (TextView) findViewById(R.id.tv_selenium_value);
        tv_vitc_value = (TextView) findViewById(R.id.tv_vitc_value);
        tv_thiamin_value = (TextView) findViewById(R.id.tv_thiamin_value);
        tv_riboflavin_value = (TextView) findViewById(R.id.tv_riboflavin_value);
        tv_niacin_value = (TextView) findViewById(R.id.tv_niacin_value);
        tv_vit_b_6_value = (TextView) findViewById(R.id.tv_vit_b_6_value);
        tv_folate_def_value = (TextView) findViewById(R.id.tv_folate_def_value);
        tv_vit_b_12_value = (TextView) findViewById(R.id.tv_vit_b_12_value);
        tv_vit_a_rae_value = (TextView) findViewById(R.id.tv_vit_a_rae_value);
        tv_vit_a_iu_value = (TextView) findViewById(R.id.tv_vit_a_iu_value);
        tv_vit_e_alpha_value = (TextView) findViewById(R.id.tv_vit_e_alpha_value);
        tv_vit_d_d2_d3_value = (TextView) findViewById(R.id.tv_vit_d_d2_d3_value);
        tv_vit_d_value = (TextView) findViewById(R.id.tv_vit_d_value);
        tv_vit_k_value = (TextView) findViewById(R.id.tv_vit_k_value);
        tv_FA_TS_value = (TextView) findViewById(R.id.tv_FA_TS_value);
        tv_FA_TM_value = (TextView) findViewById(R.id.tv_FA_TM_value);
        tv_FA_TP_value = (TextView) findViewById(R.id.tv_FA_TP_value);
        tv_cholesterol_value = (TextView) findViewById(R.id.tv_cholesterol_value);
        tv_panto_acid_k = (TextView) findViewById(R.id.tv_panto_acid_value);
        tv_vit_folate_total_value = (TextView) findViewById(R.id.tv_vit_folate_total_value);
        tv_choline_total_value = (TextView) findViewById(R.id.tv_choline_total_value);
        tv_retinol_value = (TextView) findViewById(R.id.tv_retinol_value);
        tv_carotene_beta_value = (TextView) findViewById(R.id.tv_carotene_beta_value);
        tv_carotene_alpha_value = (TextView) findViewById(R.id.tv_carotene_alpha_value);
        tv_lycopene_value = (TextView) findViewById(R.id.tv_lycopene_value);
        tv_Lutein_zeaxvalue = (TextView) findViewById(R.id.tv_Lutein_zeaxvalue);
        tv_cryptoxanthin_beta_value = (TextView) findViewById(R.id.tv_cryptoxanthin_beta_value);
        tv_Folate_food_value = (TextView) findViewById(R.id.tv_Folate_food_value);
        tv_folic_acid_value = (TextView) findViewById(R.id.tv_folic_acid_value);

        imv_nutdetails_water = (ImageView) findViewById(R.id.imv_nutdetails_water);
        imv_nutdetails_enrgy = (ImageView) findViewById(R.id.imv_nutdetails_enrgy);
        imv_nutdetails_protein = (ImageView) findViewById(R.id.imv_nutdetails_protein);
        imv_nutdetails_lpfat = (ImageView) findViewById(R.id.imv_nutdetails_lpfat);
        imv_nutdetails_crb = (ImageView) findViewById(R.id.imv_nutdetails_crb);
        imv_fiber = (ImageView) findViewById(R.id.imv_fiber);
        imv_sugar = (ImageView) findViewById(R.id.imv_sugar_);
        imv_ash = (ImageView) findViewById(R.id.imv_ash);
        imv_calcium = (ImageView) findViewById(R.id.imv_calcium);
        imv_iron = (ImageView) findViewById(R.id.imv_iron);
        imv_magnasium = (ImageView) findViewById(R.id.imv_magnasium);
        imv_phoshphorush = (ImageView) findViewById(R.id.imv_phoshphorush);
        imv_potassium = (ImageView) findViewById(R.id.imv_potassium);
        imv_sodium = (ImageView) findViewById(R.id.imv_sodium);
        imv_zinc = (ImageView) findViewById(R.id.imv_zinc);
        imv_copper = (ImageView) findViewById(R.id.imv_copper);
        imv_manganese = (ImageView) findViewById(R.id.imv_manganese);
        imv_selenium = (ImageView) findViewById(R.id.imv_selenium);
        imv_vitc = (ImageView) findViewById(R.id.imv_vitc);
        imv_thiamin = (ImageView) findViewById(R.id.imv_thiamin);
        imv_riboflavin = (ImageView) findViewById(R.id.imv_riboflavin);
        imv_niacin = (ImageView) findViewById(R.id.imv_niacin);
        imv_vit_b_6 = (ImageView) findViewById(R.id.imv_vit_b_6);
        imv_folate_def = (ImageView) findViewById(R.id.imv_folate_def);
        imv_vit_b_12 = (ImageView) findViewById(R.id.imv_vit_b_12);
        imv_vit_a_rae = (ImageView) findViewById(R.id.imv_vit_a_rae);
        imv_vit_a_iu = (ImageView) findViewById(R.id.imv_vit_a_iu);
        imv_vit_e_alpha = (ImageView) findViewById(R.id.imv_vit_e_alpha);
        imv_vit_d_d2_d3 = (ImageView) findViewById(R.id.imv_vit_d_d2_d3);
        imv_vit_d = (ImageView) findViewById(R.id.imv_vit_d);
        imv_vit_k = (ImageView) findViewById(R.id.imv_vit_k);
        imv_panto_acid = (ImageView) findViewById(R.id.imv_panto_acid);
        imv_folate_total = (ImageView) findViewById(R.id.imv_folate_total);
        imv_choline_total = (ImageView) findViewById(R.id.imv_choline_total);
        imv_retinol = (ImageView) findViewById(R.id.imv_retinol);
        imv_carotene_beta = (ImageView) findViewById(R.id.imv_carotene_beta);
        imv_carotene_alpha = (ImageView) findViewById(R.id.imv_carotene_alpha);
        imv_lycopene = (ImageView) findViewById(R.id.imv_lycopene);
        imv_Lutein_zeax = (ImageView) findViewById(R.id.imv_Lutein_zeax);
        imv_cryptoxanthin_beta = (ImageView) findViewById(R.id.imv_cryptoxanthin_beta);
        imv_Folate_food = (ImageView) findViewById(R.id.imv_Folate_food);
        imv_folic_acid = (ImageView) findViewById(R.id.imv_folic_acid);
        imv_FA_TS = (ImageView) findViewById(R.id.imv_FA_TS);
        imv_FA_TM = (ImageView) findViewById(R.id.imv_FA_TM);
        imv_FA_TP = (ImageView) findViewById(R.id.imv_FA_TP);
        imv_cholesterol = (ImageView) findViewById(R.id.imv_cholesterol);

        // Tints only the progress drawable with the theme colour; SRC_ATOP keeps the drawable's
        // shape and alpha while replacing its colour.
        skbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorForTheme), PorterDuff.Mode.SRC_ATOP);

        // The item arrives as a JSON string under "itemlist"; a missing extra makes the parse
        // below yield null.
        String str_subItemList = getIntent().getStringExtra("itemlist");
        // Read here and kept only for the back handling; no other method uses it.
        activity_tag = getIntent().getStringExtra("FAV_FLAG_FOR_FAVORITE_FRAGMENT");

        // Type token of the single SubFoodItem class, so Gson builds one object, not a collection.
        Type listType = new TypeToken<SubFoodItem>() {
        }.getType();
        // Gson returns null for null or empty JSON, which the null check below handles for the id
        // lookup.
        SubFoodItem subItemList = new Gson().fromJson(str_subItemList, listType);
        subFoodItemDetails = subItemList;

        // Only a non-null item sets the id; otherwise str_getNBDO_NO keeps its empty default.
        if (subItemList != null) {
            str_getNBDO_NO = subFoodItemDetails.getNBDO_NO();
            Log.e("str_getNBDO_NO ", str_getNBDO_NO);
        }
        // Order matters: manageHeader needs the id read above and the adapter created earlier, and
        // setUpForSpinner reads subFoodItemDetails fields directly, so both must come after the
        // parse.
        manageHeader();
        banner_admob();
        // setUpForSpinner also installs the spinner listener; onCreate fills no values itself, so
        // the first values shown come from that listener when the spinner reports its initial
        // row-0 selection.
        setUpForSpinner();
        //Call the setOnSeekBarChangeListener method to assign listener to a seek bar
        skbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Fires on every progress step and recomputes the whole table each time, whichever
            // spinner row is current.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes the progress into qty_tv_gm so the spinner listeners, which parse that
                // text for the custom-weight row, see the same gram count later.
                qty_tv_gm.setText("" + progress);
                // Parses the text just written back to a double. Example: progress 250 with
                // protein "10" per 100 g shows 25.0 g.
                Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(qty_tv_gm.getText().toString()));
            }

            // Start and stop of tracking need no work because every step is already handled in
            // onProgressChanged.
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Icons and row layouts alike route to the single onClick below, so tapping either part of
        // a row opens the same page.
        imv_nutdetails_water.setOnClickListener(FoodDetailsActivity.this);
        imv_nutdetails_enrgy.setOnClickListener(FoodDetailsActivity.this);
        imv_nutdetails_protein.setOnClickListener(FoodDetailsActivity.this);
        imv_nutdetails_lpfat.setOnClickListener(FoodDetailsActivity.this);
        imv_nutdetails_crb.setOnClickListener(FoodDetailsActivity.this);
        imv_fiber.setOnClickListener(FoodDetailsActivity.this);
        imv_sugar.setOnClickListener(FoodDetailsActivity.this);
        imv_ash.setOnClickListener(FoodDetailsActivity.this);
        imv_calcium.setOnClickListener(FoodDetailsActivity.this);
        imv_iron.setOnClickListener(FoodDetailsActivity.this);
        imv_magnasium.setOnClickListener(FoodDetailsActivity.this);
        imv_phoshphorush.setOnClickListener(FoodDetailsActivity.this);
        imv_potassium.setOnClickListener(FoodDetailsActivity.this);
        imv_sodium.setOnClickListener(FoodDetailsActivity.this);
        imv_zinc.setOnClickListener(FoodDetailsActivity.this);
        imv_copper.setOnClickListener(FoodDetailsActivity.this);
        imv_manganese.setOnClickListener(FoodDetailsActivity.this);
        imv_selenium.setOnClickListener(FoodDetailsActivity.this);
        imv_vitc.setOnClickListener(FoodDetailsActivity.this);
        imv_thiamin.setOnClickListener(FoodDetailsActivity.this);
        imv_riboflavin.setOnClickListener(FoodDetailsActivity.this);
        imv_niacin.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_b_6.setOnClickListener(FoodDetailsActivity.this);
        imv_folate_def.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_b_12.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_a_rae.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_a_iu.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_e_alpha.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_d_d2_d3.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_d.setOnClickListener(FoodDetailsActivity.this);
        imv_vit_k.setOnClickListener(FoodDetailsActivity.this);
        imv_panto_acid.setOnClickListener(FoodDetailsActivity.this);
        imv_folate_total.setOnClickListener(FoodDetailsActivity.this);
        imv_choline_total.setOnClickListener(FoodDetailsActivity.this);
        imv_retinol.setOnClickListener(FoodDetailsActivity.this);
        imv_carotene_beta.setOnClickListener(FoodDetailsActivity.this);
        imv_carotene_alpha.setOnClickListener(FoodDetailsActivity.this);
        imv_lycopene.setOnClickListener(FoodDetailsActivity.this);
        imv_Lutein_zeax.setOnClickListener(FoodDetailsActivity.this);
        imv_cryptoxanthin_beta.setOnClickListener(FoodDetailsActivity.this);
        imv_Folate_food.setOnClickListener(FoodDetailsActivity.this);
        imv_folic_acid.setOnClickListener(FoodDetailsActivity.this);
        imv_FA_TS.setOnClickListener(FoodDetailsActivity.this);
        imv_FA_TM.setOnClickListener(FoodDetailsActivity.this);
        imv_FA_TP.setOnClickListener(FoodDetailsActivity.this);
        imv_cholesterol.setOnClickListener(FoodDetailsActivity.this);

        water_ll.setOnClickListener(FoodDetailsActivity.this);
        enrgy_ll.setOnClickListener(FoodDetailsActivity.this);
        protein_ll.setOnClickListener(FoodDetailsActivity.this);
        lipid_fat_ll.setOnClickListener(FoodDetailsActivity.this);
        crbhdrt_ll.setOnClickListener(FoodDetailsActivity.this);
        fiber_ll.setOnClickListener(FoodDetailsActivity.this);
        sugar_ll.setOnClickListener(FoodDetailsActivity.this);
        ash_ll.setOnClickListener(FoodDetailsActivity.this);
        calcium_ll.setOnClickListener(FoodDetailsActivity.this);
        iron_ll.setOnClickListener(FoodDetailsActivity.this);
        magnasium_ll.setOnClickListener(FoodDetailsActivity.this);
        phoshphorush_ll.setOnClickListener(FoodDetailsActivity.this);
        potassium_ll.setOnClickListener(FoodDetailsActivity.this);
        sodium_ll.setOnClickListener(FoodDetailsActivity.this);
        zinc_ll.setOnClickListener(FoodDetailsActivity.this);
        copper_ll.setOnClickListener(FoodDetailsActivity.this);
        manganese_ll.setOnClickListener(FoodDetailsActivity.this);
        selenium_ll.setOnClickListener(FoodDetailsActivity.this);
        vitc_ll.setOnClickListener(FoodDetailsActivity.this);
        thiamin_ll.setOnClickListener(FoodDetailsActivity.this);
        riboflavin_ll.setOnClickListener(FoodDetailsActivity.this);
        niacin_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_b_6_ll.setOnClickListener(FoodDetailsActivity.this);
        folate_def_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_b_12_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_a_rae_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_a_iu_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_e_alpha_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_d_d2_d3_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_d_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_k_ll.setOnClickListener(FoodDetailsActivity.this);
        panto_acid_k_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_folate_total_ll.setOnClickListener(FoodDetailsActivity.this);
        cholin_toatl_ll.setOnClickListener(FoodDetailsActivity.this);
        retinol_ll.setOnClickListener(FoodDetailsActivity.this);
        carotene_beta_ll.setOnClickListener(FoodDetailsActivity.this);
        carotene_alpha_ll.setOnClickListener(FoodDetailsActivity.this);
        lycopene_ll.setOnClickListener(FoodDetailsActivity.this);
        Lutein_zeax_ll.setOnClickListener(FoodDetailsActivity.this);
        cryptoxanthin_beta_ll.setOnClickListener(FoodDetailsActivity.this);
        Folate_food_ll.setOnClickListener(FoodDetailsActivity.this);
        vit_folic_acid_ll.setOnClickListener(FoodDetailsActivity.this);
        FA_TP_ll.setOnClickListener(FoodDetailsActivity.this);
        FA_TS_ll.setOnClickListener(FoodDetailsActivity.this);
        FA_TM_ll.setOnClickListener(FoodDetailsActivity.this);
        cholesterol_ll.setOnClickListener(FoodDetailsActivity.this);
    }

    /**
     * Sets the status bar colour and icon contrast: "white" gives a white bar with the
     * light-status-bar flag so icons draw dark, any other value uses the primary colour with that
     * flag cleared. Any exception is printed and ignored.
     */
    private void setStatusbarColor(String colorType) {

        try {
            Window window = getWindow();
            // Translucency must be cleared and system bar background drawing enabled, otherwise
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (colorType.equals("white")){
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                // This call replaces the whole visibility flag set with the light-status-bar flag
                // alone.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }else{
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                View decorView = getWindow().getDecorView();
                int uiOptions = decorView.getSystemUiVisibility();
                // Only the light-status-bar bit is cleared here, so other visibility flags already
                // set on the decor view are kept.
                uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the custom header: back arrow, title and a heart icon whose fill reflects the
     * favorites table, then installs the click handlers for the arrow and the heart.
     */
    private void manageHeader() {
        ImageView drawerOpenAppIcon = (ImageView) findViewById(R.id.drawer_ic);
        TextView titleTxt = (TextView) findViewById(R.id.tvTitle);
        drawerOpenAppIcon.setImageResource(R.mipmap.icon_back_arrow);
        titleTxt.setText(getResources().getString(R.string.nutrition_data));

        final ImageView favorite_fill_unfill = (ImageView) findViewById(R.id.icon_menu_item);
        favorite_fill_unfill.setVisibility(View.VISIBLE);

        // Looks for a row in Favorites_Final_items whose NDB_No matches this item's id; the answer
        // seeds is_records_exist and chooses the filled or empty icon.
        if (ConstantData.dbAdapter_nutritio.is_record_exist(FoodDetailsActivity.this, "Favorites_Final_items", "NDB_No", str_getNBDO_NO)) {
            is_records_exist = true;
            favorite_fill_unfill.setImageResource(R.mipmap.fav_fill);
        } else {
            is_records_exist = false;
            favorite_fill_unfill.setImageResource(R.mipmap.fav);
        }
        // The black tint is reapplied after every icon change below as well, so the heart keeps
        // one colour in both states.
        favorite_fill_unfill.setColorFilter(ContextCompat.getColor(FoodDetailsActivity.this, R.color.black));

        // The back arrow runs the same path as the system back button, including the
        // favorite-screen finish check in onBackPressed.
        drawerOpenAppIcon.setOnClickListener(view -> onBackPressed());
        // Each tap alternates between deleting and inserting the favorites row, based on
        // is_records_exist.
        favorite_fill_unfill.setOnClickListener(view -> {
            try {
                // The flag is flipped before the database call and the icon is changed after it;
                // an IOException from either call is printed, and in that case the flag is already
                // flipped while the icon keeps its previous state.
                if (is_records_exist) {
                    is_records_exist = false;
                    DeleteFavoriteDetails();

                    favorite_fill_unfill.setImageResource(R.mipmap.fav);
                    favorite_fill_unfill.setColorFilter(ContextCompat.getColor(FoodDetailsActivity.this, R.color.black));
                } else {
                    is_records_exist = true;
                    // Inserts with IS_FAV 1 using the item's id and FC_ID; the icon is set filled
                    // whether or not the insert succeeded, since addFavoriteDetails only logs the
                    // result.
                    addFavoriteDetails(1);

                    favorite_fill_unfill.setImageResource(R.mipmap.fav_fill);
                    favorite_fill_unfill.setColorFilter(ContextCompat.getColor(FoodDetailsActivity.this, R.color.black));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows the stored per-100 g values unchanged apart from comma-to-dot conversion and an
     * empty-to-"0" default, each followed by its unit; it runs for spinner row 0.
     */
    private void SettingNutritionsForTextView(SubFoodItem subFoodItemList) {
        String itm_nme, water_value, enrgy_value, protien_value, lipid_fat_value, crbhdrt_value, fiber_value, sugar_value;
        String calcium_value, iron_value, magnasium_value, phoshphorush_value, potassium_value, sodium_value, zinc_value;
        String vitc_value, thiamin_value, riboflavin_value, niacin_value, vit_b_6_value, folate_def_value;
        String vit_b_12_value, vit_a_rae_value, vit_a_iu_value, vit_e_alpha_value, vit_d_d2_d3_value, vit_d_value, vit_k_value;

        // The item name is shown exactly as stored, with no conversion.
        itm_nme = subFoodItemList.getITEM_DESC();
        item_name_tv.setText(itm_nme);
        // Every raw value goes through checkForSpecialCahar, so "1,5" displays as "1.5" and an
        // empty field as "0".
        water_value = checkForSpecialCahar(subFoodItemList.getWATER());
        enrgy_value = checkForSpecialCahar(subFoodItemList.getENERG_Kcal());
        protien_value = checkForSpecialCahar(subFoodItemList.getPROTEIN());
        lipid_fat_value = checkForSpecialCahar(subFoodItemList.getLIPID_TOT());
        crbhdrt_value = checkForSpecialCahar(subFoodItemList.getCARBOHDRT());
        fiber_value = checkForSpecialCahar(subFoodItemList.getFIBER_TD());
        sugar_value = checkForSpecialCahar(subFoodItemList.getSUGAR_Tot());
        calcium_value = checkForSpecialCahar(subFoodItemList.getCALCIUM());
        iron_value = checkForSpecialCahar(subFoodItemList.getIRON());
        magnasium_value = checkForSpecialCahar(subFoodItemList.getMAGNACIUM());
        phoshphorush_value = checkForSpecialCahar(subFoodItemList.getPHOSPHORUSH());
        potassium_value = checkForSpecialCahar(subFoodItemList.getPOTASSIUM());
        sodium_value = checkForSpecialCahar(subFoodItemList.getSODIUM());
        zinc_value = checkForSpecialCahar(subFoodItemList.getZINC());
        vitc_value = checkForSpecialCahar(subFoodItemList.getVIT_C());
        thiamin_value = checkForSpecialCahar(subFoodItemList.getTHIAMIN());
        riboflavin_value = checkForSpecialCahar(subFoodItemList.getRBOFLAVINL());
        niacin_value = checkForSpecialCahar(subFoodItemList.getNIACIN());
        vit_b_6_value = checkForSpecialCahar(subFoodItemList.getVIT_B6());
        folate_def_value = checkForSpecialCahar(subFoodItemList.getFOLATE_DFE());
        vit_b_12_value = checkForSpecialCahar(subFoodItemList.getVIT_B12());
        vit_a_rae_value = checkForSpecialCahar(subFoodItemList.getVIT_A_RAE());
        vit_a_iu_value = checkForSpecialCahar(subFoodItemList.getVIT_A_IU());
        // The mg unit is added after the comma conversion, so this string already carries its
        // unit and the setText call below adds none.
        vit_e_alpha_value = checkForSpecialCahar(subFoodItemList.getVIT_E()) + " " + getString(R.string.str_mg_unit);
        vit_d_d2_d3_value = checkForSpecialCahar(subFoodItemList.getVIT_D_µg());
        vit_d_value = checkForSpecialCahar(subFoodItemList.getVIT_D_IU());
        vit_k_value = checkForSpecialCahar(subFoodItemList.getVIT_K());

        // Units are grams for macronutrients, the kcal string for energy and the mg string
        // resource for minerals and most vitamins; the µg and IU suffixes are literals rather than
        // resources.
        tv_water_value.setText(water_value + " " + getString(R.string.str_gram_unit));
        tv_enrgy_value.setText(enrgy_value + " " + getString(R.string.str_Kcal));
        tv_protein_value.setText(protien_value + " " + getString(R.string.str_gram_unit));
        tv_lipid_fat_value.setText(lipid_fat_value + " " + getString(R.string.str_gram_unit));
        tv_crbhdrt_value.setText(crbhdrt_value + " " + getString(R.string.str_gram_unit));
        tv_fiber_value.setText(fiber_value + " " + getString(R.string.str_gram_unit));
        tv_sugar_value.setText(sugar_value + " " + getString(R.string.str_gram_unit));
        tv_calcium_value.setText(calcium_value + " " + getString(R.string.str_mg_unit));
        tv_iron_value.setText(iron_value + " " + getString(R.string.str_mg_unit));
        tv_magnasium_value.setText(magnasium_value + " " + getString(R.string.str_mg_unit));
        tv_phoshphorush_value.setText(phoshphorush_value + " " + getString(R.string.str_mg_unit));
        tv_potassium_value.setText(potassium_value + " " + getString(R.string.str_mg_unit));
        tv_sodium_value.setText(sodium_value + " " + getString(R.string.str_mg_unit));
        tv_zinc_value.setText(zinc_value + " " + getString(R.string.str_mg_unit));
        tv_vitc_value.setText(vitc_value + " " + getString(R.string.str_mg_unit));
        tv_thiamin_value.setText(thiamin_value + " " + getString(R.string.str_mg_unit));
        tv_riboflavin_value.setText(riboflavin_value + " " + getString(R.string.str_mg_unit));
        tv_niacin_value.setText(niacin_value + " " + getString(R.string.str_mg_unit));
        tv_vit_b_6_value.setText(vit_b_6_value + " " + getString(R.string.str_mg_unit));
        // Folate, B12 and vitamin A RAE use the literal µg suffix, while vitamin A and vitamin D
        // also get IU rows.
        tv_folate_def_value.setText(folate_def_value + " µg");
        tv_vit_b_12_value.setText(vit_b_12_value + " µg");
        tv_vit_a_rae_value.setText(vit_a_rae_value + " µg");
        tv_vit_a_iu_value.setText(vit_a_iu_value + " IU");
        tv_vit_e_alpha_value.setText(vit_e_alpha_value);
        tv_vit_d_d2_d3_value.setText(vit_d_d2_d3_value + " µg");
        tv_vit_d_value.setText(vit_d_value + " IU");
        tv_vit_k_value.setText(vit_k_value + " µg");
        // The remaining nutrients are converted inline without a local variable; the text produced
        // follows the same value-plus-unit pattern.
        tv_FA_TS_value.setText(checkForSpecialCahar(subFoodItemList.getFA_SAT()) + " " + getString(R.string.str_gram_unit));
        tv_FA_TM_value.setText(checkForSpecialCahar(subFoodItemList.getFA_MONO()) + " " + getString(R.string.str_gram_unit));
        tv_FA_TP_value.setText(checkForSpecialCahar(subFoodItemList.getFA_POLY()) + " " + getString(R.string.str_gram_unit));
        tv_cholesterol_value.setText(checkForSpecialCahar(subFoodItemList.getCHOLESTRL()) + " " + getString(R.string.str_mg_unit));
        tv_panto_acid_k.setText(checkForSpecialCahar(subFoodItemList.getPANTO_ACID()) + " " + getString(R.string.str_mg_unit));
        tv_vit_folate_total_value.setText(checkForSpecialCahar(subFoodItemList.getFOLTE_TOT()) + " µg");
        tv_choline_total_value.setText(checkForSpecialCahar(subFoodItemList.getCHOLINE_TOT()) + " " + getString(R.string.str_mg_unit));
        tv_retinol_value.setText(checkForSpecialCahar(subFoodItemList.getRETINOL()) + " µg");
        tv_carotene_beta_value.setText(checkForSpecialCahar(subFoodItemList.getBETA_CAROT()) +" µg");
        tv_carotene_alpha_value.setText(checkForSpecialCahar(subFoodItemList.getALPHA_CAROT()) + " µg");
        tv_lycopene_value.setText(checkForSpecialCahar(subFoodItemList.getLYCOPENE()) +" µg");
        tv_Lutein_zeaxvalue.setText(checkForSpecialCahar(subFoodItemList.getLUT_ZEA()) + " µg");
        tv_cryptoxanthin_beta_value.setText(checkForSpecialCahar(subFoodItemList.getBETA_CRYPT()) + " µg");
        tv_Folate_food_value.setText(checkForSpecialCahar(subFoodItemList.getFOOD_FOLATE()) + " µg");
        tv_folic_acid_value.setText(checkForSpecialCahar(subFoodItemList.getFOLIC_ACID()) + " µg");
        tv_copper_value.setText(checkForSpecialCahar(subFoodItemList.getCOPPER()) + " " + getString(R.string.str_mg_unit));
        tv_manganese_value.setText(checkForSpecialCahar(subFoodItemList.getMANGNESE()) + " " + getString(R.string.str_mg_unit));
        tv_selenium_value.setText(checkForSpecialCahar(subFoodItemList.getSELENIUM()) + " µg");
        tv_ash_value.setText(checkForSpecialCahar(subFoodItemList.getASH()) + " " + getString(R.string.str_gram_unit));

    }

    /**
     * Shows every nutrient scaled to qnty grams from its per-100 g value, where qnty is a portion
     * weight from the spinner or the slider's gram count. Each raw string is normalised by
     * checkForSpecialCahar and then scaled by a helper chosen per unit; all helpers round to at
     * most three decimals and return double-style text such as "78.0".
     */
    private void Setting_Nutritions_For_TextView_for_custome_qntyty(SubFoodItem subFoodItemList,Double qnty) {
        item_name_tv.setText(subFoodItemList.getITEM_DESC());

        // Example: water "87,5" per 100 g becomes "87.5", and at qnty 200 calculateQuantity_g
        // gives 175.0 g.
        tv_water_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getWATER()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_enrgy_value.setText(calculateQuantity_kcal(checkForSpecialCahar(subFoodItemList.getENERG_Kcal()),qnty) + " " + getString(R.string.str_Kcal));
        tv_protein_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getPROTEIN()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_lipid_fat_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getLIPID_TOT()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_crbhdrt_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getCARBOHDRT()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_fiber_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getFIBER_TD()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_sugar_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getSUGAR_Tot()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_calcium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getCALCIUM()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_iron_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getIRON()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_magnasium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getMAGNACIUM()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_phoshphorush_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getPHOSPHORUSH()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_potassium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getPOTASSIUM()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_sodium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getSODIUM()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_zinc_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getZINC()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_vitc_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getVIT_C()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_thiamin_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getTHIAMIN()),qnty) + " " + getString(R.string.str_mg_unit));

        tv_riboflavin_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getRBOFLAVINL()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_niacin_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getNIACIN()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_vit_b_6_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getVIT_B6()),qnty) + " " + getString(R.string.str_mg_unit));
        // The µg helper divides by one million and multiplies back, so a value of "40" at qnty 25
        // still gives 10.0 µg.
        tv_folate_def_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getFOLATE_DFE()),qnty) + " µg");
        tv_vit_b_12_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getVIT_B12()),qnty) + " µg");
        tv_vit_a_rae_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getVIT_A_RAE()),qnty) + " µg");
        // IU values go through their own helper; "1000" at 20 g gives 200.0 IU.
        tv_vit_a_iu_value.setText(calculateQuantity_IU(checkForSpecialCahar(subFoodItemList.getVIT_A_IU()),qnty) + " IU");

        // Here the unit is appended after scaling, because the helper needs a bare number to
        // parse.
        tv_vit_e_alpha_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getVIT_E()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_vit_d_d2_d3_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getVIT_D_µg()),qnty) + " µg");
        tv_vit_d_value.setText(calculateQuantity_IU(checkForSpecialCahar(subFoodItemList.getVIT_D_IU()),qnty) + " IU");
        tv_vit_k_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getVIT_K()),qnty) + " µg");
        tv_FA_TS_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getFA_SAT()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_FA_TM_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getFA_MONO()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_FA_TP_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getFA_POLY()),qnty) + " " + getString(R.string.str_gram_unit));
        tv_cholesterol_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getCHOLESTRL()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_panto_acid_k.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getPANTO_ACID()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_vit_folate_total_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getFOLTE_TOT()),qnty) + " µg");
        tv_choline_total_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemList.getCHOLINE_TOT()),qnty) + " " + getString(R.string.str_mg_unit));

        tv_retinol_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getRETINOL()),qnty) + " µg");

        tv_carotene_beta_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getBETA_CAROT()),qnty) + " µg");
        tv_carotene_alpha_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getALPHA_CAROT()),qnty) + " µg");
        tv_lycopene_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getLYCOPENE()),qnty) + " µg");
        tv_Lutein_zeaxvalue.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getLUT_ZEA()),qnty) + " µg");
        tv_cryptoxanthin_beta_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getBETA_CRYPT()),qnty) + " µg");
        tv_Folate_food_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getFOOD_FOLATE()),qnty) + " µg");
        tv_folic_acid_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getFOLIC_ACID()),qnty) + " µg");

        // Copper and manganese pass through the gram helper; since every helper reduces to value ×
        // qnty / 100, the number equals what the mg helper would give, and the mg unit is appended
        // as in the per-100 g view.
        tv_copper_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getCOPPER()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_manganese_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getMANGNESE()),qnty) + " " + getString(R.string.str_mg_unit));
        tv_selenium_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemList.getSELENIUM()),qnty) + " µg");
        tv_ash_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemList.getASH()),qnty) + " " + getString(R.string.str_gram_unit));
    }

    /**
     * Normalises a raw value string into text Double.parseDouble accepts: a comma becomes the
     * decimal point and an empty string becomes "0"; any other text is returned as is. The
     * argument must not be null, since contains is called on it first.
     */
    public String checkForSpecialCahar(String string) {
        String value = string;

        // Splits on commas and joins the first two pieces with a dot, e.g. "2,35" becomes "2.35".
        if (value.contains(",")) {
            String[] splitValue = value.split(",");
            value = splitValue[0] + "." + splitValue[1];
        } else if (string.equals("")) {
            value = "0";
        } else {
            value = string;
        }
        return value;
    }

    /**
     * Scales a per-100 g amount to Qnty grams as value × Qnty / 100. Example: "52" at 150 g gives
     * 78.0.
     */
    public String calculateQuantity_g(String value,double Qnty){

        // The value must already be normalised by checkForSpecialCahar; a comma or empty string
        // would make parseDouble throw.
        double v1 = Double.parseDouble(value);
        double result = (v1 * Qnty)/100;

        // US symbols force a '.' decimal separator so Double.valueOf can parse the formatted text
        // back whatever the device locale; "#.###" keeps at most three decimals and drops trailing
        // zeros, e.g. 0.33333 becomes "0.333".
        DecimalFormat f = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        // Parsing back to double and then String.valueOf puts the result in Java's double text
        // form, so a whole number shows as "36.0" rather than "36".
        Double x = Double.valueOf(f.format(result));
        double finalValue = x.doubleValue();
        return String.valueOf(finalValue);
    }

    /**
     * Divides by 1000 and multiplies back after scaling, so the result equals value × Qnty / 100
     * apart from floating-point noise, which the rounding removes. Example: calcium "120" at 30 g
     * gives 0.036 × 1000, about 36, shown as 36.0.
     */
    public String calculateQuantity_mg(String value,double Qnty){
        double v1 = Double.parseDouble(value);
        v1 = v1 / 1000;
        double result = (v1 * Qnty)/100;
        result = result * 1000;

        DecimalFormat f = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        Double x = Double.valueOf(f.format(result));
        double finalValue = x.doubleValue();
        return String.valueOf(finalValue);
    }

    /**
     * Same pattern with a factor of one million; the factor cancels, leaving value × Qnty / 100
     * rounded to three decimals, e.g. "40" at 25 g gives 10.0.
     */
    public String calculateQuantity_µg(String value,double Qnty){
        double v1 = Double.parseDouble(value);
        v1 = v1 / 1000000;
        double result = (v1 * Qnty)/100;
        result = result * 1000000;

        DecimalFormat f = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        Double x = Double.valueOf(f.format(result));
        double finalValue = x.doubleValue();
        return String.valueOf(finalValue);
    }

    /**
     * Energy is divided by the constant, scaled by Qnty / 100 and multiplied by the same constant,
     * so the constant cancels; "52" at 150 g gives 78.0 after rounding.
     */
    public String calculateQuantity_kcal(String value,double Qnty){
        double kcalValue = Double.parseDouble(value);

        double result = (kcalValue / 7.716179176470715) * Qnty;
        result = result / 100;
        double finalResult = result * 7.716179176470715;

        DecimalFormat f = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        Double x = Double.valueOf(f.format(finalResult));
        double finalValue = x.doubleValue();
        return String.valueOf(finalValue);
    }

    /**
     * The factor 944000 is applied and removed again, so the result is value × Qnty / 100 rounded
     * to three decimals; "1000" at 20 g gives 200.0.
     */
    public String calculateQuantity_IU(String value,double Qnty){
        double v1 = Double.parseDouble(value);
        v1 = v1 / 944000;
        double result = (v1 * Qnty)/100;
        result = result * 944000;

        DecimalFormat f = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        Double x = Double.valueOf(f.format(result));
        double finalValue = x.doubleValue();
        return String.valueOf(finalValue);
    }

    /**
     * Open website
     */

    @Override
    public void onClick(View view) {
        // The row layout and icon of one nutrient share a page name, and several nutrients share a
        // page too, such as both vitamin A rows and both vitamin D rows; ids not listed fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.water_ll:
                nutri_website("Water");
                break;
            case R.id.imv_nutdetails_water:
                nutri_website("Water");
                break;
            case R.id.enrgy_ll:
                nutri_website("Calorie");
                break;
            case R.id.imv_nutdetails_enrgy:
                nutri_website("Calorie");
                break;
            case R.id.protein_ll:
                nutri_website("Protein");
                break;
            case R.id.imv_nutdetails_protein:
                nutri_website("Protein");
                break;
            case R.id.lipid_fat_ll:
                nutri_website("Fat");
                break;
            case R.id.imv_nutdetails_lpfat:
                nutri_website("Fat");
                break;
            case R.id.crbhdrt_ll:
                nutri_website("Carbohydrate");
                break;
            case R.id.imv_nutdetails_crb:
                nutri_website("Carbohydrate");
                break;
            case R.id.fiber_ll:
                nutri_website("Dietary_fiber");
                break;
            case R.id.imv_fiber:
                nutri_website("Dietary_fiber");
                break;
            case R.id.sugar_ll:
                nutri_website("Sugar");
                break;
            case R.id.imv_sugar_:
                nutri_website("Sugar");
                break;
            case R.id.ash_ll:
                nutri_website("449416-what-is-ash-in-food/");
                break;
            case R.id.imv_ash:
                nutri_website("449416-what-is-ash-in-food/");
                break;
            case R.id.calcium_ll:
                nutri_website("Calcium_in_biology");
                break;
            case R.id.imv_calcium:
                nutri_website("Calcium_in_biology");
                break;
            case R.id.iron_ll:
                nutri_website("Iron#Biological_role");
                break;
            case R.id.imv_iron:
                nutri_website("Iron#Biological_role");
                break;
            case R.id.magnasium_ll:
                nutri_website("Magnesium_in_biology");
                break;
            case R.id.imv_magnasium:
                nutri_website("Magnesium_in_biology");
                break;
            case R.id.phoshphorush_ll:
                nutri_website("Phosphorus#Biological_role");
                break;
            case R.id.imv_phoshphorush:
                nutri_website("Phosphorus#Biological_role");
                break;
            case R.id.potassium_ll:
                nutri_website("Potassium_in_biology");
                break;
            case R.id.imv_potassium:
                nutri_website("Potassium_in_biology");
                break;
            case R.id.sodium_ll:
                nutri_website("Sodium_in_biology");
                break;
            case R.id.imv_sodium:
                nutri_website("Sodium_in_biology");
                break;
            case R.id.zinc_ll:
                nutri_website("Zinc#Biological_role");
                break;
            case R.id.imv_zinc:
                nutri_website("Zinc#Biological_role");
                break;
            case R.id.copper_ll:
                nutri_website("Copper_in_health");
                break;
            case R.id.imv_copper:
                nutri_website("Copper_in_health");
                break;
            case R.id.manganese_ll:
                nutri_website("Manganese#Biological_role");
                break;
            case R.id.imv_manganese:
                nutri_website("Manganese#Biological_role");
                break;
            case R.id.selenium_ll:
                nutri_website("Selenium_in_biology");
                break;
            case R.id.imv_selenium:
                nutri_website("Selenium_in_biology");
                break;
            case R.id.vitc_ll:
                nutri_website("Vitamin_C");
                break;
            case R.id.imv_vitc:
                nutri_website("Vitamin_C");
                break;
            case R.id.thiamin_ll:
                nutri_website("Thiamine");
                break;
            case R.id.imv_thiamin:
                nutri_website("Thiamine");
                break;
            case R.id.riboflavin_ll:
                nutri_website("Riboflavin");
                break;
            case R.id.imv_riboflavin:
                nutri_website("Riboflavin");
                break;
            case R.id.niacin_ll:
                nutri_website("Niacin");
                break;
            case R.id.imv_niacin:
                nutri_website("Niacin");
                break;
            case R.id.vit_b_6_ll:
                nutri_website("Vitamin_B6");
                break;
            case R.id.imv_vit_b_6:
                nutri_website("Vitamin_B6");
                break;
            case R.id.folate_def_ll:
                nutri_website("Folate");
                break;
            case R.id.imv_folate_def:
                nutri_website("Folate");
                break;
            case R.id.vit_b_12_ll:
                nutri_website("Vitamin_B12");
                break;
            case R.id.imv_vit_b_12:
                nutri_website("Vitamin_B12");
                break;
            case R.id.vit_a_rae_ll:
                nutri_website("Vitamin_A");
                break;
            case R.id.imv_vit_a_rae:
                nutri_website("Vitamin_A");
                break;
            case R.id.vit_a_iu_ll:
                nutri_website("Vitamin_A");
                break;
            case R.id.imv_vit_a_iu:
                nutri_website("Vitamin_A");
                break;
            case R.id.vit_e_alpha_ll:
                nutri_website("Vitamin_E");
                break;
            case R.id.imv_vit_e_alpha:
                nutri_website("Vitamin_E");
                break;
            case R.id.vit_d_ll:
                nutri_website("Vitamin_D");
                break;
            case R.id.imv_vit_d:
                nutri_website("Vitamin_D");
                break;
            case R.id.vit_d_d2_d3_ll:
                nutri_website("Vitamin_D");
                break;
            case R.id.imv_vit_d_d2_d3:
                nutri_website("Vitamin_D");
                break;
            case R.id.vit_k_ll:
                nutri_website("Vitamin_K");
                break;
            case R.id.imv_vit_k:
                nutri_website("Vitamin_K");
                break;
            case R.id.panto_acid_k_ll:
                nutri_website("Panto_acid");
                break;
            case R.id.imv_panto_acid:
                nutri_website("Panto_acid");
                break;
            case R.id.folate_total_ll:
                nutri_website("Folic_acid");
                break;
            case R.id.imv_folate_total:
                nutri_website("Folic_acid");
                break;
            case R.id.choline_total_ll:
                nutri_website("Choline#Role_in_humans");
                break;
            case R.id.imv_choline_total:
                nutri_website("Choline#Role_in_humans");
                break;
            case R.id.retinol_ll:
                nutri_website("Retinol#Biological_role");
                break;
            case R.id.imv_retinol:
                nutri_website("Retinol#Biological_role");
                break;
            case R.id.carotene_beta_ll:
                nutri_website("Beta-Carotene");
                break;
            case R.id.imv_carotene_beta:
                nutri_website("Beta-Carotene");
                break;
            case R.id.carotene_alpha_ll:
                nutri_website("Alpha-Carotene");
                break;
            case R.id.imv_carotene_alpha:
                nutri_website("Alpha-Carotene");
                break;
            case R.id.lycopene_ll:
                nutri_website("Lycopene#Consumption_by_humans");
                break;
            case R.id.imv_lycopene:
                nutri_website("Lycopene#Consumption_by_humans");
                break;
            case R.id.Lutein_zeax_ll:
                nutri_website("Lutein#Role_in_human_eyes");
                break;
            case R.id.imv_Lutein_zeax:
                nutri_website("Lutein#Role_in_human_eyes");
                break;
            case R.id.cryptoxanthin_beta_ll:
                nutri_website("Cryptoxanthin#Biology_and_medicine");
                break;
            case R.id.imv_cryptoxanthin_beta:
                nutri_website("Cryptoxanthin#Biology_and_medicine");
                break;
            case R.id.Folate_food_ll:
                nutri_website("Folate");
                break;
            case R.id.imv_Folate_food:
                nutri_website("Folate");
                break;
            case R.id.vit_folic_acid_ll:
                nutri_website("Folate#Folic_acid,_B12_and_iron");
                break;
            case R.id.imv_folic_acid:
                nutri_website("Folate#Folic_acid,_B12_and_iron");
                break;
            case R.id.FA_TS_ll:
                nutri_website("Saturated_fat");
                break;
            case R.id.imv_FA_TS:
                nutri_website("Saturated_fat");
                break;
            case R.id.FA_TM_k_ll:
                nutri_website("Monounsaturated_fat");
                break;
            case R.id.imv_FA_TM:
                nutri_website("Monounsaturated_fat");
                break;
            case R.id.FA_TP_ll:
                nutri_website("Polyunsaturated_fatty_acid");
                break;
            case R.id.imv_FA_TP:
                nutri_website("Polyunsaturated_fatty_acid");
                break;
            case R.id.cholesterol_ll:
                nutri_website("Cholesterol#Function");
                break;
            case R.id.imv_cholesterol:
                nutri_website("Cholesterol#Function");
                break;
            default:
                break;
        }
    }

    /**
     * With a connected network, appends site_name to a fixed article base address and hands it to
     * any app that handles an http view intent; otherwise it only shows a short toast.
     */
    public void nutri_website(String site_name) {
        if (isNetworkAvailable()) {
            // The name is appended as given; a part after '#', such as "Iron#Biological_role",
            // points to a section within the page.
            String url = "http://en.m.wikipedia.org/wiki/" + site_name;

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else {
            Toast.makeText(FoodDetailsActivity.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports only the connected state of the active network as seen by ConnectivityManager; no
     * request is made to test reachability.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null check turns
        // into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Opens the shared adapter and deletes favorites rows whose NDB_No equals this item's id,
     * logging how many rows were removed; zero means nothing matched.
     */
    public void DeleteFavoriteDetails() throws IOException {
        ConstantData.dbAdapter_nutritio.open();
        int int_result = ConstantData.dbAdapter_nutritio.delete("Favorites_Final_items", "NDB_No=" + str_getNBDO_NO, null);
        AppLog.e("Favorite_details_DeleteFavoriteDetails for result size : " + int_result);

    }

    public void UpdateFavoriteDetails(int IS_FAV) throws IOException {
        ConstantData.dbAdapter_nutritio.open();
        ContentValues CV = new ContentValues();
        CV.put("NDB_No", subFoodItemDetails.getNBDO_NO());
        CV.put("FC_ID", subFoodItemDetails.getFC_ID());
        CV.put("IS_FAV", IS_FAV);
        CV.put("IS_DELETE", 0);
        int updated_result = ConstantData.dbAdapter_nutritio.updateTableData("Favorites_Final_items", CV, str_getNBDO_NO, null);
        AppLog.e("Favorite_details_updated for result size" + updated_result);
    }

    /**
     * Opens the shared adapter and inserts a favorites row from the item's id and FC_ID with the
     * given IS_FAV and IS_DELETE 0.
     */
    public void addFavoriteDetails(int IS_FAV) throws IOException {
        ConstantData.dbAdapter_nutritio.open();
        boolean inserted_res = ConstantData.dbAdapter_nutritio.inserFavtData(subFoodItemDetails.getNBDO_NO(), subFoodItemDetails.getFC_ID(), IS_FAV, 0);
        // Success or failure is only logged; callers get no result and cannot tell whether the row
        // was written.
        if (!inserted_res) {
            AppLog.e("Favorite_details_inserted: failll");
        } else {
            AppLog.e("Favorite_details__inserted: success");
        }
    }

    /**
     * Runs the default back handling first, then finishes explicitly when the screen was opened
     * with the favorite-fragment tag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if ("from_favorite_fragment".equals(activity_tag)){
            finish();
        }

    }

    //Handling for appbar
    private void setupForActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.layout_for_appbar);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        View v = getSupportActionBar().getCustomView();
        ImageView img = (ImageView) v.findViewById(R.id.bac_key);
        TextView mTitleTextView = (TextView) v.findViewById(R.id.activity_title);
        mTitleTextView.setText(getResources().getString(R.string.nutrition_data));

        img.setOnClickListener(view -> finish());
    }

    /**
     * Hides the ad container when ConstantData.adRemoveFlag is set, otherwise asks AppAdmob to
     * load a banner into it; any exception, such as a missing container view, is logged and the
     * screen carries on without ads.
     */
    private void banner_admob() {
        try {
            if (ConstantData.adRemoveFlag) {
                LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
                layout.setVisibility(View.GONE);
            } else {

                LinearLayout ll_advView = (LinearLayout) findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(this, ll_advView);

            }
        } catch (Exception e) {
            Log.e("banner_admob ", " " + e);
        }

    }

    /**
     * Builds the spinner rows and installs the listener matching the row count. Row 0 is always
     * per 100 g and the last row is always custom weight; between them come up to two portion
     * rows, each added when either its description or its weight is non-empty.
     */
    private void setUpForSpinner() {

        qty_list.add("Value per 100 g");
        // Example: description "1 cup" with weight "244" gives the row "1 cup - 244 g" (unit from
        // the string resource); an empty description with a weight still gets a row, starting with
        // " - ".
        if (!subFoodItemDetails.getGMWT_DESC1().equals("") || !subFoodItemDetails.getGMWT_1().equals("")) {
            String qty_1;
            String qty_1_gm;
            qty_1 = subFoodItemDetails.getGMWT_DESC1();
            // The unit is appended before the comma conversion, so "28,35" becomes "28.35 g" in
            // the label; only the label uses this string, and the listeners reread the raw weight.
            qty_1_gm = checkForSpecialCahar(subFoodItemDetails.getGMWT_1() + " " + getString(R.string.str_gram_unit));
            qty_1 = qty_1 + " - " + qty_1_gm;
            qty_list.add(qty_1);
        }
        if (!subFoodItemDetails.getGMWT_DESC2().equals("") || !subFoodItemDetails.getGMWT_2().equals("")) {
            String qty_2;
            String qty_2_gm;
            qty_2 = subFoodItemDetails.getGMWT_DESC2();
            qty_2_gm = checkForSpecialCahar(subFoodItemDetails.getGMWT_2() + " " + getString(R.string.str_gram_unit));
            qty_2 = qty_2 + " - " + qty_2_gm;
            qty_list.add(qty_2);
        }
        // Custom weight is added last so its position is always qty_list.size() - 1, which each
        // listener relies on.
        qty_list.add("Custom weight");

        // Uses the platform's plain spinner item and dropdown layouts; rows are the strings in
        // qty_list.
        ArrayAdapter<String> spinnerTypesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, qty_list);

        spinnerTypesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qty_spnnr.setAdapter(spinnerTypesAdapter);

        // Two rows means no portion data: position 0 shows per-100 g values and position 1 shows
        // the custom-weight controls and scales by the slider's gram count.
        if (qty_list.size() == 2) {
            qty_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // Hiding the custom controls for the per-100 g row keeps the slider out of
                        // view while stored values are shown.
                        qnttty_layout.setVisibility(View.GONE);
                        SettingNutritionsForTextView(subFoodItemDetails);
                    }
                    if (position == 1) {
                        // Reads qty_tv_gm, which the slider writes; until the slider moves, it
                        // holds whatever text the layout starts with, and that text must parse as
                        // a number.
                        qnttty_layout.setVisibility(View.VISIBLE);
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(qty_tv_gm.getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // With one portion row, position 1 scales to that row's weight (GMWT_1, or GMWT_2 when
        // only the second portion exists) and position 2 to the slider.
        if (qty_list.size() == 3) {
            qty_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        qnttty_layout.setVisibility(View.GONE);
                        SettingNutritionsForTextView(subFoodItemDetails);
                    }
                    if (position == 1) {
                        // Portion rows hide the slider controls; the weight comes from the stored
                        // item, not from the slider.
                        qnttty_layout.setVisibility(View.GONE);
                        // Example: GMWT_DESC1 and GMWT_1 both empty with GMWT_2 "30,5" scales by
                        // 30.5; a description with an empty GMWT_1 converts to "0" and scales
                        // every value to 0.0.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(checkForSpecialCahar(subFoodItemDetails.getGMWT_DESC1().equals("") && subFoodItemDetails.getGMWT_1().equals("") ? subFoodItemDetails.getGMWT_2() : subFoodItemDetails.getGMWT_1())));
                    }
                    if (position == 2) {
                        qnttty_layout.setVisibility(View.VISIBLE);
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(qty_tv_gm.getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else if (qty_list.size() == 4) {
            // Four rows means both portions exist: positions 1 and 2 scale by GMWT_1 and GMWT_2,
            // and position 3 by the slider.
            qty_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        qnttty_layout.setVisibility(View.GONE);
                        SettingNutritionsForTextView(subFoodItemDetails);
                    }
                    if (position == 1) {
                        qnttty_layout.setVisibility(View.GONE);
                        // An empty GMWT_1 here converts to "0", so every value shows 0.0 for this
                        // row.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(checkForSpecialCahar(subFoodItemDetails.getGMWT_1())));
                    }
                    if (position == 2) {
                        qnttty_layout.setVisibility(View.GONE);
                        // Same conversion as above for the second portion weight, e.g. "28,35"
                        // scales by 28.35 g.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(checkForSpecialCahar(subFoodItemDetails.getGMWT_2())));
                    }
                    if (position == 3) {
                        // The slider controls are shown only for this row; the slider keeps its
                        // last gram count while hidden, so returning here reuses it.
                        qnttty_layout.setVisibility(View.VISIBLE);
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails,Double.parseDouble(qty_tv_gm.getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

    }

}
