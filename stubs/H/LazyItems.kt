// Compose stand-in: H.LazyItems holds LazyListScope's items(count, key, itemContent) (n) and item(content) (l), with the content as a lowered composable lambda.
package H

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object LazyItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(scope: LazyListScope, count: Int, key: Function1<*, *>?, itemContent: Any, mask: Int) {
        scope.items(count, key as ((Int) -> Any)?, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(scope: LazyListScope, content: Any) {
        scope.item(content = content as @Composable LazyItemScope.() -> Unit)
    }
}

