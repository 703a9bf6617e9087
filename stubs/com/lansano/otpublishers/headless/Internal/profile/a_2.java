// Stand-in for the consent SDK's profile helper: names a profile's own preference file by its profile id.
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }

    /** The suffix of the profile's preference file: the profile id itself, or "" without one. */
    public String n(String profileId) {
        return profileId == null ? "" : profileId;
    }
}
