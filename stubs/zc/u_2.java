// Stand-in for the minified kotlin.collections.CollectionsKt: b = listOf(element).
package zc;

import java.util.List;

public final class u_2 {
    private u_2() {
    }

    public static <T> List<T> b(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
