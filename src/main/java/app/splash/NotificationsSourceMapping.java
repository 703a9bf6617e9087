/*
 * Maps each AppNotificationsSource ordinal to a case number for switch statements: GREAT_STUFF
 * maps to 1, HAIRCUT_REMINDER to 2, and any other constant to 0.
 */
package app.splash;

import com.obrolio.android.core.model.notifications.AppNotificationsSource;

public abstract class NotificationsSourceMapping {
    // Switch case index for each AppNotificationsSource ordinal
    public static final int[] $SwitchMap$com$obrolio$android$core$model$notifications$AppNotificationsSource;

    static {
        int[] cases = new int[AppNotificationsSource.values().length];
        try {
            cases[AppNotificationsSource.GREAT_STUFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class setup.
        try {
            cases[AppNotificationsSource.HAIRCUT_REMINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$core$model$notifications$AppNotificationsSource = cases;
    }
}
