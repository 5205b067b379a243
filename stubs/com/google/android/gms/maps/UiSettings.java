// Stand-in for Google Maps' UiSettings: the stand-in map draws nothing and takes no gestures.
package com.google.android.gms.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
