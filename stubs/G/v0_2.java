// Compose stand-in: G.v0_2.a is the weight modifier of a Row or Column child (weight, fill = true).
package G;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class v0_2 {
    private v0_2() {}

    public static Modifier a(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
