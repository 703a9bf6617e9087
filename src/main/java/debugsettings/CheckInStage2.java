/*
 * Defines a visible choice debug setting keyed check_in_stage, whose options are the
 * CheckInStageOption constants with DEFAULT preselected, shared through one INSTANCE.
 */
package debugsettings;

import app.security.AppHelpers;
import featureflags.Feature;
import featureflags.EnumerationFeature;

public final class CheckInStage2 extends DebugSetting {
    public static final CheckInStage2 INSTANCE = new CheckInStage2(new EnumerationFeature("check_in_stage", "Check In Stage", CheckInStageOption.DEFAULT, AppHelpers.enumEntries(CheckInStageOption.values(), CheckInStageOption.class)), false);

    public CheckInStage2(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * Every CheckInStage2 equals every other, in line with the fixed hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInStage2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -865568711;
    }

    /**
     * Returns CheckInStage, without the trailing 2 in the class name.
     */
    @Override
    public final String toString() {
        return "CheckInStage";
    }
}
