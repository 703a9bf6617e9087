/*
 * Lists the map and list view modes with their labels; FOCUSED_MAP's label reads Map Focused, the
 * reverse of the constant's word order, so labels can't be turned into constant names by a simple
 * text rule.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum MapViewMode {
    EXPANDED_MAP("Expanded Map"),
    FOCUSED_MAP("Map Focused"),
    LIST("List"),
    MAP("Map");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private MapViewMode(String value) {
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
