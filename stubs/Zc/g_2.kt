// Stand-in for the minified kotlinx.coroutines.flow.EmptyFlow: a = the empty flow.
package Zc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

object g_2 {
    @JvmField
    val a: Flow<Nothing> = emptyFlow()
}
