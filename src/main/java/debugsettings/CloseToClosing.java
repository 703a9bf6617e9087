/*
 * Declares a visible on/off debug setting keyed close_to_closing, reachable through its single
 * INSTANCE, which DebugSettingsRegistry includes.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class CloseToClosing extends DebugSetting {
    public static final CloseToClosing INSTANCE = new CloseToClosing(new ToggleFeature("close_to_closing", "Close To Closing"), false);

    public CloseToClosing(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Instances are equal whenever the other object is also a CloseToClosing, so any two compare
     * equal, and the constant hashCode keeps that consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseToClosing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1531754026;
    }

    @Override
    public final String toString() {
        return "CloseToClosing";
    }
}
