// Compose stand-in: boxes.BoxPolicy.instance is the default Box measure policy (top start, no min constraints propagated).
package boxes;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxPolicy {
    private BoxPolicy() {}

    public static final MeasurePolicy instance = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
}
