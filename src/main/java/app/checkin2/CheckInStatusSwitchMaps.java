/*
 * Builds tables that map the ordinal of each listed enum constant to a small case number starting
 * at 1, so a switch can branch on that number rather than on the ordinal. Each assignment sits in
 * its own try block that swallows NoSuchFieldError, so a constant missing at run time leaves its
 * slot at 0 and class initialization still succeeds. Every table is filled once, in the static
 * initializer, and shared through public static fields.
 */
package app.checkin2;

import app.checkin5.CheckInResultStatus;
import app.checkinstatus.CheckInFrequency;
import app.checkinstatus.CheckInStatus;
import app.connectivity.ConnectionState;
import app.notification.NotificationType;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class CheckInStatusSwitchMaps {
    public static final int[] $SwitchMap$app$checkinstatus$CheckInFrequency;
    public static final int[] $SwitchMap$app$notification$NotificationType;

    static {
        // Sized by values().length so every ordinal has a slot, and unlisted constants keep the
        // default 0; for example, MULTIPLE_CHECK_INS maps to 2 whatever its ordinal is.
        int[] frequencyMap = new int[CheckInFrequency.values().length];
        try {
            frequencyMap[CheckInFrequency.FIRST_CHECK_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[CheckInFrequency.MULTIPLE_CHECK_INS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            frequencyMap[CheckInFrequency.NEVER_CHECKED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$checkinstatus$CheckInFrequency = frequencyMap;
        // The five NotificationType constants get case numbers 1 to 5 in the order listed, so
        // IN_LINE maps to 5.
        int[] typeMap = new int[NotificationType.values().length];
        try {
            typeMap[NotificationType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[NotificationType.ARRIVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[NotificationType.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[NotificationType.HAIRCUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[NotificationType.IN_LINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // CheckInStatus gets 1 for IN_LINE through 4 for NOT_RESPONDING; any other constant stays
        // 0.
        int[] statusMap = new int[CheckInStatus.values().length];
        try {
            statusMap[CheckInStatus.IN_LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[CheckInStatus.ARRIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[CheckInStatus.HAIRCUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[CheckInStatus.NOT_RESPONDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // ConnectionState has two listed constants: CONNECTED maps to 1 and DISCONNECTED to 2.
        int[] connectionMap = new int[ConnectionState.values().length];
        try {
            connectionMap[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionMap[ConnectionState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The static final field is assigned exactly once, after the remaining tables have been
        // built.
        $SwitchMap$app$notification$NotificationType = typeMap;
    }
}
