/*
 * Four tab choices in declared order; getEntries returns one entries list built once from values()
 * when the class loads.
 */
package app.checkin8;

import org.jetbrains.annotations.NotNull;

public enum FavoriteTab {
    FAVORITES,
    NEARBY,
    NONE,
    RECENT;

    private static final kotlin.enums.EnumEntries ENTRIES = checkin.CheckInTypeState.entriesOf(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
