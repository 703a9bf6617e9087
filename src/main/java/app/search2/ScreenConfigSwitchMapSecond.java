/*
 * Maps ScreenConfig ordinals to fixed case numbers, with 1 for LANDSCAPE, 2 for PORTRAIT and 0 for
 * the rest. Each assignment tolerates NoSuchFieldError by leaving its slot at 0.
 */
package app.search2;

import com.obrolio.android.extensions.ui.ScreenConfig;

public abstract class ScreenConfigSwitchMapSecond {
    public static final int[] $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig;

    static {
        int[] map = new int[ScreenConfig.values().length];
        try {
            map[ScreenConfig.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScreenConfig.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$core$extensions$ui$ScreenConfig = map;
    }
}
