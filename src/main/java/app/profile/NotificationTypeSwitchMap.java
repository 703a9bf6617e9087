/*
 * Builds two ordinal-indexed lookup tables once, at class load: one for NotificationSetting and
 * one for NotificationPreference. Each gives the same seven constant names the values 1 to 7 in
 * the same order. A setting and the preference of the same name therefore map to the same number,
 * even if their ordinals differ.
 */
package app.profile;

import app.home.model.NotificationPreference;
import app.settings.NotificationSetting;

// Maps notification setting constants to switch case indices.
public abstract class NotificationTypeSwitchMap {
    /**
     * Indexed by NotificationSetting ordinal. Slots for constants not assigned below hold 0.
     */
    public static final int[] $SwitchMap$app$settings$NotificationSetting;
    public static final int[] $SwitchMap$app$home$model$NotificationPreference;

    static {
        // The length comes from values() at runtime, so a constant added to the enum gets a slot
        // that stays 0 unless it is assigned here.
        int[] iArr = new int[NotificationSetting.values().length];
        // Each assignment has its own try, so a constant missing at runtime, signalled by
        // NoSuchFieldError, leaves only its own slot at 0 and the rest still fill in.
        try {
            iArr[NotificationSetting.EMAIL_MESSAGES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NotificationSetting.PUSH_NOTIFICATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[NotificationSetting.PUSH_NOTIFICATION_DEALS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[NotificationSetting.PUSH_NOTIFICATION_PERKS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[NotificationSetting.PUSH_NOTIFICATION_WINNING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[NotificationSetting.PUSH_NOTIFICATION_GREAT_DEEDS.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[NotificationSetting.PUSH_NOTIFICATION_THOUGHTS.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$app$settings$NotificationSetting = iArr;
        // Built as its own array because NotificationPreference ordinals need not match
        // NotificationSetting ordinals. Only the assigned numbers line up:
        // PUSH_NOTIFICATION_WINNING gets 5 in both tables whatever its ordinal.
        int[] iArr2 = new int[NotificationPreference.values().length];
        try {
            iArr2[NotificationPreference.EMAIL_MESSAGES.ordinal()] = 1;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[NotificationPreference.PUSH_NOTIFICATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[NotificationPreference.PUSH_NOTIFICATION_DEALS.ordinal()] = 3;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[NotificationPreference.PUSH_NOTIFICATION_PERKS.ordinal()] = 4;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[NotificationPreference.PUSH_NOTIFICATION_WINNING.ordinal()] = 5;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[NotificationPreference.PUSH_NOTIFICATION_GREAT_DEEDS.ordinal()] = 6;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[NotificationPreference.PUSH_NOTIFICATION_THOUGHTS.ordinal()] = 7;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$app$home$model$NotificationPreference = iArr2;
    }
}
