package app.search2;

import com.obrolio.android.core.extensions.ui.ScreenConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Three sheet variants keyed by caseIndex. 0 uses expansion 1.0, 1 uses 0.0, and any other value
 * uses DefaultExpansion.
 */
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
                Y.l composer = (Y.l) composerArg;
                // Same bypass rule as the other content lambdas: changed & 11 must equal 2 and the
                // composer check must pass.
                if ((((Number) changed).intValue() & 11) != 2 || !((Y.p_2) composer).z()) {
                    // The cases differ only in the expansion value. The trailing 8 and 510 are
                    // identical in all three.
                    ContentBinder.ScreenSheet(new ScreenModeHolder(new SearchExpansion(1.0f), this.config), null, null, null, null, null, null, null, null, composer, 8, 510);
                } else {
                    ((Y.p_2) composer).N();
                }
                return Unit.INSTANCE;
            case 1:
                Y.l composer2 = (Y.l) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((Y.p_2) composer2).z()) {
                    ContentBinder.ScreenSheet(new ScreenModeHolder(new SearchExpansion(0.0f), this.config), null, null, null, null, null, null, null, null, composer2, 8, 510);
                } else {
                    ((Y.p_2) composer2).N();
                }
                return Unit.INSTANCE;
            default:
                Y.l composer3 = (Y.l) composerArg;
                if ((((Number) changed).intValue() & 11) != 2 || !((Y.p_2) composer3).z()) {
                    ContentBinder.ScreenSheet(new ScreenModeHolder(DefaultExpansion.INSTANCE, this.config), null, null, null, null, null, null, null, null, composer3, 8, 510);
                } else {
                    ((Y.p_2) composer3).N();
                }
                return Unit.INSTANCE;
        }
    }
}
