/*
 * Composable text slot that draws one line taken from an AppUtils with
 * app.airship.AppUtils.TextWithStyle and default styling. Kind 0 draws the secondary text, and any
 * other kind draws the primary text. Each branch skips its body when the composer reports the
 * group as unchanged.
 */
package app.messagebanner;

import app.shared.AppUtils;
import com.obrolio.android.core.ui.util.Text;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContentSlotLambda implements Function2 {
    public final AppUtils $content;
    /**
     * 0 selects the secondary text, and any other value selects the primary text.
     */
    public final int kind;

    public ContentSlotLambda(AppUtils appUtil, int i) {
        this.kind = i;
        this.$content = appUtil;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    Text secondaryText = this.$content.getSecondaryText();
                    // Secondary text may be absent, and then nothing is drawn. The primary branch
                    // makes no such check.
                    if (secondaryText != null) {
                        app.airship.AppUtils.TextWithStyle(secondaryText, null, null, 0L, null, 0L, 0, 0, null, 0, null, composer, 0, 0, 2046);
                    }
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    app.airship.AppUtils.TextWithStyle(this.$content.getPrimaryText(), null, null, 0L, null, 0L, 0, 0, null, 0, null, composer, 0, 0, 2046);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
