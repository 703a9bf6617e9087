/*
 * Builds two tables, one for CheckInStatus and one for CheckInResultStatus, that map each listed
 * constant's ordinal to a case number from 1 to 4, and publishes them through static fields. Each
 * store is guarded against NoSuchFieldError, so a constant missing at run time leaves its slot at
 * 0 instead of failing class loading.
 */
package app.checkin2;

import app.checkin5.CheckInResultStatus;
import app.checkinstatus.CheckInStatus;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class QueueStatusSwitchMaps {
    public static final int[] $SwitchMap$app$checkinstatus$CheckInStatus;
    public static final int[] $SwitchMap$app$checkin5$CheckInResultStatus;

    static {
        // Sized by values().length, so any ordinal indexes safely and unlisted constants read 0;
        // for example, HAIRCUT maps to 3.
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
        $SwitchMap$app$checkinstatus$CheckInStatus = statusMap;
        // Uses the same numbering as the status table, so IN_LINE is 1 and NOT_RESPONDING is 4 in
        // both tables.
        int[] resultStatusMap = new int[CheckInResultStatus.values().length];
        try {
            resultStatusMap[CheckInResultStatus.IN_LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            resultStatusMap[CheckInResultStatus.ARRIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            resultStatusMap[CheckInResultStatus.HAIRCUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            resultStatusMap[CheckInResultStatus.NOT_RESPONDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$checkin5$CheckInResultStatus = resultStatusMap;
    }
}
