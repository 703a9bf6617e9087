/*
 * Lists the salon tabs with labels from getValue; MAP_FOCUSED has the label Map Focused, the same
 * text as MapViewMode.FOCUSED_MAP, so the label alone doesn't tell the two enums apart.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum SalonTab {
    DETAILS("Details"),
    HOME("Home"),
    MAP_FOCUSED("Map Focused");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private SalonTab(String value) {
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
