// Stand-in: com.google.android.gms.internal.measurement.ErrorLogging is a merged minified helper that logs a message with an exception at a level (to the consent SDK's log).
package com.google.android.gms.internal.measurement;

public final class ErrorLogging {
    private ErrorLogging() {}

    public static void log(String message, Exception e, String tag, int level) {
        com.lansano.otpublishers.headless.Internal.Log.OTLogger.c(tag, level, message + e.getMessage());
    }
}
