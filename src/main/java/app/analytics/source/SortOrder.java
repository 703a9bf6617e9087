/*
 * Two sort orders, by distance or by wait time, each with the label getValue returns; getEntries
 * gives the object computed once from values().
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum SortOrder {
    DISTANCE("Distance"),
    WAIT_TIME("Wait Time");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private SortOrder(String value) {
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
