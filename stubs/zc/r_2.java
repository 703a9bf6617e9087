// Stand-in for the minified kotlin.collections.CollectionsKt: b = listOf(elements).
package zc;

import java.util.List;

public final class r_2 {
    private r_2() {
    }

    @SafeVarargs
    public static <T> List<T> b(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
