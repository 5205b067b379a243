/*
 * Handles Firebase Cloud Messaging callbacks. It saves each refreshed registration token in the
 * app preferences and turns an incoming notification payload into a system notification that opens
 * MainActivity. onMessageReceived first copies the optional type value from the data payload into
 * the str_type field, and sendNotification then puts that field into the launch intent, so the
 * data step must run before the notification step. When the notification has an image URL,
 * getBitmapFromURL downloads it on the calling thread and, if it decodes, shows it as a big
 * picture.
 */
package com.lannera.mybodymass.bmicalculator.pushnotify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lannera.mybodymass.bmicalculator.R;
import com.lannera.mybodymass.bmicalculator.prefs.BMI_SharedPreference;
import com.lannera.mybodymass.bmicalculator.ui.MainActivity;
import com.lannera.mybodymass.bmicalculator.utils.AppLog;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Per-message type value shared by onMessageReceived and sendNotification; it is reset at the
     * start of each message, so one message's type never carries over to the next.
     */
    private String str_type = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());
        str_type = "";
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> params = null;
            try {
                params = remoteMessage.getData();
                Log.e(TAG, "Message data payload: " + remoteMessage.getData());

                // Map.get returns null when the payload has no type key, so str_type can be null
                // as well as empty; TextUtils.isEmpty treats both as empty.
                str_type = params.get("type");
                if (!TextUtils.isEmpty(str_type))
                    Log.e(TAG, "str_type: " + str_type);

            } catch (Exception e) {
                Log.e(TAG, "Message data payload: " + e);
            }
            scheduleJob();

        }

        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // Reads the click-link extra from the message's intent form only to log it; any
            // failure here is caught, so the notification is still shown.
            try {
                Intent intent = remoteMessage.toIntent();
                Bundle b = intent.getExtras();
                String str_url_id = b.getString("google.c.a.c_l");
                Log.e("Notification ", str_url_id);
            } catch (Exception e) {
                Log.e("Notification:", e.toString());
            }
            Uri imageUrl = notification.getImageUrl();
            sendNotification(notification.getTitle(), notification.getBody(), imageUrl);

        }
    }

    @Override
    public void onNewToken(String token) {
        Log.e(TAG, "Refreshed token: " + token);
        new BMI_SharedPreference(this).putString(BMI_SharedPreference.FIREBASE_TOKEN, token);
        sendRegistrationToServer(token);
    }

    private void scheduleJob() {
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void sendRegistrationToServer(String token) {
    }

    private void sendNotification(String messageTitle, String messageBody, Uri imgURL) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle b = new Bundle();
        b.putString("type", str_type);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(b);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces
        // its extras with this message's type.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.app_name);
        // Notification channels exist only from Android O; creating a channel with an id that is
        // already registered does not add a second one, so repeating the call for each message
        // keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.icon_launcher)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launcher));

        try {
            // The image is optional: a null URL, a failed download or an undecodable image leaves
            // the plain style, and any runtime exception from the download is caught below.
            if (imgURL != null) {
                Bitmap image = getBitmapFromURL(imgURL.toString());
                if (image != null) {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(image);
                    mBuilder.setStyle(bigPictureStyle);
                }
            }
        } catch (Exception e) {
            AppLog.e(" Exception " + e);
        }
        // A fixed id makes each new notification replace the one still shown instead of stacking.
        notificationManager.notify(1234, mBuilder.build());
    }

    /**
     * Opens an HTTP connection instrumented by Firebase Performance Monitoring and decodes the
     * response body with BitmapFactory. It returns null when the body is not a decodable image or
     * when a URL or I/O error occurs. The stream is closed before the connection is disconnected,
     * and a non-HTTP URL fails the cast with an unchecked exception that the caller catches.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
