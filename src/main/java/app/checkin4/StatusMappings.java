/*
 * Builds five int arrays at class load, one per status enum, each indexed by a constant's ordinal
 * and holding the case number a switch jumps to. Case numbers follow the listing order here, not
 * the enum's declaration order, so a constant reaches the same case even if its enum is reordered.
 * Constants not listed keep the array default 0.
 */
package app.checkin4;

import app.scenarios.QueueScenario;
import app.scenarios.StatusScenario;

import app.guests.GuestStatus;

import app.codes.CheckinStateCode;
import app.codes.SalonStateCode;

// Ordinal lookup tables for switching over the status enums
public abstract class StatusMappings {
    /**
     * Each array's length equals its enum's values().length, so every constant's ordinal is a
     * valid index, including constants given no case.
     */
    public static final int[] $SwitchMap$app$scenarios$QueueScenario;
    public static final int[] $SwitchMap$app$guests$GuestStatus;
    public static final int[] $SwitchMap$app$codes$CheckinStateCode;
    public static final int[] $SwitchMap$app$scenarios$StatusScenario;
    public static final int[] $SwitchMap$app$codes$SalonStateCode;

    static {
        // Example: if QueueScenario declares its constants in the listed order, is ends as {1, 2,
        // 3, 4, 5, 6, 7, 8}; if DEFAULT were declared last, is[7] would hold 1.
        int[] is = new int[QueueScenario.values().length];
        try {
            // NoSuchFieldError is caught per entry, so a constant missing from the enum at run
            // time leaves its slot at 0 instead of failing class initialization, and the remaining
            // entries are still filled.
            is[QueueScenario.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.SHORT_LIST_FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.SHORT_LIST_THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.LONG_LIST_SHORT_WAIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.LONG_LIST_LONG_WAIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.MULTIPLE_GUESTS_SECOND_THIRD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.MULTIPLE_GUESTS_FIVE_TO_SEVEN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[QueueScenario.MULTIPLE_GUESTS_USER_FOURTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every entry has been tried.
        $SwitchMap$app$scenarios$QueueScenario = is;
        // NOT_RESPONDING appears in GuestStatus, CheckinStateCode and SalonStateCode but gets a
        // separate case number in each table (4, 14 and 7), because each array is indexed by its
        // own enum's ordinals.
        int[] is1 = new int[GuestStatus.values().length];
        try {
            is1[GuestStatus.IN_LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GuestStatus.ARRIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GuestStatus.HAIRCUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[GuestStatus.NOT_RESPONDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$guests$GuestStatus = is1;
        int[] is2 = new int[CheckinStateCode.values().length];
        try {
            is2[CheckinStateCode.CANCELED_5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.CANCELED_6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.CANCELED_7.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.LATE_REMOVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.RESOLVED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.SERVICE_COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.STILL_WAITING_1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.STILL_WAITING_2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.STILL_WAITING_3.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.COMPLETED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.CHECKED_INTO_SALON.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.IN_SERVICE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is2[CheckinStateCode.NOT_RESPONDING.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Fourteen constants get distinct case numbers 1 to 14, so even the numbered CANCELED_ and
        // STILL_WAITING_ variants are told apart.
        $SwitchMap$app$codes$CheckinStateCode = is2;
        // DEFAULT gets 1 both here and in the QueueScenario table; they are unrelated constants of
        // different enums, read through different arrays.
        int[] is3 = new int[StatusScenario.values().length];
        try {
            is3[StatusScenario.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[StatusScenario.ARRIVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[StatusScenario.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is3[StatusScenario.HAIRCUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is3[StatusScenario.IN_LINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scenarios$StatusScenario = is3;
        // Nine SalonStateCode constants map to 1 to 9 in the listed order.
        int[] is4 = new int[SalonStateCode.values().length];
        try {
            is4[SalonStateCode.ACTIVE_OCI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.CLOSED_TODAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.CLOSING_COUNTDOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.COMING_SOON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.EXCEEDS_CLOSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.LIST_FULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.NOT_RESPONDING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.NOT_YET_OPEN_TODAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is4[SalonStateCode.OPENING_COUNTDOWN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$codes$SalonStateCode = is4;
    }
}
