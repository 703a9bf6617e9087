/*
 * Builds two public tables, indexed by enum ordinal, that give each of seven named communication
 * constants a case number from 1 to 7: $EnumSwitchMapping$1 for CommunicationPreference and
 * $EnumSwitchMapping$0 for CommunicationSetting. Both are filled once in the static initializer in
 * the same name order, so a given name gets the same number in either table no matter where it
 * sits in its enum. Slots that are not assigned stay 0.
 */
package app.network;

import preference.CommunicationPreference;
import settings.CommunicationSetting;

public abstract class NotificationSwitchMaps {
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$0;

    // Constants missing at runtime are skipped.
    static {
        // Sizing the array by values().length gives one slot per constant, so every ordinal
        // indexes in range; any constants beyond these seven read 0.
        $EnumSwitchMapping$1 = new int[CommunicationPreference.values().length];
        try {
            // If EMAIL_MESSAGES is absent from the loaded enum, the NoSuchFieldError is swallowed
            // and its slot stays 0; the later assignments still run because each sits in its own
            // try.
            $EnumSwitchMapping$1[CommunicationPreference.EMAIL_MESSAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[CommunicationPreference.PUSH_NOTIFICATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[CommunicationPreference.PUSH_NOTIFICATION_DEALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[CommunicationPreference.PUSH_NOTIFICATION_PERKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[CommunicationPreference.PUSH_NOTIFICATION_WINNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[CommunicationPreference.PUSH_NOTIFICATION_GREAT_DEEDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[CommunicationPreference.PUSH_NOTIFICATION_THOUGHTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}

        // Uses the same seven names and numbers as above, keyed by CommunicationSetting ordinals,
        // so PUSH_NOTIFICATION_PERKS maps to 4 in both tables.
        $EnumSwitchMapping$0 = new int[CommunicationSetting.values().length];
        try {
            $EnumSwitchMapping$0[CommunicationSetting.EMAIL_MESSAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CommunicationSetting.PUSH_NOTIFICATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CommunicationSetting.PUSH_NOTIFICATION_DEALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CommunicationSetting.PUSH_NOTIFICATION_PERKS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CommunicationSetting.PUSH_NOTIFICATION_WINNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CommunicationSetting.PUSH_NOTIFICATION_GREAT_DEEDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[CommunicationSetting.PUSH_NOTIFICATION_THOUGHTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
