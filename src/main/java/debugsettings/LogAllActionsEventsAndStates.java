/*
 * Declares a visible on/off debug setting keyed log_actions_events_and_states, shared via a single
 * INSTANCE listed in DebugSettingsRegistry.
 */
package debugsettings;

import featureflags.Feature;
import featureflags.ToggleFeature;

public final class LogAllActionsEventsAndStates extends DebugSetting {
    /**
     * The key drops the word all that the class name and the label contain.
     */
    public static final LogAllActionsEventsAndStates INSTANCE = new LogAllActionsEventsAndStates(new ToggleFeature("log_actions_events_and_states", "Log all Actions, Events, and States"), false);

    public LogAllActionsEventsAndStates(Feature uiSupport, boolean hidden) {
        super(uiSupport, hidden);
    }

    /**
     * All instances are equal, consistent with the fixed hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogAllActionsEventsAndStates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2002515832;
    }

    @Override
    public final String toString() {
        return "LogAllActionsEventsAndStates";
    }
}
