package app.form

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** A list's trailing item: draws [content] (a composable of no arguments) as the item's body; [kind] names the use. */
class ContentLambda(val kind: Int, val content: Function2<Any?, Any?, Any?>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        content(composer, 0)
    }
}
