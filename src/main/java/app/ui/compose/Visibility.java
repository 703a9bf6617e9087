package app.ui.compose;

import org.jetbrains.annotations.NotNull;

public enum Visibility {
    Hidden,
    Revealed;

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final enums.EnumEntries entries = checkintype.CheckInTypeState.entriesOf(values());

    @NotNull
    public static enums.EnumEntries getEntries() {
        return entries;
    }
}
