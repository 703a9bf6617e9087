/*
 * Two-argument Compose function that re-calls AppHelpers.ColoredLabel with the variant, enabled
 * flag and flags captured at construction, and always returns Unit.
 */
package app.checkin6;

import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerPreviewLambda implements Function2 {
    public final int flags;
    public final boolean enabled;
    public final int variant;

    public BannerPreviewLambda(int variant, boolean enabled, int flags) {
        this.variant = variant;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object a) {
        Composer composer = (Composer) c;
        ((Integer) a).intValue();
        // The lowest bit of the captured flags is set before they pass through updateChangedFlags;
        // the second invoke argument is unboxed but otherwise unused.
        AppHelpers.ColoredLabel(this.variant, this.enabled, composer, runtime.ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
