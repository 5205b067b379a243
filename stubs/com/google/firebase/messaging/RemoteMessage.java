// Stand-in for Firebase Cloud Messaging's RemoteMessage: a received push message with a sender, a
// data map and an optional notification (title, body, image). No server makes these here: a run
// or a test builds one with RemoteMessage.Builder and hands it to FirebaseMessaging.deliver(...).
package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The message as an intent: the sender under "from" and each data entry as a string extra. */
    public Intent toIntent() {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        if (from != null) {
            intent.putExtra("from", from);
        }
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }

    public static class Builder {
        private final String from;
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        /** @param from the sender, e.g. "/topics/General-Broadcast" */
        public Builder(String from) {
            this.from = from;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> values) {
            data.clear();
            data.putAll(values);
            return this;
        }

        /** Adds a notification part; imageUrl may be null. */
        public Builder setNotification(String title, String body, String imageUrl) {
            notification = new Notification(title, body, imageUrl == null ? null : Uri.parse(imageUrl));
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, data, notification);
        }
    }
}
