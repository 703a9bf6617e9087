/*
 * Fills, once at class load, an array indexed by FilterType ordinal: FAVORITE 1, OPEN_NOW 2,
 * RECENTLY_VISITED 3, and every other constant 0.
 */
package app.mapping;

import app.filters.FilterType;

// Ordinal lookup table for switching over FilterType
public abstract class FilterTypeMapping {
    public static final int[] $SwitchMap$app$filters$FilterType;

    static {
        int[] is = new int[FilterType.values().length];
        // A constant missing at run time is skipped rather than failing class initialization.
        try {
            is[FilterType.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.OPEN_NOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FilterType.RECENTLY_VISITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filters$FilterType = is;
    }
}
