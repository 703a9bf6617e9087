/*
 * Defines a visible enumeration debug setting keyed force_version_check, offering the
 * ForceVersionCheckOption constants with DEFAULT preselected, exposed as one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class ForceVersionCheck extends DebugSetting {
    /**
     * AppHelpers.enumEntries receives both the constants and the enum class to form the selectable
     * list.
     */
    public static final ForceVersionCheck INSTANCE = new ForceVersionCheck(new EnumerationFeature("force_version_check", "Force Version Check", ForceVersionCheckOption.DEFAULT, AppHelpers.enumEntries(ForceVersionCheckOption.values(), ForceVersionCheckOption.class)), false);

    public ForceVersionCheck(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Any ForceVersionCheck equals any other, matching the constant hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForceVersionCheck)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 327606547;
    }

    @Override
    public final String toString() {
        return "ForceVersionCheck";
    }
}
