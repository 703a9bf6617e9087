// Firebase Performance stand-in (the SDK is not in the build): instrument hands the connection back as is, with no monitoring.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
