/*
 * Composes ContentBinder.ScreenSheet for a fixed ScreenConfig in one of three expansion setups
 * chosen by caseIndex. Index 0 wraps SearchExpansion(1.0f), index 1 wraps SearchExpansion(0.0f),
 * and any other value uses DefaultExpansion.INSTANCE. Each case builds a fresh ScreenModeHolder on
 * every call, passes null for all nine optional ScreenSheet arguments, and returns Unit.
 */
package app.search2;

import com.obrolio.android.extensions.ui.ScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSheetLambda implements Function2 {
    public final int caseIndex;
    public final ScreenConfig config;

    public ScreenSheetLambda(ScreenConfig config, int caseIndex) {
        this.caseIndex = caseIndex;
        this.config = config;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // The body runs unless changed masked with 11 equals 2 while the composer is
                // skipping; then skipToGroupEnd keeps the last emitted content.
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    // The trailing 8 and 510 are passed unchanged to ScreenSheet along with the
                    // composer, alongside the nine nulls.
                    ContentBinder.ScreenSheet(new ScreenModeHolder(new SearchExpansion(1.0f), this.config), null, null, null, null, null, null, null, null, composer, 8, 510);
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    ContentBinder.ScreenSheet(new ScreenModeHolder(new SearchExpansion(0.0f), this.config), null, null, null, null, null, null, null, null, composer2, 8, 510);
                } else {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any caseIndex other than 0 or 1, including negative values, falls through to the
            // default expansion.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((androidx.compose.runtime.Composer) composer3).getSkipping()) {
                    ContentBinder.ScreenSheet(new ScreenModeHolder(DefaultExpansion.INSTANCE, this.config), null, null, null, null, null, null, null, null, composer3, 8, 510);
                } else {
                    ((androidx.compose.runtime.Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
