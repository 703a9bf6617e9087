/*
 * Shared RowScope content slot that ignores all its arguments and emits nothing into the row.
 */
package app.messagebanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** No content function. */
object ScopeContentLambda : (RowScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
    }
}
