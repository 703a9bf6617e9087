/*
 * Builds a table once at class load, indexed by ScreenConfig ordinal, holding 1 for LANDSCAPE, 2
 * for PORTRAIT and 0 for every other constant.
 */
package app.search2;

import com.obrolio.android.extensions.ui.ScreenConfig;

// Ordinal lookup table for switches over ScreenConfig.
public abstract class LayoutSwitchMap {
    public static final int[] $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig;

    static {
        int[] configMap = new int[ScreenConfig.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, leaving that slot 0 instead of
        // failing class initialization.
        try {
            configMap[ScreenConfig.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            configMap[ScreenConfig.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig = configMap;
    }
}
