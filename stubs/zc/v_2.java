// Stand-in for the minified kotlin.collections.CollectionsKt: f = listOf(elements), e = lastIndex.
package zc;

import java.util.List;

public final class v_2 {
    private v_2() {
    }

    @SafeVarargs
    public static <T> List<T> f(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static int e(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
