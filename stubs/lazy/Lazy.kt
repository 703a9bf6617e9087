// Compose stand-ins: lazy.ItemScope is LazyItemScope, lazy.ListState LazyListState; m and k are LazyListScope's items and item as lowered code calls them on the scope.
package lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

typealias ListState = androidx.compose.foundation.lazy.LazyListState

/** items(count, key, contentType, itemContent) as lowered code calls it on the scope */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.m(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** item(key, contentType, content) as lowered code calls it on the scope */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.k(key: Any?, contentType: Any?, content: Any) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)
