/*
 * A Function2 taking a Composer and an int of changed flags, which gathers a BorderStroke of width
 * 1, a ButtonColors and a padded modifier. It then passes these to d_2.c together with the stored
 * click handler and a DebounceButtonContent lambda. Every input comes from the final fields set
 * once in the constructor. The single replaceable group around the ButtonColors step is opened and
 * closed inside invoke, so the composer's groups stay balanced.
 */
package app.messagebanner;

import app.address.CheckInComposeUtils;
import app.airship.AppUtils;
import com.bumptech.glide.d_2;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.obrolio.android.core.ui.util.Text;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each field holds one constructor argument unchanged, and all of them are read only inside
 * invoke.
 */
public final class ChipButtonContent implements Function2 {
    public final boolean $isSelected;
    public final boolean $isEnabled;
    public final Modifier $modifier;
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final Function0 $onClick;
    public final long $containerColor;
    public final androidx.compose.ui.graphics.Shape $border;
    public final long $cornerRadius;
    public final Text $leadingIcon;
    public final int $iconPadding;
    public final Text $trailingIcon;

    public ChipButtonContent(boolean isSelected, boolean isEnabled, Modifier modifier, float horizontalPadding, float verticalPadding, Function0 onClick, long containerColor, androidx.compose.ui.graphics.Shape border, long cornerRadius,
            Text leadingIcon, int iconPadding, Text trailingIcon) {
        this.$isSelected = isSelected;
        this.$isEnabled = isEnabled;
        this.$modifier = modifier;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$onClick = onClick;
        this.$containerColor = containerColor;
        this.$border = border;
        this.$cornerRadius = cornerRadius;
        this.$leadingIcon = leadingIcon;
        this.$iconPadding = iconPadding;
        this.$trailingIcon = trailingIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        Composer composer = (Composer) obj;
        // Skip when the changed flags say nothing changed and the composer is skipping
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The colour argument is the m value from d_2.J, the same value later used for both
            // content entries of the ButtonColors.
            androidx.compose.foundation.BorderStroke buttonBorder = CheckInComposeUtils.borderStroke(1, d_2.J(composer).m);
            ComposerImpl composerImpl1 = (ComposerImpl) composer;
            // Each startReplaceableGroup needs a matching endReplaceGroup before invoke returns;
            // here the pair wraps only the colour lookups.
            composerImpl1.startReplaceableGroup(27919310);
            PaddingValues paddingValues = ButtonDefaults.a;
            // Both container values read the same d field, so the enabled and disabled container
            // entries are equal.
            long containerColor = d_2.H(composerImpl1).d;
            long disabledContainerColor = d_2.H(composerImpl1).d;
            ButtonColors buttonColors = ButtonDefaults.a(containerColor, d_2.J(composerImpl1).m, disabledContainerColor, d_2.J(composerImpl1).m, composerImpl1);
            composerImpl1.endReplaceGroup();
            // Worked cases: isSelected true and isEnabled false gives true, and any other
            // combination gives false.
            boolean buttonEnabled = this.$isSelected && !this.$isEnabled;
            // $horizontalPadding is applied first through AppUtils.horizontalPadding, and that
            // result then goes to c_2.b with 0.0f and $verticalPadding.
            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.b(AppUtils.horizontalPadding(this.$modifier, this.$horizontalPadding), 0.0f, this.$verticalPadding, 1);

            // The content lambda captures isEnabled, cornerRadius, both Text icons and
            // iconPadding, while the remaining fields go straight to d_2.c.
            g0.a_2 content = composable.ComposableLambdaKt.create(-1033340343, new DebounceButtonContent(this.$isEnabled, this.$cornerRadius,
                    this.$leadingIcon, this.$iconPadding, this.$trailingIcon), composer);
            d_2.c(this.$onClick, paddedModifier, buttonBorder, buttonColors, this.$containerColor, null, this.$border, null, buttonEnabled, null, content, composer, 0, 6, 672);
        }
        return Unit.INSTANCE;
    }
}
