// Stand-in for Firebase Remote Config: no server here. The console's part is the static
// set(key, value) (used by runs and tests); fetchAndActivate completes with true. A value is read
// from what was set, else the static default: "" (0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final Map<String, String> consoleValues = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The console's part: publishes a value for the key. */
    public static synchronized void set(String key, String value) {
        consoleValues.put(key, value);
    }

    /** Removes every published value. */
    public static synchronized void reset() {
        consoleValues.clear();
        instance = null;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        synchronized (FirebaseRemoteConfig.class) {
            if (consoleValues.containsKey(key)) {
                return consoleValues.get(key);
            }
            return "";
        }
    }

    public long getLong(String key) {
        String value = getString(key);
        if (value.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        switch (value) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            case "": case "0": case "false": case "f": case "no": case "n": case "off":
                return false;
            default:
                throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }
    }
}
