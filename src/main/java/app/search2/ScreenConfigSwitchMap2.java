/*
 * Creates a table once at class load that maps ScreenConfig ordinals to 1 for LANDSCAPE, 2 for
 * PORTRAIT and 0 for anything else.
 */
package app.search2;

import com.obrolio.android.extensions.ui.ScreenConfig;

// Ordinal lookup table for switches over ScreenConfig.
public abstract class ScreenConfigSwitchMap2 {
    public static final int[] $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig;

    static {
        int[] configMap = new int[ScreenConfig.values().length];
        // Each assignment is guarded separately, so one missing constant leaves just its slot at 0
        // while the other still fills.
        try {
            configMap[ScreenConfig.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            configMap[ScreenConfig.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig = configMap;
    }
}
