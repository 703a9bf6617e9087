/*
 * Fills a table once at class load, indexed by SalonFilterType ordinal, with 1 for FAVORITE, 2 for
 * OPEN_NOW, 3 for RECENTLY_VISITED and 0 for any other constant.
 */
package app.search2;

import app.search.SalonFilterType;

// Ordinal lookup table for switches over SalonFilterType.
public abstract class FilterTypeSwitchMap {
    public static final int[] $SwitchMap$search$SalonFilterType;

    static {
        int[] typeMap = new int[SalonFilterType.values().length];
        try {
            // If a constant is missing at run time, the NoSuchFieldError is caught and only that
            // slot keeps 0.
            typeMap[SalonFilterType.FAVORITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SalonFilterType.OPEN_NOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SalonFilterType.RECENTLY_VISITED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$search$SalonFilterType = typeMap;
    }
}
