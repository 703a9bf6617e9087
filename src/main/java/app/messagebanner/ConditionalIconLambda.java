/*
 * Composable body that shows a chip through ConstrainBinder.bindChip only when enabled is true.
 * The chip uses a vector drawable resource as its icon, the resolved text as its label and the
 * stored click handler. The visible flag is forwarded to bindChip.
 */
package app.messagebanner;

import app.holder.ConstrainBinder;
import com.obrolio.android.core.ui.util.Text;
import app.util.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ConditionalIconLambda implements Function2 {
    public final boolean enabled;
    public final Text text;
    public final Function0 onClick;
    public final boolean visible;

    public ConditionalIconLambda(boolean bl, Text text, Function0 function0, boolean bl2) {
        this.enabled = bl;
        this.text = text;
        this.onClick = function0;
        this.visible = bl2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the mask's bits under 11 equal 2 and the composer is
        // skipping.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // When enabled is false, nothing is emitted, and the method still returns Unit.
            if (this.enabled) {
                Painter resolveVector = ComposeUtils.vectorPainter(2131165374, composer, 0);
                // The stored Text is turned into a String within the current composition on every
                // run of the body.
                String obj3 = this.text.resolve(composer, 0);
                Function0 function0 =  this.onClick;           
                // visible goes in the slot where IconChipLambda passes false.
                ConstrainBinder.bindChip(function0, resolveVector, obj3, null, null, 0L, this.visible, 0.0f, composer, 64, 184);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
