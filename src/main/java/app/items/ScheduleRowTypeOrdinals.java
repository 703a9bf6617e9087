/*
 * Gives each ScheduleRowType ordinal a case index in a static array, in an order that differs from
 * the declaration. PLACEHOLDER (ordinal 2) gets 4 and NEXT_HAIRCUT_SUBHEADER (ordinal 3) gets 3,
 * so the array is {1, 2, 4, 3, 5}.
 */
package app.items;

/** Switch-case indexes for [ScheduleRowType], keyed by ordinal. */
public abstract class ScheduleRowTypeOrdinals {

    public static final int[] $SwitchMap$app$items$ScheduleRowType;

    static {
        int[] mapping = new int[ScheduleRowType.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time leaves only
            // its slot at 0.
            mapping[ScheduleRowType.DAY_ROW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScheduleRowType.MINUTE_ROW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScheduleRowType.NEXT_HAIRCUT_SUBHEADER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScheduleRowType.PLACEHOLDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScheduleRowType.WEEK_ROW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$items$ScheduleRowType = mapping;
    }
}
