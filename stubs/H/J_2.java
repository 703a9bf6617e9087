// Compose stand-in: H.J_2.a is rememberLazyListState() (first visible item 0, offset 0).
package H;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class J_2 {
    private J_2() {}

    public static LazyListState a(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
