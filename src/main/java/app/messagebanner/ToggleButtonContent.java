/*
 * A Function2 over a Composer and changed flags that derives its inputs from two flags.
 * $isSelected chooses the colour of a BorderStroke of width 1.5 and is also passed on as is, while
 * $checkedState chooses the content entry of the ButtonColors. The stroke, the colours and the
 * modifier padded with $verticalPadding go to d_2.c with the click handler, $cornerRadius, shape,
 * interaction source and $contentStyle. Two replaceable groups are opened and closed one after the
 * other, so they stay balanced whichever branches run.
 */
package app.messagebanner;

import app.address.CheckInComposeUtils;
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

public final class ToggleButtonContent implements Function2 {
    public final boolean $isSelected;
    public final Function0 $onClick;
    public final long $cornerRadius;
    public final androidx.compose.ui.graphics.Shape $border;
    public final AppContext $interactionSource;
    public final float $verticalPadding;
    public final Modifier $modifier;
    public final g0.a_2 $contentStyle;
    public final androidx.compose.runtime.State $checkedState;

    public ToggleButtonContent(boolean isSelected, Modifier modifier, float verticalPadding, Function0 onClick, long cornerRadius, androidx.compose.ui.graphics.Shape border, AppContext interactionSource,
            g0.a_2 contentStyle, androidx.compose.runtime.State checkedState) {
        this.$isSelected = isSelected;
        this.$modifier = modifier;
        this.$verticalPadding = verticalPadding;
        this.$onClick = onClick;
        this.$cornerRadius = cornerRadius;
        this.$border = border;
        this.$interactionSource = interactionSource;
        this.$contentStyle = contentStyle;
        this.$checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skip when the changed flags say nothing changed and the composer is skipping
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            float borderWidth = 1.5f;
            ComposerImpl composerImpl1;
            long borderColor;
            // Selected reads p and unselected reads q; the two arms use different group keys but
            // share the end call after the if.
            if (this.$isSelected) {
                composerImpl1 = (ComposerImpl) composer;
                composerImpl1.startReplaceableGroup(-656935451);
                borderColor = d_2.H(composerImpl1).p;
            } else {
                composerImpl1 = (ComposerImpl) composer;
                composerImpl1.startReplaceableGroup(-656934259);
                borderColor = d_2.H(composerImpl1).q;
            }
            composerImpl1.endReplaceGroup();
            // The width stays 1.5 in both cases, and only the colour depends on selection.
            androidx.compose.foundation.BorderStroke buttonBorder = CheckInComposeUtils.borderStroke(borderWidth, borderColor);

            // The checked value is read afresh on each invoke that isn't skipped.
            boolean checked = ((Boolean) this.$checkedState.getValue()).booleanValue();

            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceableGroup(-174713140);
            PaddingValues paddingValues = ButtonDefaults.a;
            // The container and disabled container entries come from the fixed y and A values, and
            // neither flag changes them.
            long containerColor = d_2.H(composerImpl2).y;
            long disabledContainerColor = d_2.H(composerImpl2).A;
            long contentColor;
            // Example: checked true gives content r and false gives p, while the disabled content
            // entry is always q.
            if (checked) {
                composerImpl2.startReplaceableGroup(171127037);
                contentColor = d_2.H(composerImpl2).r;
                composerImpl2.endReplaceGroup();
            } else {
                composerImpl2.startReplaceableGroup(171194276);
                contentColor = d_2.H(composerImpl2).p;
                composerImpl2.endReplaceGroup();
            }
            ButtonColors buttonColors = ButtonDefaults.a(containerColor, contentColor, disabledContainerColor, d_2.H(composerImpl2).q, composerImpl2);
            composerImpl2.endReplaceGroup();

            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.b(this.$modifier, 0.0f, this.$verticalPadding, 1);
            // $cornerRadius sits in the fifth slot, where the other contents here pass
            // $containerColor, and $isSelected sits in the ninth.
            d_2.c(this.$onClick, paddedModifier, buttonBorder, buttonColors, this.$cornerRadius, null, this.$border, this.$interactionSource, this.$isSelected, null, this.$contentStyle, composer, 12582912, 0, 544);
        }

        return Unit.INSTANCE;
    }

}
