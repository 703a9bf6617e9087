// Stand-in for Airship's Autopilot: takes off the in-memory UAirship with default options.
package com.urbanairship;

import android.app.Application;

public class Autopilot {
    public static void automaticTakeOff(Application application, boolean earlyTakeOff) {
        if (!UAirship.isFlying() && !UAirship.isTakingOff()) {
            UAirship.takeOff(application);
        }
    }

    public static void automaticTakeOff(Application application) {
        automaticTakeOff(application, false);
    }
}
