/*
 * Three salon statuses without labels; StatusSwitchMap depends on their ordinals, CLOSED 0,
 * NEGATIVE 1, POSITIVE 2.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum SalonStatus2 {
    CLOSED,
    NEGATIVE,
    POSITIVE;
    
    private static final Fc.a_2 entries = T4.d_2.z(values());

    @NotNull
    public static Fc.a_2 getEntries() {
        return entries;
    }
}
