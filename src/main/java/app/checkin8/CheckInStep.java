/*
 * Declares four steps. getEntries returns the same object on every call, built once from values()
 * when the class is initialized.
 */
package app.checkin8;

import org.jetbrains.annotations.NotNull;

public enum CheckInStep {
    BEGIN_CHECK_IN,
    CHECK_IN_COMPLETE,
    FINAL_ANIMATION,
    GETTING_SPOT;

    private static final Fc.a_2 $ENTRIES = T4.d_2.z(values());

    @NotNull
    public static Fc.a_2 getEntries() {
        return $ENTRIES;
    }
}
