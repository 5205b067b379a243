/*
 * Shows one news article inside a WebView, taking its address from the "news_url" intent extra.
 * onCreate sets up the status bar and a header whose back arrow calls onBackPressed. It also
 * refreshes the shared preference holder and the ad-removal flag in ConstantData, loads the page,
 * and logs a page-visit event through FBAnalytics. The nested WebViewClient keeps followed links
 * inside the same WebView and hides the progress bar when a page finishes loading.
 */
package com.lannera.mybodymass.bmicalculator.ui.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.utils.AppConstant;
import com.lannera.mybodymass.bmicalculator.utils.ConstantData;
import com.lannera.mybodymass.bmicalculator.utils.FBAnalytics;

public class News_Details_Activity extends AppCompatActivity {

    /**
     * Used only when the intent carries no extras bundle.
     */
    private String str_url = "https://www.google.co.in";
    private WebView webview;
    private TextView tvTitle;

    private LinearLayout nativeAdContainer, adContainer;
    private ProgressBar pbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        AppConstant.Companion.setStatusBar(News_Details_Activity.this);

        manageHeader();

        // These are static fields in ConstantData that other screens also read, so each screen
        // overwrites them with the current stored value.
        ConstantData.bmiSharedPreference = new BMI_SharedPreference(News_Details_Activity.this);
        ConstantData.adRemoveFlag = ConstantData.bmiSharedPreference.getBoolean("Ad_Remove_Count");

        Bundle bundle_extra = getIntent().getExtras();

        // When a bundle exists, its "news_url" value replaces the default. Bundle.getString
        // returns null if that key is absent.
        if (bundle_extra != null) {
            str_url = bundle_extra.getString("news_url");
            Log.e("str_url", str_url);
        }

        // Any setup failure is only logged, so onCreate still goes on to record the analytics
        // event.
        try {
            webview = (WebView) findViewById(R.id.webview);

            pbar = findViewById(R.id.progressBar1);
            // The bar stays visible until onPageFinished in the nested client hides it.
            pbar.setVisibility(View.VISIBLE);

            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            // With wide viewport and overview mode both on, the WebView zooms out so the page fits
            // the screen width.
            webview.getSettings().setUseWideViewPort(true);

            webview.setWebChromeClient(new WebChromeClient());
            // The simple name resolves to the nested WebViewClient below, not the platform class,
            // so link handling and hiding the progress bar come from that subclass.
            webview.setWebViewClient(new WebViewClient());

            webview.loadUrl(str_url);

        } catch (Exception e) {
            Log.e("News Detail webview err", "" + e.toString());
        }

        FBAnalytics.onFirebaseEventLog(News_Details_Activity.this, "fitness_news_detail_page_visit");

    }

    private void manageHeader() {
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setImageResource(R.mipmap.new_back_arrow);
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(R.string.app_name));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        // The Up/Home action closes this screen and returns to the list.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shares its simple name with android.webkit.WebViewClient. It therefore extends that class by
     * its full name and is what the unqualified name means in this file.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("url onPageStarted ", url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every requested link in this same WebView. Returning true tells the WebView
            // the request was handled here, so no other app is asked to open it.
            view.loadUrl(url);
            Log.e("url shouldOverrideUrlLoading change ", url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("url onPageFinished ", url);
            super.onPageFinished(view, url);
            // pbar is assigned in onCreate before this client is attached, so it is set by the
            // time any page finishes.
            pbar.setVisibility(View.GONE);
        }
    }
}
