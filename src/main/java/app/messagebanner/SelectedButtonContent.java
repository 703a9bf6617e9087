/*
 * A Function2 over a Composer and changed flags that builds a ButtonColors from three inputs.
 * $enabledState picks the container entry, $isSelected picks the disabled container entry, and the
 * t value from d_2.H fills both content entries. It then works out an enabled flag from $isEnabled
 * and $isSelected, pads $modifier, and passes everything to d_2.c with the click handler, shape,
 * interaction source and $contentStyle. Group starts and ends are paired inside invoke on every
 * branch.
 */
package app.messagebanner;

import com.bumptech.glide.d_2;
import app.sync.coroutines.AppContext;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectedButtonContent implements Function2 {
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final Function0 $onClick;
    public final long $containerColor;
    public final androidx.compose.ui.graphics.Shape $border;
    public final AppContext $interactionSource;
    public final float $horizontalPadding;
    public final Modifier $modifier;
    public final g0.a_2 $contentStyle;
    public final androidx.compose.runtime.State $enabledState;

    public SelectedButtonContent(boolean isSelected, boolean isEnabled, Modifier modifier, float horizontalPadding, Function0 onClick, long containerColor, androidx.compose.ui.graphics.Shape border, AppContext interactionSource,
            g0.a_2 contentStyle, androidx.compose.runtime.State enabledState) {
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$modifier = modifier;
        this.$horizontalPadding = horizontalPadding;
        this.$onClick = onClick;
        this.$containerColor = containerColor;
        this.$border = border;
        this.$interactionSource = interactionSource;
        this.$contentStyle = contentStyle;
        this.$enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip when the changed flags say nothing changed and the composer is skipping
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The State is read once per invoke that isn't skipped, before any group opens.
            boolean enabled = ((Boolean) this.$enabledState.getValue()).booleanValue();
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceableGroup(148880546);
            PaddingValues paddingValues = ButtonDefaults.a;
            long containerColor;
            // Example: enabled true reads r and false reads p; each branch opens its own keyed
            // group, which the shared end call then closes.
            if (enabled) {
                composerImpl2.startReplaceableGroup(-1572761661);
                containerColor = d_2.H(composerImpl2).r;
            } else {
                composerImpl2.startReplaceableGroup(-1572760260);
                containerColor = d_2.H(composerImpl2).p;
            }
            composerImpl2.endReplaceGroup();
            long disabledContainerColor;
            // A selected button reads p for its disabled container entry and an unselected one
            // reads q; here each arm starts and ends its own group.
            if (this.$isSelected) {
                composerImpl2.startReplaceableGroup(-1510873986);
                disabledContainerColor = d_2.H(composerImpl2).p;
                composerImpl2.endReplaceGroup();
            } else {
                composerImpl2.startReplaceableGroup(-1510821162);
                disabledContainerColor = d_2.H(composerImpl2).q;
                composerImpl2.endReplaceGroup();
            }
            ButtonColors buttonColors = ButtonDefaults.a(containerColor, d_2.H(composerImpl2).t, disabledContainerColor, d_2.H(composerImpl2).t, composerImpl2);
            composerImpl2.endReplaceGroup();
            // True only when $isEnabled is true and $isSelected is false, so a selected button is
            // passed as not enabled even when $isEnabled is true.
            boolean buttonEnabled = this.$isEnabled && !this.$isSelected;
            // $horizontalPadding is the only padding value applied here, passed as the second
            // float to c_2.b after 0.0f.
            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.b(this.$modifier, 0.0f, this.$horizontalPadding, 1);
            // The third slot is null, so no BorderStroke is passed, unlike the chip and toggle
            // contents.
            d_2.c(this.$onClick, paddedModifier, null, buttonColors, this.$containerColor, null, this.$border, this.$interactionSource, buttonEnabled, null, this.$contentStyle, composer, 12582912, 6, 548);
        }
        return Unit.INSTANCE;
    }
}
