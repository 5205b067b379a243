/*
 * Displays a web page in a WebView, loading the address passed in the launching intent under
 * ARGUMENT_URL with JavaScript enabled; any exception during setup is only logged.
 */
package com.lannera.mybodymass.bmicalculator.ui.news;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannera.mybodymass.bmicalculator.R;

public class WebViewActivity extends AppCompatActivity {

    public static final String ARGUMENT_URL = "URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_acticity);


        try {
            WebView webView = findViewById(R.id.webview);
            // Cache and history are cleared before loading, so each launch starts from an empty
            // web state.
            webView.clearCache(true);
            webView.clearHistory();

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            webView.loadUrl(getIntent().getStringExtra(ARGUMENT_URL));
        } catch (Exception err) {
            Log.e("Error ", err.toString());
        }


    }


}
