/*
 * Passes an Android Context and an AirshipConfig straight to BaseInitializer, adding no behaviour
 * of its own.
 */
package app.context2;

import app.airship.AirshipConfig;

import app.airship.BaseInitializer;

import android.content.Context;

public final class ContextInitializer extends BaseInitializer {
    public ContextInitializer(Context context, AirshipConfig config) {
        super(context, config);
    }
}
