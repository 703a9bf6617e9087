/*
 * Composable text label that draws the stored Text in its stored color and style through
 * app.airship.AppUtils.TextWithStyle, in one of two forms chosen by kind. Kind 0 also passes a
 * modifier built by foundation.layout.b_2.l from EmptyModifier, along with extra integer settings.
 * Any other kind leaves those slots at their defaults.
 */
package app.messagebanner;

import app.airship.AppUtils;
import com.obrolio.android.core.ui.util.Text;
import graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;
import ui.EmptyModifier;

public final class TextLabelLambda implements Function2 {
    public final long $color;
    public final Text $label;
    public final TextStyle $style;
    /**
     * 0 selects the form with the modifier and extra settings, and any other value selects the
     * plain form.
     */
    public final int kind;

    public TextLabelLambda(Text text, long j, TextStyle textStyle, int i) {
        this.kind = i;
        this.$label = text;
        this.$color = j;
        this.$style = textStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // The body is skipped only when the mask's bits under 11 equal 2 and the composer
                // is skipping.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The stored long color is wrapped in a new Color object on each run. The
                    // modifier starts from EmptyModifier with 16 in its third value slot, and 1
                    // and 3 fill two integer slots that the other branch leaves at 0.
                    AppUtils.TextWithStyle(this.$label, androidx.compose.foundation.layout.b_2.l(EmptyModifier.INSTANCE, 0.0f, 0.0f, 16, 0.0f, 11), new Color(this.$color), 0L, null, 0L, 1, 0, this.$style, 3, null, composer, 1572912, 0, 1208);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Same text, color and style as kind 0, but with no modifier and with the
                    // integer slots at 0.
                    AppUtils.TextWithStyle(this.$label, null, new Color(this.$color), 0L, null, 0L, 0, 0, this.$style, 0, null, composer, 0, 0, 1786);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
