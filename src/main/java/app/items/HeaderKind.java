/*
 * Enumerates the two header kinds, with entries built once from values() at class load.
 */
package app.items;

import org.jetbrains.annotations.NotNull;

public enum HeaderKind {
    OP_MOD, SUBHEADER;

    private static final Fc.a_2 $ENTRIES = T4.d_2.z(values());

    @NotNull()
    public static Fc.a_2 getEntries() {
        return $ENTRIES;
    }
}
