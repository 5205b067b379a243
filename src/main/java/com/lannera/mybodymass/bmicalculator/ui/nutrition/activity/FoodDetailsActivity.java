/*
 * Shows the full nutrient breakdown of one food item passed in as JSON, lets the user rescale it
 * to a listed serving or a custom gram weight, and lets them mark it as a favourite. onCreate
 * binds every value view, parses the item into subFoodItemDetails and reads its key, then sets up
 * the header, the banner ad and the serving spinner. The key must be read before the header runs,
 * because the favourite lookup uses it. Spinner selections and seek bar moves both end in one of
 * two display methods: one prints the stored per-100 g values, the other scales each value to a
 * gram weight through the calculateQuantity_* helpers. Favourite taps add or delete rows in the
 * favourites table through the DBAdapter kept in ConstantData.
 */
package com.lannera.mybodymass.bmicalculator.ui.nutrition.activity;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.database.DBAdapter;
import com.lannera.mybodymass.bmicalculator.ui.nutrition.model.SubFoodItem;
import com.lannera.mybodymass.bmicalculator.utils.AppAdmob;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Per-screen state: the parsed item, the favourite flag and the spinner entries are set up in
 * onCreate and then read by the listeners it installs.
 */
public class FoodDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Item parsed from the intent JSON. Every display method, the spinner setup and the favourite
     * insert and update read it, so it must be set before setUpForSpinner runs.
     */
    private SubFoodItem subFoodItemDetails;
    private TextView item_name_tv;
    private Spinner qty_spnnr;
    /**
     * One view per nutrient. Both display methods write every one of them, so adding a nutrient
     * means binding it in onCreate and setting it in both methods.
     */
    private TextView tv_ash_value, tv_iron_value, tv_water_value, tv_enrgy_value, tv_vit_d_value, tv_vit_k_value, tv_FA_TS_value
            , tv_FA_TM_value, tv_FA_TP_value, tv_fiber_value, tv_sugar_value, tv_protein_value, tv_crbhdrt_value, tv_calcium_value
            , tv_lipid_fat_value, tv_magnasium_value, tv_potassium_value, tv_vit_e_alpha_value, tv_vit_d_d2_d3_value, tv_cholesterol_value
            , tv_phoshphorush_value, tv_choline_total_value, tv_carotene_beta_value, tv_carotene_alpha_value, tv_vit_folate_total_value
            , tv_cryptoxanthin_beta_value, tv_sodium_value, tv_zinc_value, tv_copper_value, tv_manganese_value, tv_selenium_value, tv_vitc_value
            , tv_thiamin_value, tv_riboflavin_value, tv_niacin_value, tv_vit_b_6_value, tv_folate_def_value, tv_vit_b_12_value, tv_vit_a_rae_value,
            tv_vit_a_iu_value, tv_panto_acid_k, tv_retinol_value, tv_lycopene_value, tv_Lutein_zeaxvalue, tv_Folate_food_value, tv_folic_acid_value;
    /**
     * Mirrors whether the favourites table has a row for this item. manageHeader sets it from the
     * database, and each tap then flips it locally without reading the table again.
     */
    private boolean is_records_exist = false;
    /**
     * Spinner entries in display order. Its size, always from 2 to 4, decides which selection
     * listener setUpForSpinner installs and what each position means.
     */
    private ArrayList<String> qty_list = new ArrayList<>();
    /**
     * Container made visible only while the custom weight entry is selected.
     */
    private LinearLayoutCompat qnttty_layout;
    /**
     * Holds the seek bar progress as text. It is the only source of the custom gram weight, parsed
     * back to a double by the seek bar listener and by every custom spinner entry.
     */
    private TextView qty_tv_gm;
    /**
     * Caller-supplied tag compared in onBackPressed. It becomes null when the intent lacks the
     * extra.
     */
    private String activity_tag = "";

    /**
     * Item key used for the favourite lookup, delete and update. It stays empty when the JSON did
     * not yield an item.
     */
    private String str_getNBDO_NO = "";

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(FoodDetailsActivity.this, "ntr_item_details_screen");
        // Layout and status bar setup are wrapped so that an exception is logged instead of ending
        // onCreate. The findViewById calls below still expect the layout to be set.
        try {
            setContentView(R.layout.food_in_detail_layout);
            AppConstant.Companion.setStatusBar(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("@@@@@@@@@ERRRR:", e.toString());
        }
        // Creates the shared adapter only on first use, and later screens reuse the same instance.
        // manageHeader and the favourite methods require it to be non-null.
        if (ConstantData.dbAdapter_nutritio == null) {
            ConstantData.dbAdapter_nutritio = new DBAdapter(FoodDetailsActivity.this);
        }

        // All views are bound before any listener is installed, because the spinner and seek bar
        // callbacks write to them.
        qty_spnnr = (Spinner) findViewById(R.id.qty_spnnr);

        SeekBar skbar = findViewById(R.id.skbar);

        qty_tv_gm = findViewById(R.id.qty_tv_gm);

        item_name_tv = findViewById(R.id.item_name_tv);

        tv_ash_value = findViewById(R.id.tv_ash_value);

        qnttty_layout = findViewById(R.id.qnttty_layout);

        tv_iron_value = findViewById(R.id.tv_iron_value);

        tv_water_value = findViewById(R.id.tv_water_value);

        tv_enrgy_value = findViewById(R.id.tv_enrgy_value);

        tv_vit_d_value = findViewById(R.id.tv_vit_d_value);

        tv_vit_k_value = findViewById(R.id.tv_vit_k_value);

        tv_FA_TS_value = findViewById(R.id.tv_FA_TS_value);

        tv_FA_TM_value = findViewById(R.id.tv_FA_TM_value);

        tv_FA_TP_value = findViewById(R.id.tv_FA_TP_value);

        tv_fiber_value = findViewById(R.id.tv_fiber_value);

        tv_sugar_value = findViewById(R.id.tv_sugar_value);

        tv_protein_value = findViewById(R.id.tv_protein_value);

        tv_crbhdrt_value = findViewById(R.id.tv_crbhdrt_value);

        tv_calcium_value = findViewById(R.id.tv_calcium_value);

        tv_lipid_fat_value = findViewById(R.id.tv_lipid_fat_value);

        tv_magnasium_value = findViewById(R.id.tv_magnasium_value);

        tv_potassium_value = findViewById(R.id.tv_potassium_value);

        tv_vit_e_alpha_value = findViewById(R.id.tv_vit_e_alpha_value);

        tv_vit_d_d2_d3_value = findViewById(R.id.tv_vit_d_d2_d3_value);

        tv_cholesterol_value = findViewById(R.id.tv_cholesterol_value);

        tv_phoshphorush_value = findViewById(R.id.tv_phoshphorush_value);

        tv_choline_total_value = findViewById(R.id.tv_choline_total_value);

        tv_carotene_beta_value = findViewById(R.id.tv_carotene_beta_value);

        tv_carotene_alpha_value = findViewById(R.id.tv_carotene_alpha_value);

        tv_vit_folate_total_value = findViewById(R.id.tv_vit_folate_total_value);

        tv_cryptoxanthin_beta_value = findViewById(R.id.tv_cryptoxanthin_beta_value);


        tv_sodium_value = findViewById(R.id.tv_sodium_value);

        tv_zinc_value = findViewById(R.id.tv_zinc_value);

        tv_copper_value = findViewById(R.id.tv_copper_value);

        tv_manganese_value = findViewById(R.id.tv_manganese_value);

        tv_selenium_value = findViewById(R.id.tv_selenium_value);

        tv_vitc_value = findViewById(R.id.tv_vitc_value);

        tv_thiamin_value = findViewById(R.id.tv_thiamin_value);

        tv_riboflavin_value = findViewById(R.id.tv_riboflavin_value);

        tv_niacin_value = findViewById(R.id.tv_niacin_value);

        tv_vit_b_6_value = findViewById(R.id.tv_vit_b_6_value);

        tv_folate_def_value = findViewById(R.id.tv_folate_def_value);

        tv_vit_b_12_value = findViewById(R.id.tv_vit_b_12_value);

        tv_vit_a_rae_value = findViewById(R.id.tv_vit_a_rae_value);

        tv_vit_a_iu_value = findViewById(R.id.tv_vit_a_iu_value);

        tv_panto_acid_k = findViewById(R.id.tv_panto_acid_value);

        tv_retinol_value = findViewById(R.id.tv_retinol_value);

        tv_lycopene_value = findViewById(R.id.tv_lycopene_value);

        tv_Lutein_zeaxvalue = findViewById(R.id.tv_Lutein_zeaxvalue);

        tv_Folate_food_value = findViewById(R.id.tv_Folate_food_value);

        tv_folic_acid_value = findViewById(R.id.tv_folic_acid_value);



        // Setting the color of seekbar with same theme color
        skbar.getProgressDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.colorForTheme), PorterDuff.Mode.SRC_ATOP);

        // Receiving the extra string from its previous called activity
        String str_receiving_String = getIntent().getStringExtra("itemlist");
        activity_tag = getIntent().getStringExtra("FAV_FLAG_FOR_FAVORITE_FRAGMENT");
        // Gson returns null for a null string, so a missing extra leaves the item null.
        subFoodItemDetails = (new Gson()).fromJson(str_receiving_String,
                new TypeToken<SubFoodItem>() {
                }.getType());
        // The null check keeps a failed parse from crashing here, and the key then stays empty.
        if (subFoodItemDetails != null) {
            // Read here because manageHeader, called next, looks up the favourite row by this key.
            str_getNBDO_NO = subFoodItemDetails.getNBDO_NO();
            Log.e("str_getNBDO_NO ", str_getNBDO_NO);
        }
        // calling method and settings the views of Header
        manageHeader();


        // calling method to display banner admob ads
        banner_admob();

        // setting up the item in single spinner with all added qunatities as per data
        setUpForSpinner();

        // Each move recomputes every nutrient for the new weight, whichever spinner entry is
        // currently selected.
        skbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress goes through the text view and is parsed back, so the view always
                // holds the weight that the custom spinner entries read. For example, progress 250
                // shows "250" and scales every nutrient to 250 g.
                qty_tv_gm.setText(progress + "");
                Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(qty_tv_gm.getText().toString()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    // Method for setting header bar or can say action bar for this activity
    private void manageHeader() {
        // Builds the in-layout header: a back arrow, the title, and a favourite icon whose first
        // state comes from a lookup in the favourites table by the item key. Each tap flips the
        // local flag first, then writes to the database, then swaps the icon.
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setImageResource(R.mipmap.new_back_arrow);
        tvTitle.setText(getResources().getString(R.string.nutrition_data));
        ImageView imgInfo = findViewById(R.id.imgInfo);
        imgInfo.setVisibility(View.VISIBLE);
        // Requires str_getNBDO_NO to be read and the shared adapter to exist; onCreate does both
        // before calling this method.
        is_records_exist = ConstantData.dbAdapter_nutritio.is_record_exist(FoodDetailsActivity.this, "Favorites_Final_items", "NDB_No", str_getNBDO_NO);
        if (is_records_exist) {
            imgInfo.setImageResource(R.mipmap.ic_fav_new);
        } else {
            imgInfo.setImageResource(R.mipmap.ic_unfav_new);
        }
        // Back goes through onBackPressed so that the favourites-tag check there also applies.
        imgBack.setOnClickListener(v -> onBackPressed());
        imgInfo.setOnClickListener(v -> {
            try {
                // The flag is cleared before the row is removed, and the icon only changes after
                // the delete returns without throwing.
                if (is_records_exist) {
                    is_records_exist = false;
                    DeleteFavoriteDetails();
                    imgInfo.setImageResource(R.mipmap.ic_unfav_new);
                } else {
                    is_records_exist = true;
                    // The flag was just set to true, so this call always passes 1 as the favourite
                    // value.
                    addFavoriteDetails(is_records_exist ? 1 : 0);

                    imgInfo.setImageResource(R.mipmap.ic_fav_new);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }


        });
    }

    // this is used to recall values repeatedly in order to get the actual values of selected qty by user
    private void Setting_Nutritions_For_TextView_for_custome_qntyty(SubFoodItem subFoodItemDetails, Double item_qty) {


        // Every nutrient goes through the same two steps: checkForSpecialCahar turns the stored
        // text into a parseable number, then a unit-named calculator scales the per-100 g value to
        // item_qty grams and rounds it to three decimals. The name line is rewritten on every call
        // as well.
        item_name_tv.setText(subFoodItemDetails.getITEM_DESC());
        // For example, water stored as "88,3" at 50 g becomes "88.3", and 88.3 × 50 / 100 gives
        // 44.15.
        tv_water_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getWATER()), item_qty) + " "
                + getString(R.string.str_g_ml));
        // The kcal helper divides by a constant and multiplies by the same constant again, so the
        // result is value × qty / 100. For example, 52 kcal per 100 g at 182 g gives 94.64.
        tv_enrgy_value.setText(calculateQuantity_kcal(checkForSpecialCahar(subFoodItemDetails.getENERG_Kcal()), item_qty) + " "
                + getString(R.string.str_Kcal));
        tv_protein_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getPROTEIN()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_lipid_fat_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getLIPID_TOT()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_crbhdrt_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getCARBOHDRT()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_fiber_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getFIBER_TD()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_sugar_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getSUGAR_Tot()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_calcium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getCALCIUM()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_iron_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getIRON()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_magnasium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getMAGNACIUM()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_phoshphorush_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getPHOSPHORUSH()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_potassium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getPOTASSIUM()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_sodium_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getSODIUM()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_zinc_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getZINC()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_vitc_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getVIT_C()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_thiamin_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getTHIAMIN()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_riboflavin_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getRBOFLAVINL()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_niacin_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getNIACIN()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_vit_b_6_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getVIT_B6()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        // Microgram and IU suffixes are literals rather than string resources, so they read the
        // same in every locale.
        tv_folate_def_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getFOLATE_DFE()), item_qty) + " µg");
        tv_vit_b_12_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getVIT_B12()), item_qty) + " µg");
        tv_vit_a_rae_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getVIT_A_RAE()), item_qty) + " µg");
        tv_vit_a_iu_value.setText(calculateQuantity_IU(checkForSpecialCahar(subFoodItemDetails.getVIT_A_IU()), item_qty) + " IU");
        tv_vit_e_alpha_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getVIT_E()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_vit_d_d2_d3_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getVIT_D_µg()), item_qty) + " µg");
        tv_vit_d_value.setText(calculateQuantity_IU(checkForSpecialCahar(subFoodItemDetails.getVIT_D_IU()), item_qty) + " IU");
        tv_vit_k_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getVIT_K()), item_qty) + " µg");
        tv_FA_TS_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getFA_SAT()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_FA_TM_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getFA_MONO()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_FA_TP_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getFA_POLY()), item_qty) + " "
                + getString(R.string.str_gram_unit));
        tv_cholesterol_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getCHOLESTRL()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_panto_acid_k.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getPANTO_ACID()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_vit_folate_total_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getFOLTE_TOT()), item_qty) + " µg");
        tv_choline_total_value.setText(calculateQuantity_mg(checkForSpecialCahar(subFoodItemDetails.getCHOLINE_TOT()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_retinol_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getRETINOL()), item_qty) + " µg");
        tv_carotene_beta_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getBETA_CAROT()), item_qty) + " µg");
        tv_carotene_alpha_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getALPHA_CAROT()), item_qty) + " µg");
        tv_lycopene_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getLYCOPENE()), item_qty) + " µg");
        tv_Lutein_zeaxvalue.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getLUT_ZEA()), item_qty) + " µg");
        tv_cryptoxanthin_beta_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getBETA_CRYPT()), item_qty) + " µg");
        tv_Folate_food_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getFOOD_FOLATE()), item_qty) + " µg");
        tv_folic_acid_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getFOLIC_ACID()), item_qty) + " µg");
        tv_copper_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getCOPPER()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_manganese_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getMANGNESE()), item_qty) + " "
                + getString(R.string.str_mg_unit));
        tv_selenium_value.setText(calculateQuantity_µg(checkForSpecialCahar(subFoodItemDetails.getSELENIUM()), item_qty) + " µg");
        tv_ash_value.setText(calculateQuantity_g(checkForSpecialCahar(subFoodItemDetails.getASH()), item_qty) + " "
                + getString(R.string.str_gram_unit));

    }

    // this method is used to refer values from "subFoodItemDetails" object to hit every item value once
    private void SettingNutritionsForTextView(SubFoodItem subFoodItemDetails) {
        // No arithmetic happens here. Each stored per-100 g string is shown as it is after
        // checkForSpecialCahar, so "1,5" appears as 1.5 and an empty value as 0, with the stored
        // precision kept instead of being rounded to three decimals.
        item_name_tv.setText(subFoodItemDetails.getITEM_DESC());
        tv_water_value.setText(checkForSpecialCahar(subFoodItemDetails.getWATER()) + " "
                + getString(R.string.str_g_ml));
        tv_enrgy_value.setText(checkForSpecialCahar(subFoodItemDetails.getENERG_Kcal()) + " "
                + getString(R.string.str_Kcal));
        tv_protein_value.setText(checkForSpecialCahar(subFoodItemDetails.getPROTEIN()) + " "
                + getString(R.string.str_gram_unit));
        tv_lipid_fat_value.setText(checkForSpecialCahar(subFoodItemDetails.getLIPID_TOT()) + " "
                + getString(R.string.str_gram_unit));
        tv_crbhdrt_value.setText(checkForSpecialCahar(subFoodItemDetails.getCARBOHDRT()) + " "
                + getString(R.string.str_gram_unit));
        tv_fiber_value.setText(checkForSpecialCahar(subFoodItemDetails.getFIBER_TD()) + " "
                + getString(R.string.str_gram_unit));
        tv_sugar_value.setText(checkForSpecialCahar(subFoodItemDetails.getSUGAR_Tot()) + " "
                + getString(R.string.str_gram_unit));
        tv_calcium_value.setText(checkForSpecialCahar(subFoodItemDetails.getCALCIUM()) + " "
                + getString(R.string.str_mg_unit));
        tv_iron_value.setText(checkForSpecialCahar(subFoodItemDetails.getIRON()) + " "
                + getString(R.string.str_mg_unit));
        tv_magnasium_value.setText(checkForSpecialCahar(subFoodItemDetails.getMAGNACIUM()) + " "
                + getString(R.string.str_mg_unit));
        tv_phoshphorush_value.setText(checkForSpecialCahar(subFoodItemDetails.getPHOSPHORUSH()) + " "
                + getString(R.string.str_mg_unit));
        tv_potassium_value.setText(checkForSpecialCahar(subFoodItemDetails.getPOTASSIUM()) + " "
                + getString(R.string.str_mg_unit));
        tv_sodium_value.setText(checkForSpecialCahar(subFoodItemDetails.getSODIUM()) + " "
                + getString(R.string.str_mg_unit));
        tv_zinc_value.setText(checkForSpecialCahar(subFoodItemDetails.getZINC()) + " "
                + getString(R.string.str_mg_unit));
        tv_vitc_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_C()) + " "
                + getString(R.string.str_mg_unit));
        tv_thiamin_value.setText(checkForSpecialCahar(subFoodItemDetails.getTHIAMIN()) + " "
                + getString(R.string.str_mg_unit));
        tv_riboflavin_value.setText(checkForSpecialCahar(subFoodItemDetails.getRBOFLAVINL()) + " "
                + getString(R.string.str_mg_unit));
        tv_niacin_value.setText(checkForSpecialCahar(subFoodItemDetails.getNIACIN()) + " "
                + getString(R.string.str_mg_unit));
        tv_vit_b_6_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_B6()) + " "
                + getString(R.string.str_mg_unit));
        tv_folate_def_value.setText(checkForSpecialCahar(subFoodItemDetails.getFOLATE_DFE()) + " µg");
        tv_vit_b_12_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_B12()) + " µg");
        tv_vit_a_rae_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_A_RAE()) + " µg");
        tv_vit_a_iu_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_A_IU()) + " IU");
        tv_vit_e_alpha_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_E()) + " " + getString(R.string.str_mg_unit));
        tv_vit_d_d2_d3_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_D_µg()) + " µg");
        tv_vit_d_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_D_IU()) + " IU");
        tv_vit_k_value.setText(checkForSpecialCahar(subFoodItemDetails.getVIT_K()) + " µg");
        tv_FA_TS_value.setText(checkForSpecialCahar(subFoodItemDetails.getFA_SAT()) + " "
                + getString(R.string.str_gram_unit));
        tv_FA_TM_value.setText(checkForSpecialCahar(subFoodItemDetails.getFA_MONO()) + " "
                + getString(R.string.str_gram_unit));
        tv_FA_TP_value.setText(checkForSpecialCahar(subFoodItemDetails.getFA_POLY()) + " "
                + getString(R.string.str_gram_unit));
        tv_cholesterol_value.setText(checkForSpecialCahar(subFoodItemDetails.getCHOLESTRL()) + " "
                + getString(R.string.str_mg_unit));
        tv_panto_acid_k.setText(checkForSpecialCahar(subFoodItemDetails.getPANTO_ACID()) + " "
                + getString(R.string.str_mg_unit));
        tv_vit_folate_total_value.setText(checkForSpecialCahar(subFoodItemDetails.getFOLTE_TOT()) + " µg");
        tv_choline_total_value.setText(checkForSpecialCahar(subFoodItemDetails.getCHOLINE_TOT()) + " "
                + getString(R.string.str_mg_unit));
        tv_retinol_value.setText(checkForSpecialCahar(subFoodItemDetails.getRETINOL()) + " µg");
        tv_carotene_beta_value.setText(checkForSpecialCahar(subFoodItemDetails.getBETA_CAROT()) + " µg");
        tv_carotene_alpha_value.setText(checkForSpecialCahar(subFoodItemDetails.getALPHA_CAROT()) + " µg");
        tv_lycopene_value.setText(checkForSpecialCahar(subFoodItemDetails.getLYCOPENE()) + " µg");
        tv_Lutein_zeaxvalue.setText(checkForSpecialCahar(subFoodItemDetails.getLUT_ZEA()) + " µg");
        tv_cryptoxanthin_beta_value.setText(checkForSpecialCahar(subFoodItemDetails.getBETA_CRYPT()) + " µg");
        tv_Folate_food_value.setText(checkForSpecialCahar(subFoodItemDetails.getFOOD_FOLATE()) + " µg");
        tv_folic_acid_value.setText(checkForSpecialCahar(subFoodItemDetails.getFOLIC_ACID()) + " µg");
        tv_copper_value.setText(checkForSpecialCahar(subFoodItemDetails.getCOPPER()) + " "
                + getString(R.string.str_mg_unit));
        tv_manganese_value.setText(checkForSpecialCahar(subFoodItemDetails.getMANGNESE()) + " "
                + getString(R.string.str_mg_unit));
        tv_selenium_value.setText(checkForSpecialCahar(subFoodItemDetails.getSELENIUM()) + " µg");
        tv_ash_value.setText(checkForSpecialCahar(subFoodItemDetails.getASH()) + " "
                + getString(R.string.str_gram_unit));

    }

    // Replaces a decimal comma with a point and an empty value with "0",
    // so the value can be parsed for the calculations below
    public String checkForSpecialCahar(String st) {
        // Only the first comma counts as the decimal mark: "12,5" splits into "12" and "5" and
        // becomes "12.5". Non-empty strings without a comma come back unchanged, so values that
        // already use a point pass straight through.
        if (st.contains(",")) {
            String split_str[] = st.split(",");
            st = split_str[0] + "." + split_str[1];
        } else if (st.equals("")) {
            st = "0";
        }
        return st;
    }

    // calculating the qty in g of any nutrition for custom value choosed by user
    public String calculateQuantity_g(String value, double user_given_value) {
        // Stored values are per 100 g, so the amount in weight w is value × w / 100. For example,
        // "12.5" at 250 g gives 31.25.
        double result = ((Double.parseDouble(value) * user_given_value) / 100);
        // Locale.US symbols force a point as the decimal mark, so Double.valueOf can parse the
        // formatted text on devices whose locale uses a comma.
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        // "#.###" keeps at most three decimals, using DecimalFormat's default half-even rounding,
        // so very small amounts such as 0.0004 become 0.
        String format = df.format(result);
        result = Double.valueOf(format).doubleValue();
        // Going back to double and then to String puts a trailing ".0" on whole numbers, so 60 is
        // shown as "60.0".
        return String.valueOf(result);
    }

    // calculating the qty in mg of any nutrition for custom value choosed by user
    public String calculateQuantity_mg(String value, double user_given_value) {
        // Dividing by 1000 and multiplying back cancels out, so this equals value × weight / 100
        // like the gram helper. For example, 120 mg per 100 g at 50 g gives 60.0. Any tiny
        // floating-point error from the round trip disappears in the three-decimal rounding.
        double result = (Double.parseDouble(value) / 1000) * user_given_value / 100;
        result = result * 1000;
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String format = df.format(result);
        result = Double.valueOf(format).doubleValue();
        return String.valueOf(result);
    }

    // calculating the qty in µg of any nutrition for custom value choosed by user
    public String calculateQuantity_µg(String value, double user_given_value) {
        // Same cancelling pattern with a factor of one million: 9 µg per 100 g at 30 g gives 2.7.
        double result = (Double.parseDouble(value) / (1000 * 1000)) * user_given_value / 100;
        result = result * 1000 * 1000;
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String format = df.format(result);
        result = Double.valueOf(format).doubleValue();
        return String.valueOf(result);
    }

    // calculating the qty in kcal of any nutrition for custom value choosed by user
    public String calculateQuantity_kcal(String value, double user_given_value) {
        // The constant is divided out and multiplied back in, which leaves value × weight / 100 up
        // to floating-point rounding.
        double result = (Double.parseDouble(value) / 7.716179176470715) * user_given_value / 100;
        result = result * 7.716179176470715;
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String format = df.format(result);
        result = Double.valueOf(format).doubleValue();
        return String.valueOf(result);
    }

    // calculating the qty in IU of any nutrition for custom value choosed by user
    public String calculateQuantity_IU(String value, double user_given_value) {
        // Same pattern with 944000 cancelling out: 54 IU per 100 g at 150 g gives 81.0.
        double result = (Double.parseDouble(value) / 944000) * user_given_value / 100;
        result = result * 944000;
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        String format = df.format(result);
        result = Double.valueOf(format).doubleValue();
        return String.valueOf(result);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    // created to open wiki site for particular excel,with this EXCEL_NAME
    public void nutri_website(String Excel_Name) {
        // Opens the mobile Wikipedia page titled with the given name, appended to the path as it
        // is, in whatever app handles ACTION_VIEW. With no connected network, only a short toast
        // is shown.
        if (isNetworkAvailable()) {
            String url = "http://en.m.wikipedia.org/wiki/" + Excel_Name;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else {
            Toast.makeText(FoodDetailsActivity.this, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    // checking the network connectivity for determing the connectivity state
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so both the null
        // check and isConnected are needed for a true result.
        return (activeNetInfo != null) && (activeNetInfo.isConnected());
    }

    public void DeleteFavoriteDetails() throws IOException {
        // Opens the shared adapter before deleting. The where clause matches NDB_No to the same
        // key that manageHeader looked up, and the returned row count is only logged.
        ConstantData.dbAdapter_nutritio.open();
        int result = ConstantData.dbAdapter_nutritio.delete("Favorites_Final_items", "NDB_No=" + str_getNBDO_NO,
                null);
        AppLog.e("Favorite_details_DeleteFavoriteDetails for result size" + " : " + result);
    }

    public void UpdateFavoriteDetails(int isFav) throws IOException {
        long result = 0;
        // Rewrites the row's key, FC_ID and IS_FAV from the current item, resets IS_DELETE to 0
        // and passes str_getNBDO_NO to updateTableData. The result is only logged.
        ConstantData.dbAdapter_nutritio.open();
        //Update action of table
        ContentValues cv2 = new ContentValues();
        cv2.put("NDB_No", subFoodItemDetails.getNBDO_NO());
        cv2.put("FC_ID", subFoodItemDetails.getFC_ID());
        cv2.put("IS_FAV", isFav);
        cv2.put("IS_DELETE", 0);
        result = ConstantData.dbAdapter_nutritio.updateTableData("Favorites_Final_items", cv2, str_getNBDO_NO, null);
        AppLog.e("Favorite_details_updated for result size" + result);

    }


    public void addFavoriteDetails(int isfav) throws IOException {
        // Inserts the item key, FC_ID, the given flag and a trailing 0. Success or failure is only
        // logged, and the caller in manageHeader has already flipped its flag before this runs.
        ConstantData.dbAdapter_nutritio.open();
        boolean result_status = ConstantData.dbAdapter_nutritio.inserFavtData(subFoodItemDetails.getNBDO_NO(), subFoodItemDetails.getFC_ID(), isfav, 0);
        if (!result_status) {
            AppLog.e("Favorite_details_inserted: failll");
        } else {
            AppLog.e("Favorite_details__inserted: success");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs only when the caller passed the favourites tag. Comparing from the constant
        // side keeps a null tag from throwing.
        if ("from_favorite_fragment".equals(activity_tag)) {
            finish();
        }
    }

    /**
     * Replaces the support action bar contents with a custom layout that shows the nutrition title
     * and a back key that finishes the screen. It requires getSupportActionBar to return non-null.
     */
    private void setupForActionBar() {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.layout_for_appbar);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        View v = getSupportActionBar().getCustomView();
        ImageView back_btn = v.findViewById(R.id.bac_key);
        TextView action_name = v.findViewById(R.id.activity_title);
        action_name.setText(getResources().getString(R.string.nutrition_data));
        back_btn.setOnClickListener(v1 -> finish());
    }

    private void banner_admob() {
        try {
            // When ads are removed, the container is hidden; otherwise a banner is loaded into it.
            // Any exception is logged, so an ad problem never stops onCreate.
            if (ConstantData.adRemoveFlag) {
                LinearLayoutCompat adView = findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
            } else {
                LinearLayoutCompat adView = findViewById(R.id.adView);
                AppAdmob.Companion.loadBannerAds(this, adView, "high");
            }
        } catch (Exception ex) {
            Log.e("banner_admob ", " " + ex);
        }
    }

    private void setUpForSpinner() {
        // The list always starts with the per-100 g entry and ends with the custom weight entry,
        // with up to two household portions between them.
        qty_list.add("Value per 100 g");
        // A portion is listed when either its description or its weight is non-empty. The label is
        // the description, " - ", then the weight with the gram unit, and the comma replacement
        // runs on weight and unit together, so a weight of "28,35" is shown with a point.
        if (!subFoodItemDetails.getGMWT_DESC1().equals("") || !subFoodItemDetails.getGMWT_1().equals("")) {

            String vlaue = subFoodItemDetails.getGMWT_DESC1() + " - " + checkForSpecialCahar(subFoodItemDetails.getGMWT_1() + " " + getString(R.string.str_gram_unit));
            qty_list.add(vlaue);
        }
        if (!subFoodItemDetails.getGMWT_DESC2().equals("") || !subFoodItemDetails.getGMWT_2().equals("")) {
            String vlaue = subFoodItemDetails.getGMWT_DESC2() + " - " + checkForSpecialCahar(subFoodItemDetails.getGMWT_2() + " " + getString(R.string.str_gram_unit));
            qty_list.add(vlaue);
        }
        qty_list.add("Custom weight");

        // Setting the adapter makes the Spinner report its initial selection, position 0, once it
        // is laid out. That callback is what first fills the nutrient views with per-100 g values.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, qty_list);

        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        qty_spnnr.setAdapter(dataAdapter);

        // The sizes 2, 3 and 4 exclude each other, so exactly one listener is installed. Two
        // entries means no portions, so position 1 is the custom weight.
        if (qty_list.size() == 2) {
            qty_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        qnttty_layout.setVisibility(View.GONE);
                        // The per-100 g view shows stored values without rounding, so switching
                        // between entries can change how many decimals appear.
                        SettingNutritionsForTextView(subFoodItemDetails);
                    }
                    if (position == 1) {
                        qnttty_layout.setVisibility(View.VISIBLE);
                        // Reads whatever the weight text view holds at that moment, which is the
                        // last seek bar value.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(qty_tv_gm.getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        // With three entries, position 1 scales by that portion's weight (GMWT_1, or GMWT_2 when
        // only the second portion exists) and position 2 is the custom weight;
        // with four, positions 1 and 2 scale by GMWT_1 and GMWT_2 and position 3 is the custom
        // weight.
        if (qty_list.size() == 3) {
            qty_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        qnttty_layout.setVisibility(View.GONE);
                        SettingNutritionsForTextView(subFoodItemDetails);
                    }
                    if (position == 1) {
                        qnttty_layout.setVisibility(View.GONE);
                        // The same emptiness test as the first list check tells which portion
                        // produced entry 1. If portion 1 had neither a description nor a weight,
                        // entry 1 must be portion 2.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(checkForSpecialCahar(subFoodItemDetails.getGMWT_DESC1().equals("") && subFoodItemDetails.getGMWT_1().equals("") ? subFoodItemDetails.getGMWT_2() : subFoodItemDetails.getGMWT_1())));
                    }
                    if (position == 2) {
                        qnttty_layout.setVisibility(View.VISIBLE);
                        // The custom entry here is at position 2 because only one portion sits
                        // between the fixed first and last entries.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(qty_tv_gm.getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if (qty_list.size() == 4) {
            qty_spnnr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        qnttty_layout.setVisibility(View.GONE);
                        SettingNutritionsForTextView(subFoodItemDetails);
                    }
                    if (position == 1) {
                        qnttty_layout.setVisibility(View.GONE);
                        // If GMWT_1 is empty although its description was listed,
                        // checkForSpecialCahar turns it into "0" and every nutrient shows 0.0.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(checkForSpecialCahar(subFoodItemDetails.getGMWT_1())));
                    }
                    if (position == 2) {
                        qnttty_layout.setVisibility(View.GONE);
                        // Position 2 exists in this branch only when both portions were listed, so
                        // it always scales by the second portion's weight.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(checkForSpecialCahar(subFoodItemDetails.getGMWT_2())));
                    }
                    if (position == 3) {
                        qnttty_layout.setVisibility(View.VISIBLE);
                        // The custom weight is the last entry, at position 3, when both portions
                        // are present.
                        Setting_Nutritions_For_TextView_for_custome_qntyty(subFoodItemDetails, Double.parseDouble(qty_tv_gm.getText().toString()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


}
