// Stand-in for the minified kotlin.collections.EmptyList: a = the empty list.
package zc;

import java.util.List;

public final class G_2 {
    public static final List<Object> a = kotlin.collections.CollectionsKt.emptyList();

    private G_2() {
    }
}
