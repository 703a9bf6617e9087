/*
 * Three sheet motion states; getEntries returns the list built once from values() at class load.
 */
package app.sheet;

import org.jetbrains.annotations.NotNull;

public enum SheetState {
    DRAGGING,
    IDLE,
    SETTLING;

    private static final Fc.a_2 $ENTRIES = T4.d_2.z(values());

    @NotNull
    public static Fc.a_2 getEntries() {
        return $ENTRIES;
    }
}
