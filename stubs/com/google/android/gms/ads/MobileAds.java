// Stand-in for Google Mobile Ads' MobileAds: keeps the request configuration and reports initialization
// (no mediation adapters here, only the SDK itself) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    /**
     * Package-private in this stub, where only AdRequest reads it; the SDK's MobileAds exposes it
     * publicly.
     */
    static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        final long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            int latency = (int) (SystemClock.elapsedRealtime() - start);
            InitializationStatus status = new InitializationStatus(Collections.singletonMap(
                    MobileAds.class.getName(), new AdapterStatus("Ready", latency)));
            if (listener != null) {
                listener.onInitializationComplete(status);
            }
        });
    }
}
