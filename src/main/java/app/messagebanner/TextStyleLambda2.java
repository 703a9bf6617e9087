/*
 * Restart callback that calls app.airship.AppUtils.IconLabel again with ten stored values, in the
 * order the constructor takes them, followed by the two masks.
 */
package app.messagebanner;

import app.airship.AppUtils;
import androidx.compose.ui.text.font.FontFamily;
import graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class TextStyleLambda2 implements Function2 {
    /**
     * The fields are passed by position, so their order matters more than their names. For
     * example, text holds an int, fontStyle holds the FontFamily and maxLines holds the TextStyle.
     */
    public final int text;
    public final int minLines;
    public final Modifier modifier;
    public final Color color;
    public final long fontSize;
    public final FontFamily fontStyle;
    public final long fontWeight;
    public final int fontFamily;
    public final int letterSpacing;
    public final TextStyle maxLines;
    public final int $changed;
    public final int $$default;

    /**
     * Parameters are stored one to one, so the position of each argument here matches its position
     * in the IconLabel call.
     */
    public TextStyleLambda2(int i, Modifier modifier, Color color, long j, FontFamily fontFamily, long j2, int i2, int i3, TextStyle textStyle, int i4, int i5, int i6) {
        this.text = i;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = j;
        this.fontStyle = fontFamily;
        this.fontWeight = j2;
        this.fontFamily = i2;
        this.letterSpacing = i3;
        this.maxLines = textStyle;
        this.minLines = i4;
        this.$changed = i5;
        this.$$default = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The composer goes after minLines. The stored $changed gets its lowest bit set through
        // updateChangedFlags, and $$default is passed as stored.
        AppUtils.IconLabel(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight, this.fontFamily, this.letterSpacing, this.maxLines, this.minLines, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
