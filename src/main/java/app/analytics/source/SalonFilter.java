/*
 * Lists the salon list filters with their labels; NONE is a constant of its own, labelled None, so
 * getValue yields text even for that choice.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum SalonFilter {
    CHECKED_IN("Checked In"),
    CLOSEST("Closest"),
    FAVORITE("Favorite"),
    NONE("None"),
    RECENT("Recent");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private SalonFilter(String value) {
        this.value = value;
    }

    @NotNull
    public static Fc.a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
