// Stand-in: com.google.android.gms.internal.measurement.H2_2 is a merged minified class of string-building and logging helpers (R8 outlines) that the app's own code calls.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;
import java.util.Iterator;

public final class H2_2 {
    private H2_2() {}

    /** appends a boolean and a suffix, and gives the whole text */
    public static String n(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String m(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder r(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    public static String D(String prefix, String value) {
        return prefix + value;
    }

    /** prefix, value, suffix */
    public static String o(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** a boolean preference, defaulting to the given value */
    public static boolean B(boolean defaultValue, SharedPreferences preferences, String key) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** logs message and exception under tag at error level */
    public static void y(String message, Exception e, String tag) {
        z(message, e, tag, 6);
    }

    public static void z(String message, Exception e, String tag, int level) {
        com.lansano.otpublishers.headless.Internal.Log.OTLogger.c(tag, level, message + e.getMessage());
    }

    public static void x(String message, Exception e, String tag, int level) {
        z(message, e, tag, level);
    }

    /** the failure for an element that is not of the expected type */
    public static ClassCastException d(Iterator<?> iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }
}
