/*
 * Three indicator kinds, with an entries list built once from values() and returned by getEntries.
 */
package app.checkin.ui2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum IndicatorType {
    Icon,
    ProgressIndicator,
    None;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
