// Stand-in for the consent SDK's pair of default and override preferences.
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

public class a_2 {
    public final SharedPreferences defaults;
    public final SharedPreferences overrides;

    public a_2(SharedPreferences defaults, SharedPreferences overrides) {
        this.defaults = defaults;
        this.overrides = overrides;
    }
}
