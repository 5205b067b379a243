// Stand-in for Firebase Performance Monitoring's URL connection wrapper: nothing is measured or
// sent here, so instrument hands back the connection it is given.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
