// Stand-in for Play services' FusedLocationProviderApi: answers from the platform LocationManager.
// The last location is the newer of the GPS and network providers' last known fixes; updates are
// LocationManager updates from both providers, delivered on the main thread.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderApi {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = manager(client);
        List<String> present = manager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (present.contains(provider)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        }
        return newest;
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = manager(client);
        List<String> present = manager.getAllProviders();
        android.location.LocationListener bridge = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        for (String provider : PROVIDERS) {
            if (present.contains(provider)) {
                // Only the request's interval is used in this stub; its priority and other
                // settings are ignored, which the fused provider would honour.
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, bridge, Looper.getMainLooper());
            }
        }
        synchronized (listeners) {
            listeners.put(listener, bridge);
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener bridge;
        synchronized (listeners) {
            bridge = listeners.remove(listener);
        }
        if (bridge != null) {
            manager(client).removeUpdates(bridge);
        }
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
