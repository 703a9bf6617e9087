/*
 * Declares a visible choice debug setting keyed self_check_in_ui, whose options are the
 * SelfCheckInUiOption constants with DEFAULT preselected, shared through one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class SelfCheckInUi extends DebugSetting {
    /**
     * AppHelpers.enumEntries builds the choice list from values() and the enum class.
     */
    public static final SelfCheckInUi INSTANCE = new SelfCheckInUi(new EnumerationFeature("self_check_in_ui", "Self Check In UI", SelfCheckInUiOption.DEFAULT, AppHelpers.enumEntries(SelfCheckInUiOption.values(), SelfCheckInUiOption.class)), false);

    public SelfCheckInUi(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Equal to any object of the same class.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelfCheckInUi)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 689841485;
    }

    @Override
    public final String toString() {
        return "SelfCheckInUi";
    }
}
