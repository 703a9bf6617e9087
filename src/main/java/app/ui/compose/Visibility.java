package app.ui.compose;

import org.jetbrains.annotations.NotNull;

public enum Visibility {
    Hidden,
    Revealed;

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
