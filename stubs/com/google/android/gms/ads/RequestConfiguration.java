// Stand-in for Google Mobile Ads' RequestConfiguration: content rating and test device ids for all requests.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    private RequestConfiguration(String maxAdContentRating, List<String> testDeviceIds) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    /**
     * Package-private in this stub, which also has no getter for the content rating; the SDK's
     * class exposes both publicly.
     */
    List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static class Builder {
        private String maxAdContentRating = "";
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating == null ? "" : maxAdContentRating;
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            if (testDeviceIds != null) {
                this.testDeviceIds.addAll(testDeviceIds);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating, new ArrayList<>(testDeviceIds));
        }
    }
}
