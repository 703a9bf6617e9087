/*
 * Lists three visit-history cases in declaration order, with an entry list built once from
 * values() that getEntries returns unchanged.
 */
package app.checkin;

import T4.d_2;

import Fc.a_2;

import org.jetbrains.annotations.NotNull;

public enum VisitHistory {
    FIRST_CHECK_IN,
    MULTIPLE_CHECK_INS,
    NEVER_CHECKED_IN;

    private static final a_2 $ENTRIES = d_2.z(values());

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
