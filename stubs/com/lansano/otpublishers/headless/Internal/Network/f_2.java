// Stand-in for the consent SDK's network client (its servers can't be had): consent logs and SDK data stay on this device.
package com.lansano.otpublishers.headless.Internal.Network;

import android.content.Context;
import android.content.SharedPreferences;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public class f_2 {
    private final SharedPreferences preferences;

    public f_2(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE);
    }

    /** A consent log for the consent API: kept as the last log, since there is no server to send it to. */
    public void b(int attempt, String consentApi, String payload) {
        preferences.edit().putString("OT_LAST_CONSENT_LOG", payload).apply();
        OTLogger.c("NetworkRequestHandler", 3, "Consent log kept on device for " + consentApi);
    }

    /** SDK data downloaded elsewhere: stored as the current SDK data. */
    public void c(Object callback, String otData, Object iabData, Object googleData, Object sdk, boolean shouldUpdateUI) {
        if (otData != null) {
            preferences.edit().putString("OTT_DATA", otData).apply();
        }
    }
}
