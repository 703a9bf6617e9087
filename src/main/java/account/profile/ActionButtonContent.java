/*
 * Compose content lambda that draws a button from stored callbacks, labels and colors. When
 * invoked with a Composer and change flags, it either skips its group or passes everything to
 * c_2.j. In that call onSecondaryClick goes in directly, while onClick is attached through
 * AppUtils.shadow on the empty modifier.
 */
package account.profile;

import app.airship.AppUtils;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.obrolio.android.core.ui.util.ResText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final ButtonColors colors;
    public final ResText label;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final ResText secondaryLabel;

    public ActionButtonContent(Function0 onClick, Function0 onSecondaryClick, ResText label, ButtonColors colors, ResText secondaryLabel) {
        this.onClick = onClick;
        this.onSecondaryClick = onSecondaryClick;
        this.label = label;
        this.colors = colors;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips only when the masked flags equal 2 and the composer reports skipping: flags 2 give
        // 2 and may skip, while flags 3 give 3 and always draw.
        if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            com.bumptech.glide.c_2.j(this.onSecondaryClick, this.label, AppUtils.shadow(ui.EmptyModifier.INSTANCE, this.onClick), 0L, this.colors, 0L, this.secondaryLabel, 0, 0L, null, composer, 0, 936);
        }
        return Unit.INSTANCE;
    }
}
