// Stand-in for the minified kotlinx.coroutines.Dispatchers: a = Default, b = IO.
package Wc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object U_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
