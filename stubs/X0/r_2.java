// Compose stand-in: X0.r_2 is a font family made from a list of fonts (a = the real FontFamily).
package X0;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import java.util.List;

public final class r_2 {
    public final FontFamily a;

    public r_2(List<? extends Font> fonts) {
        this.a = FontFamilyKt.FontFamily((List<Font>) fonts);
    }
}
