// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no server here. getToken answers a
// token made once (a random UUID) and kept in this stand-in's own SharedPreferences; making it
// calls onNewToken of the app's registered service. subscribeToTopic records the topic there and
// succeeds. deliver(...) is this stand-in's delivery path: it creates the app's service registered
// for com.google.firebase.MESSAGING_EVENT and calls its onMessageReceived.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String TAG = "FirebaseMessaging";
    private static final String PREFS = "firebase_messaging_standin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    public Task<String> getToken() {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
            Log.i(TAG, "new token " + token);
            FirebaseMessagingService service = createService(context);
            if (service != null) {
                service.onNewToken(token);
            }
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        SharedPreferences prefs = prefs(context);
        Set<String> topics = new HashSet<>(prefs.getStringSet(KEY_TOPICS, new HashSet<String>()));
        topics.add(topic);
        prefs.edit().putStringSet(KEY_TOPICS, topics).apply();
        Log.i(TAG, "subscribed to topic " + topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed so far (this stand-in's record of the server's part). */
    public static Set<String> getSubscribedTopics(Context context) {
        return new HashSet<>(prefs(context).getStringSet(KEY_TOPICS, new HashSet<String>()));
    }

    /**
     * Delivers a message as the push server would: creates the app's service registered for
     * com.google.firebase.MESSAGING_EVENT and calls onCreate, onMessageReceived and onDestroy on
     * the calling thread.
     */
    public static void deliver(Context context, RemoteMessage message) {
        FirebaseMessagingService service = createService(context);
        if (service == null) {
            throw new IllegalStateException("No service for " + MESSAGING_EVENT + " in the manifest");
        }
        service.onCreate();
        try {
            service.onMessageReceived(message);
        } finally {
            service.onDestroy();
        }
    }

    private static FirebaseMessagingService createService(Context context) {
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            Log.w(TAG, "no service registered for " + MESSAGING_EVENT);
            return null;
        }
        try {
            FirebaseMessagingService service = Class.forName(services.get(0).serviceInfo.name, true,
                    context.getClassLoader()).asSubclass(FirebaseMessagingService.class)
                    .getDeclaredConstructor().newInstance();
            service.attachContext(context.getApplicationContext());
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + services.get(0).serviceInfo.name, e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
