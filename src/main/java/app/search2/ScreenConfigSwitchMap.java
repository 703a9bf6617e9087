/*
 * Lookup table from ScreenConfig ordinal to a case number: LANDSCAPE maps to 1, PORTRAIT to 2, and
 * any other constant stays 0. Each store catches NoSuchFieldError, so a missing constant leaves
 * its slot at 0.
 */
package app.search2;

import com.obrolio.android.extensions.ui.ScreenConfig;

public abstract class ScreenConfigSwitchMap {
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
