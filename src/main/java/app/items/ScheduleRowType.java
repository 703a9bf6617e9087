/*
 * Enumerates the five schedule row kinds in declaration order, with entries built once from
 * values().
 */
package app.items;

import org.jetbrains.annotations.NotNull;

public enum ScheduleRowType {
    DAY_ROW, MINUTE_ROW, PLACEHOLDER, NEXT_HAIRCUT_SUBHEADER, WEEK_ROW;

    private static final Fc.a_2 $ENTRIES = T4.d_2.z(values());

    @NotNull()
    public static Fc.a_2 getEntries() {
        return $ENTRIES;
    }
}
