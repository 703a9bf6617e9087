/*
 * Names three geometry kinds, point, rectangle and term, with the label getValue returns; RECT's
 * label is the full word Rectangle, and getEntries returns an object built once from values().
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum GeometryType {
    POINT("Point"),
    RECT("Rectangle"),
    TERM("Term");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private GeometryType(String value) {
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
