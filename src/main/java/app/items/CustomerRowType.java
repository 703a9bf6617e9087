/*
 * Enumerates the two customer row kinds and builds their entries once from values() at class load.
 */
package app.items;

import org.jetbrains.annotations.NotNull;

public enum CustomerRowType {
    CURRENT_USER_ROW, OTHER_CUSTOMER_ROW;

    private static final Fc.a_2 $ENTRIES = T4.d_2.z(values());

    @NotNull()
    public static Fc.a_2 getEntries() {
        return $ENTRIES;
    }
}
