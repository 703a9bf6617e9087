// Stand-in for the minified kotlin.collections.MapsKt: b = mapOf(pair).
package zc;

import java.util.Map;
import kotlin.Pair;

public final class N_2 {
    private N_2() {
    }

    public static <K, V> Map<K, V> b(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
