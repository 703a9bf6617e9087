// Stand-in for the consent SDK's logger: writes to android.util.Log at the given priority.
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    private OTLogger() {
    }

    /** Logs msg under tag at the android.util.Log priority level (2 verbose to 6 error). */
    public static void c(String tag, int level, String msg) {
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level, tag, msg == null ? "" : msg);
    }

    public static void log(String tag, int level, String msg) {
        c(tag, level, msg);
    }
}
