/*
 * Restart callback that calls app.airship.AppUtils.IconTitle again with the stored text, modifier,
 * title color, title style and masks.
 */
package app.messagebanner;

import app.airship.AppUtils;
import com.obrolio.android.core.ui.util.ResText;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class ResTextLambda implements Function2 {
    public final ResText $text;
    public final Modifier $modifier;
    public final long $iconTitleColor;
    /**
     * Passed to IconTitle as a plain argument right after the style. Only $$changed gets its low
     * bit set, and $$default is passed as stored.
     */
    public final int $changed;
    public final int $$changed;
    public final int $$default;
    public final TextStyle $titleStyle;

    public ResTextLambda(ResText ttext, Modifier modifier, long j, TextStyle textStyle, int i, int i2, int i3) {
        this.$text = ttext;
        this.$modifier = modifier;
        this.$iconTitleColor = j;
        this.$titleStyle = textStyle;
        this.$changed = i;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer is placed between $changed and the updated $$changed mask.
        AppUtils.IconTitle(this.$text, this.$modifier, this.$iconTitleColor, this.$titleStyle, this.$changed, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
