/*
 * Restart callback that calls BannerComposables.BannerBackground again with the stored modifier,
 * shape and size.
 */
package app.messagebanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ParamLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final androidx.compose.ui.graphics.Shape $shape;
    public final float $size;

    public ParamLambda(Modifier modifier, androidx.compose.ui.graphics.Shape shape, float f, int i) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$size = f;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored changed mask and runs it through updateChangedFlags
        // before the call.
        BannerComposables.BannerBackground(this.$modifier, this.$shape, this.$size, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
