// Compose stand-in: H0.b0_2 holds ui.layout composables called with their JVM signatures: a = MultiMeasureLayout, d = SubcomposeLayout.
package H0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes", "deprecation"})
public final class b0_2 {
    private b0_2() {}

    public static void a(Modifier modifier, Function2 content, MeasurePolicy measurePolicy, Composer composer, int changed) {
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, 0);
    }

    public static void d(Modifier modifier, Function2 measurePolicy, Composer composer, int changed, int defaults) {
        SubcomposeLayoutKt.SubcomposeLayout(modifier, measurePolicy, composer, changed, defaults);
    }
}
