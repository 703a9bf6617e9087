/*
 * Composable body that draws a chip through ConstrainBinder.bindChip from a vector drawable id, a
 * resolved Text label and a click handler. The chip is styled with ActionButtonColors from
 * UiHelpers.rememberDefaultColors, which is fed by the theme returned by com.bumptech.glide.d_2.J.
 */
package app.messagebanner;

import app.holder.ConstrainBinder;
import com.obrolio.android.core.ui.util.Text;
import app.util.ComposeUtils;
import app.util4.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class IconChipLambda implements Function2 {
    public final int $iconResId;
    public final Function0 $onClick;
    public final Text $label;


    public IconChipLambda(int i, Text text, Function0 function0) {
        this.$iconResId = i;
        this.$label = text;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the mask's bits under 11 equal 2 and the composer is
        // skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Feeds the theme's content and container colors into the remembered defaults, so the
            // chip colors come from the current theme.
            ActionButtonColors defaultColors = UiHelpers.rememberDefaultColors(0L, com.bumptech.glide.d_2.J(composer).contentColor, com.bumptech.glide.d_2.J(composer).containerColor, composer, 9);
            Painter resolveVector = ComposeUtils.vectorPainter(this.$iconResId, composer, 0);
            String obj3 = this.$label.resolve(composer, 0);
            Function0 function0 = this.$onClick;            
            // Passes the computed colors where ConditionalIconLambda passes null, and passes false
            // where that class passes its visible flag.
            ConstrainBinder.bindChip(function0, resolveVector, obj3, null, defaultColors, 0L, false, 0.0f, composer, 64, 232);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
