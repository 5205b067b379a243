// Stand-in for Google Mobile Ads' AdRequest: a request, and whether this device is a configured test device.
package com.google.android.gms.ads;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class AdRequest {
    private AdRequest() {
    }

    /** True when this device's id (MD5 of ANDROID_ID, upper-case hex) is in the test device ids. */
    public boolean isTestDevice(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return MobileAds.getRequestConfiguration().getTestDeviceIds().contains(hex.toString());
        } catch (Exception e) {
            return false;
        }
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
