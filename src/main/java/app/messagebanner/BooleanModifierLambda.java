/*
 * Restart callback that calls AppHelpers.VisibilitySection again with the enabled flag, checked
 * flag and modifier captured at construction, so that section can be re-run on its own.
 */
package app.messagebanner;

import app.helpers.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BooleanModifierLambda implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final boolean checked;
    public final Modifier modifier;

    public BooleanModifierLambda(boolean z, boolean z2, Modifier modifier, int i) {
        this.enabled = z;
        this.checked = z2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored changed mask and passes it through updateChangedFlags
        // before the call.
        AppHelpers.VisibilitySection(this.enabled, this.checked, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
