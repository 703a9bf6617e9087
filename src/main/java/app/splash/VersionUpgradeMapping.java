/*
 * Maps each VersionUpgrade ordinal to a case number for switch statements: RECOMMENDED_APP_UPDATE
 * maps to 1, REQUIRED_APP_UPDATE to 2, REQUIRED_SDK_UPDATE to 3, RECOMMENDED_SDK_UPDATE to 4, and
 * any other constant to 0.
 */
package app.splash;

import com.obrolio.android.app.model.version.VersionUpgrade;

public abstract class VersionUpgradeMapping {
    // Switch case index for each VersionUpgrade ordinal
    public static final int[] $SwitchMap$com$obrolio$android$app$model$version$VersionUpgrade;

    static {
        // The array is sized by the enum's value count, so every ordinal indexes within range; a
        // NoSuchFieldError below only leaves that slot at 0.
        int[] cases = new int[VersionUpgrade.values().length];
        try {
            cases[VersionUpgrade.RECOMMENDED_APP_UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[VersionUpgrade.REQUIRED_APP_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[VersionUpgrade.REQUIRED_SDK_UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[VersionUpgrade.RECOMMENDED_SDK_UPDATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$obrolio$android$app$model$version$VersionUpgrade = cases;
    }
}
