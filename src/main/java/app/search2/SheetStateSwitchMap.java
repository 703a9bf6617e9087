/*
 * Maps SheetState ordinals to case numbers in sheet order: Collapsed 1, Partial 2, Expanded 3,
 * FullyExpanded 4. Any constant missing at run time is skipped through NoSuchFieldError and stays
 * 0.
 */
package app.search2;

public abstract class SheetStateSwitchMap {
    public static final int[] $SwitchMap$salonsearch$SheetState;

    static {
        int[] map = new int[SheetState.values().length];
        try {
            map[SheetState.Collapsed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SheetState.Partial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SheetState.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SheetState.FullyExpanded.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$salonsearch$SheetState = map;
    }
}
