/*
 * Runs the one-time ad-removal purchase screen and its restore path. onCreate builds the shared
 * preference wrapper, reads the saved "Ad_Remove_Count" flag and the stored product id, and wires
 * the views. It then starts a billing connection if the network is up, or shows a no-internet
 * alert. The purchase button starts a second billing connection unless the flag is already set.
 * "Tap here" restores after a 1.5 second delay when the preferences hold both a product id and the
 * flag, and otherwise falls back to the purchase button. AppPurchase reports back through the
 * listener callbacks: price text, button visibility, error dialogs, or a jump to MainActivity on
 * success. onDestroy ends the billing connection.
 */
package com.lannera.mybodymass.bmicalculator.InAppBilling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.lannera.mybodymass.bmicalculator.utils.AppTextUtils;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;
import com.lannera.mybodymass.bmicalculator.utils.NetworkUtils;
import com.lannera.mybodymass.bmicalculator.utils.ViewUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class Subscription_Activity extends AppCompatActivity implements View.OnClickListener, AppPurchase.Companion.OnAppPurchaseListener {

    private AppCompatImageView imgClose;
    private LinearLayout lifetime_card_view;
    private AppCompatTextView txt_lifetime_value, lifetime_label, txtPurchase, txt_tap_here;
    /**
     * Delay timer for the restore path. It is cancelled before a new one is created, so repeated
     * taps leave one pending restore.
     */
    private Timer timer;
    private String display_ProductId;
    private boolean isPurchase = false;

    /**
     * Local copy of the saved flag. onClick re-reads it from preferences before each decision.
     */
    private boolean adRemoveFlag = false;

    /**
     * Delay in milliseconds before a restore saves the flag and navigates home.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1500;

    private final String TAG = "Subscription_Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_activity);
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        setStatusbarColor("white");
        // Must come before get_share_pref_intent and the pref helper methods, which all read
        // through ConstantData.bmiSharedPreference.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(this);
        adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        display_ProductId = ConstantData.bmiSharedPreference.getString("Subscription_Product_id");
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the theme provides no action bar.
        Objects.requireNonNull(actionBar).hide();
        get_share_pref_intent();
        init_view();
        set_On_Click();

        if (NetworkUtils.isNetworkAvailable(this)) {
            // Passes mode 1 here, while the purchase button passes mode 2. This activity is both
            // the context and the callback listener.
            AppPurchase.Companion.startBillingConnection(1, this, this);
        } else {
            ViewUtils.showAlertDialog_InterNet(this);
        }

        // The card is highlighted only when the stored product id equals this exact product.
        if (display_ProductId != null) {
            if (display_ProductId.equals("com.lannera.mybodymass.bmicalculator.removeads")) {
                set_PurchaseValue();
            }
        }
        // The purchase button is hidden as soon as the saved flag is true.
        if (getPurchaseValueFromPref()) {
            txtPurchase.setVisibility(View.GONE);
        } else {
            txtPurchase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "white" gives a white bar and sets the light-status flag. Any other value gives the primary
     * colour and clears only that bit with AND NOT, leaving the other visibility flags as they
     * were. Any exception is printed rather than thrown.
     */
    private void setStatusbarColor(String statusbar_color) {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (statusbar_color.equals("white")) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                View decorView = getWindow().getDecorView();
                int flags = decorView.getSystemUiVisibility();
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lifetime_card_view) {
            set_PurchaseValue();
        }else if (v.getId() == R.id.txtPurchase) {
            // Reads the flag fresh through getInstance, so a purchase saved since onCreate blocks
            // a second purchase.
            adRemoveFlag = BMI_SharedPreference.getInstance(Subscription_Activity.this).getBoolean("Ad_Remove_Count");
            if (!adRemoveFlag) {
                FBAnalytics.Companion.onFirebaseEventLog(this, "subscription_in_app_purchase_click");
                AppPurchase.Companion.startBillingConnection(2, this, this);
            }else{
                FBAnalytics.Companion.onFirebaseEventLog(this, "subscription_in_app_already_purchased");
                complain(getResources().getString(R.string.finished_sub));
            }
        } else if (v.getId() == R.id.txt_tap_here) {
            display_ProductId = BMI_SharedPreference.getInstance(this).getString("Subscription_Product_id");
            adRemoveFlag = BMI_SharedPreference.getInstance(Subscription_Activity.this).getBoolean("Ad_Remove_Count");
            // A restore needs both a non-empty stored id and a true flag.
            if (!AppTextUtils.isTextNullOrEmpty(display_ProductId) && adRemoveFlag) {
                if (AppTextUtils.isNotNullOrEmptyText(display_ProductId) || adRemoveFlag) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            //stop the timer once it has fired
                            if (timer != null) {
                                timer.cancel();
                            }
                            // TimerTask runs on a background thread, so saving and starting the
                            // activity are posted to the UI thread.
                            runOnUiThread(() -> {
                                FBAnalytics.Companion.onFirebaseEventLog(Subscription_Activity.this, "subscription_in_app_restored_click");
                                savePurchaseValueToPref(true);
                                call_MainActivity();
                            });
                        }
                    };
                    timer = new Timer();
                    timer.schedule(timerTask, SPLASH_DISPLAY_LENGTH);
                } else {
                    FBAnalytics.Companion.onFirebaseEventLog(this, "subscription_in_app_already_purchased");
                    complain(getResources().getString(R.string.finished_sub));
                }
            }else{
                // Without a stored purchase, the tap falls back to the purchase branch through the
                // button's click handler.
                txtPurchase.performClick();
            }
        }
        else if(v.getId() == R.id.imgClose){
            // The close icon behaves like the back button.
            onBackPressed();
        }
    }


    /**
     * NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, which clears this screen from
     * the back stack.
     */
    private void call_MainActivity() {
        FBAnalytics.onFirebaseEventLog(this, "subscription_in_app_purchased");
        Intent home_intent = new Intent(Subscription_Activity.this, MainActivity.class);
        home_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home_intent);
    }

    /**
     * Always recolours the card text. The button label changes to "already purchased" only when
     * the flag is true.
     */
    private void set_PurchaseValue() {
        txt_lifetime_value.setTextColor(getResources().getColor(R.color.white));
        lifetime_label.setTextColor(getResources().getColor(R.color.white));
        if (adRemoveFlag) {
            txtPurchase.setText(getResources().getString(R.string.already_purchased));
        }
    }

    public void get_share_pref_intent() {
        // Logs the page visit and refreshes the same two preference values that onCreate just
        // read.
        FBAnalytics.onFirebaseEventLog(this,"subscription_page_visit");
        adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
        display_ProductId = ConstantData.bmiSharedPreference.getString("Subscription_Product_id");
    }

    public void init_view() {
        txt_lifetime_value = (AppCompatTextView) findViewById(R.id.txt_lifetime_value);
        lifetime_label = (AppCompatTextView) findViewById(R.id.lifetime_label);
        lifetime_card_view = (LinearLayout) findViewById(R.id.lifetime_card_view);
        imgClose = (AppCompatImageView) findViewById(R.id.imgClose);
        txtPurchase =(AppCompatTextView)  findViewById(R.id.txtPurchase);
        txt_tap_here =(AppCompatTextView)  findViewById(R.id.txt_tap_here);

        // Colours only the "tap here" part inside the longer sentence.
        Spannable tapHere = setSpanning(getString(R.string.str_already_paid),getString(R.string.str_tap_here),"#1bc7b1");
        txt_tap_here.setText(tapHere);

    }


    public void set_On_Click() {
        imgClose.setOnClickListener(this);
        txtPurchase.setOnClickListener(this);
        txt_tap_here.setOnClickListener(this);
        lifetime_card_view.setOnClickListener(this);
    }

    //methods for save and get value from preference

    private boolean getPurchaseValueFromPref() {
        return ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");
    }

    private void savePurchaseValueToPref(boolean value) {
        ConstantData.bmiSharedPreference.putBoolean("Ad_Remove_Count", value);
    }

    /**
     * Finds subText inside mainText and colours that range. For example, "Already paid? Tap here"
     * with "Tap here" gives start 14 and end 22. A missing subText gives start -1 and an invalid
     * colour string fails to parse; in both cases the exception is logged and the text comes back
     * uncoloured. A null colorCode uses a fixed fallback colour.
     */
    public Spannable setSpanning(String mainText, String subText, String colorCode){
        Spannable span = new SpannableString(mainText);

        int startIndexOfLink = mainText.indexOf(subText);

        int endIndexOfLink = startIndexOfLink + subText.length();
        try {
            if (colorCode != null) {
                span.setSpan(new ForegroundColorSpan(Color.parseColor(colorCode)), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#F16F37")), startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }catch (Exception e){
            Log.e(TAG," setSpanning "+e);
        }

        return span;
    }

    // logs the error and shows it to the user in an alert
    void complain(String message) {
        // Logs the message, then shows it with an "Error: " prefix.
        AppLog.e( "Subscription_Activity**** Error: " + message);
        alert("Error: " + message);
    }

    // shows a simple alert dialog with the given message
    void alert(String message) {
        // A failure to show the dialog is logged instead of crashing the screen.
        try {
            AlertDialog.Builder bld = new AlertDialog.Builder(this);
            bld.setIcon(R.mipmap.icon_launcher);
            bld.setTitle(this.getString(R.string.app_name));
            bld.setMessage(message);
            bld.setNeutralButton(this.getString(R.string.dialog_OK), null);
            AppLog.e( "Subscription_Activity" + "Showing alert dialog: " + message);
            bld.create().show();
        } catch (Exception e) {
            AppLog.e("Exception " + e);
        }
    }

    //callback response of item purchased /done
    @Override
    public void onPurchaseCallHomeScreen() {
        // Posted to the UI thread so the billing callback can show the toast and start an
        // activity. The combined flags clear the task, and finishAffinity also finishes this
        // activity and those below it in the task.
        runOnUiThread(() -> {
            try {
                Toast.makeText(Subscription_Activity.this,
                        getString(R.string.item_purchased), Toast.LENGTH_SHORT).show();
                Intent homeIntent = new Intent(Subscription_Activity.this, MainActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
                finishAffinity();
            }catch (Exception e){
                Log.e(TAG+" call_MainActivity  ",e.toString());
            }
        });
    }

    //call back respose showing item in purchase process the item payment status is pending /failed /cancel
    @Override
    public void onPurchasePending(String pendingMessage) {
        // Pending, failed and cancelled results all reach the user through the same error dialog.
        complain(pendingMessage);
    }

    @Override
    public void onPurchaseFailed(String pendingMessage) {
        complain(pendingMessage);
    }

    @Override
    public void onPurchaseCancel(String pendingMessage) {
        complain(pendingMessage);
    }

    //call back response Update Price of item
    @Override
    public void onPurchaseUpdatePrice(String price) {
        // The card shows the price string exactly as the billing code supplies it.
        runOnUiThread(() -> {
            try {
                txt_lifetime_value.setText(price);
            }catch (Exception e){
                Log.e(TAG+" onPurchaseUpdatePrice  ",e.toString());
            }
        });
    }

    @Override
    public void onPurchaseHidePurchased(boolean status) {
        // True shows the purchase button; false hides it.
        if(status){
            txtPurchase.setVisibility(View.VISIBLE);
        }else{
            txtPurchase.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Ends the billing connection only when a client exists, and logs any exception.
            if(AppPurchase.Companion.getBillingClient() != null) {
                AppPurchase.Companion.getBillingClient().endConnection();
            }
        }catch (Exception e){
            AppLog.e("Subscription_Activity onDestroy responseCode getBillingClient "+e);
        }
    }


}
