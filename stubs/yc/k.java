// Stand-in for the minified kotlin.LazyKt: b = lazy(mode, initializer).
package yc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class k {
    private k() {
    }

    public static <T> Lazy<T> b(l mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode.real(), initializer);
    }
}
