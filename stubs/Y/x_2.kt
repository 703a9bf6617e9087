// Compose stand-in: Y.x_2 is the remembered holder of rememberCoroutineScope's scope; it cancels the scope when it leaves the composition.
package Y

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class x_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() { a.cancel("The coroutine scope left the composition") }
    override fun onAbandoned() { a.cancel("The coroutine scope left the composition") }
}
