// Compose stand-in: G.b_2.e reads the current window insets in composition (WindowInsets.systemBars, navigationBars, statusBars, ime).
package G;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {}

    public static E0_2 e(Composer composer) {
        return new E0_2(
                WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer, 0),
                WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 0),
                WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 0),
                WindowInsets_androidKt.getIme(WindowInsets.Companion, composer, 0));
    }
}
