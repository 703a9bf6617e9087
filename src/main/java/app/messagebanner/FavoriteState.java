/*
 * States of a favorite action, each carrying two flags. isLoading is true for Favoriting,
 * UnFavoriting and Loading. isVisible is false only for Favorited and Loading.
 */
package app.messagebanner;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum FavoriteState {
    Favorited(false, false),
    Favoriting(true, true),
    JustAdded(false, true),
    NotFavorited(false, true),
    UnFavoriting(true, true),
    Loading(true, false);
    
    /**
     * Built once from values(), so getEntries returns the same list in declaration order every
     * time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean isLoading;
    private final boolean isVisible;

    FavoriteState(boolean isLoading, boolean isVisible) {
        this.isLoading = isLoading;
        this.isVisible = isVisible;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }
}
