/*
 * Builds two tables once at class load. The first is indexed by SheetPosition ordinal and holds 1
 * to 4 for Collapsed, Partial, Expanded and FullyExpanded. The second is indexed by ScreenConfig
 * ordinal and holds 1 for LANDSCAPE and 2 for PORTRAIT. Slots for any other constant stay 0.
 */
package app.search2;

import com.obrolio.android.extensions.ui.ScreenConfig;

// Ordinal lookup tables for switches over SheetPosition and ScreenConfig.
public abstract class SheetStateSwitchMap2 {
    public static final int[] $SwitchMap$searchscreen$SheetPosition;
    public static final int[] $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig;

    static {
        int[] positionMap = new int[SheetPosition.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time leaves only
            // its slot at 0 while the rest still fill.
            positionMap[SheetPosition.Collapsed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[SheetPosition.Partial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[SheetPosition.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positionMap[SheetPosition.FullyExpanded.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$searchscreen$SheetPosition = positionMap;
        int[] configMap = new int[ScreenConfig.values().length];
        try {
            configMap[ScreenConfig.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            configMap[ScreenConfig.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig = configMap;
    }
}
