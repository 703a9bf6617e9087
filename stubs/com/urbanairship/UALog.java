// Stand-in for Airship's UALog: writes to android.util.Log under the "Airship" tag.
package com.urbanairship;

import android.util.Log;
import kotlin.jvm.functions.Function0;

/**
 * Every call is written at once. There is no level threshold like the library's UALog.logLevel, so
 * verbose and debug lines always reach Log, and the lambda forms always run their message.
 */
public final class UALog {
    private static final String TAG = "Airship";

    private UALog() {
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public static void v(String message, Object... args) {
        Log.v(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, format(message, args));
    }

    public static void w(Throwable t, String message, Object... args) {
        Log.w(TAG, format(message, args), t);
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, format(message, args), t);
    }

    public static void e(Throwable t, Function0<String> message) {
        Log.e(TAG, message.invoke(), t);
    }

    public static void e(Function0<String> message) {
        Log.e(TAG, message.invoke());
    }
}
