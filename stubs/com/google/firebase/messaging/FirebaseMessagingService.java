// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the base of the app's push
// service. There is no push server here; FirebaseMessaging.deliver(...) creates the registered
// subclass and hands it the message, and a newly made token goes to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Gives an instance made by FirebaseMessaging its context, as the system does on start. */
    final void attachContext(Context context) {
        attachBaseContext(context);
    }
}
