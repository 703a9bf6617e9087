/*
 * Holds a lookup table indexed by FavoriteAction ordinal, giving FAVORITING 1 and UNFAVORITING 2.
 * It is filled once, when the class is first loaded.
 */
package app.profile;

import app.signup.feature.FavoriteAction;

// Maps FavoriteAction constants to switch case indices.
public abstract class FavoriteActionMapper {
    public static final int[] $SwitchMap$app$signup$feature$FavoriteAction;

    static {
        int[] iArr = new int[FavoriteAction.values().length];
        try {
            // A constant missing at runtime raises NoSuchFieldError. That error is caught here, so
            // only its own slot stays 0 and the other assignment still runs.
            iArr[FavoriteAction.FAVORITING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FavoriteAction.UNFAVORITING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$signup$feature$FavoriteAction = iArr;
    }
}
