// Stand-in for Google Mobile Ads' NativeAd: the assets of a loaded native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final List<Image> images;
    private final String price;
    private final String store;

    /**
     * The public constructor exists only in this stub; the SDK's NativeAd is abstract and is
     * handed out by a loader.
     */
    public NativeAd(String headline, String body, String callToAction, Image icon, List<Image> images,
            String price, String store) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = new ArrayList<>(images);
        this.price = price;
        this.store = store;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getStore() {
        return store;
    }

    /** Releases the ad's assets. */
    public void destroy() {
        images.clear();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
