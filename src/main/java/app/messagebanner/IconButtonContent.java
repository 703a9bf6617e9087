/*
 * A Function2 over a Composer and changed flags that settles on a ButtonColors, pads the modifier
 * with $iconPadding, and hands both to d_2.c. The stored click handler, stroke, interaction
 * source, tint and content go along in the same call. A ButtonColors passed in is used as is; only
 * when it is null does invoke read $enabledState and build one through ButtonDefaults.a. Nested
 * replaceable groups are opened and closed in matching pairs on each path.
 */
package app.messagebanner;

import com.bumptech.glide.d_2;
import app.sync.coroutines.AppContext;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final ButtonColors $iconState;
    public final Modifier $modifier;
    public final float $iconPadding;
    public final Function0 $onClick;
    public final androidx.compose.foundation.BorderStroke $iconPainter;
    public final long $containerColor;
    public final AppContext $interactionSource;
    public final boolean $isSelected;
    public final androidx.compose.ui.graphics.ColorFilter $tint;
    public final g0.a_2 $content;
    public final androidx.compose.runtime.State $enabledState;

    public IconButtonContent(ButtonColors iconState, Modifier modifier, float iconPadding, Function0 onClick, androidx.compose.foundation.BorderStroke iconPainter, long containerColor, AppContext interactionSource,
            boolean isSelected, androidx.compose.ui.graphics.ColorFilter tint, g0.a_2 content, androidx.compose.runtime.State enabledState) {
        this.$iconState = iconState;
        this.$modifier = modifier;
        this.$iconPadding = iconPadding;
        this.$onClick = onClick;
        this.$iconPainter = iconPainter;
        this.$containerColor = containerColor;
        this.$interactionSource = interactionSource;
        this.$isSelected = isSelected;
        this.$tint = tint;
        this.$content = content;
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
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceableGroup(-1813083591);

            // A non-null $iconState skips the fallback entirely, so $enabledState is not read on
            // that call.
            ButtonColors buttonColors = this.$iconState;

            // Fall back to default colors when none were given
            if (buttonColors == null) {
                // Reading the State inside composition ties this lambda to its value, but only on
                // the fallback path.
                boolean enabled = ((Boolean) this.$enabledState.getValue()).booleanValue();

                composerImpl2.startReplaceableGroup(-380049501);
                PaddingValues paddingValues = ButtonDefaults.a;
                // baseColor fills both container slots of the fallback, so only the content
                // entries differ.
                long baseColor = ColorProducer.g;
                long contentColor;

                // A separate group key for each branch lets the composer tell the paths apart.
                // Enabled true reads r, false reads p, and the end call after the if closes
                // whichever group was opened.
                if (enabled) {
                    composerImpl2.startReplaceableGroup(-1272192372);
                    contentColor = d_2.H(composerImpl2).r;
                } else {
                    composerImpl2.startReplaceableGroup(-1272190971);
                    contentColor = d_2.H(composerImpl2).p;
                }
                composerImpl2.endReplaceGroup();

                // Within this fallback the disabled content entry is always the q value, whatever
                // enabled is.
                buttonColors = ButtonDefaults.a(baseColor, contentColor, baseColor, d_2.H(composerImpl2).q, composerImpl2);
                composerImpl2.endReplaceGroup();
            }

            // This closes the outer group opened before the null check; it runs on both paths, so
            // starts and ends match either way.
            composerImpl2.endReplaceGroup();

            Modifier paddedModifier = androidx.compose.foundation.layout.c_2.b(this.$modifier, 0.0f, this.$iconPadding, 1);
            // $isSelected goes in the ninth position and $iconPainter, a BorderStroke, in the
            // third; neither is adjusted before the call.
            d_2.c(this.$onClick, paddedModifier, this.$iconPainter, buttonColors, this.$containerColor, null, null, this.$interactionSource, this.$isSelected, this.$tint, this.$content, composerImpl2, 12582912, 0, 96);
        }

        return Unit.INSTANCE;
    }
}
