/*
 * Maps each of seven CommunicationSetting constants, by ordinal, to a case number from 1 to 7 in
 * one public table filled once by the static initializer; any other constant reads 0.
 */
package app.network;

import settings.CommunicationSetting;

public abstract class NotificationTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    // Constants missing at runtime are skipped.
    static {
        // There is one slot per constant, so setting.ordinal() always indexes in range.
        $EnumSwitchMapping$0 = new int[CommunicationSetting.values().length];
        try {
            // A constant absent from the loaded enum leaves its slot at 0, and the other six still
            // get their numbers because each assignment has its own try.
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
