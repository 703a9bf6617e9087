// Stand-in for the consent SDK's UI configuration (no settings are read by the app).
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
    private boolean syncUiWithByoUiMethods;

    /** Whether the SDK's UI is kept in step with the app's own ("bring your own UI") consent calls. */
    public boolean issSncOTUIWithBYOUIMethodsEnabled() {
        return syncUiWithByoUiMethods;
    }
}
