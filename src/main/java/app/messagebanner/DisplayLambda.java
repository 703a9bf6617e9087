/*
 * Restart callback that calls UiSupport.Divider again with the stored modifier and default mask,
 * so the divider can be re-run on its own.
 */
package app.messagebanner;

import app.security.UiSupport;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DisplayLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    public DisplayLambda(Modifier modifier, int i, int i2) {
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored changed mask and runs it through updateChangedFlags,
        // while $$default is passed through as stored.
        UiSupport.Divider(this.$modifier, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
