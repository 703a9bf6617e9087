package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * launch in the form its lowered callers use: a null context or start, or one whose bit is set
 * in mask, takes the default.
 */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        Wc.I_2.q(scope, context, start, block, mask)
}

/** The same launch under the name ValueHolder imports. */
typealias Launcher = CoroutineBuilders
