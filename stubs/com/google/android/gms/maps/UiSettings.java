// Stand-in for Google Maps' UiSettings: keeps whether the map's gestures are enabled.
package com.google.android.gms.maps;

public class UiSettings {

    private boolean gesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return gesturesEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return gesturesEnabled;
    }
}
