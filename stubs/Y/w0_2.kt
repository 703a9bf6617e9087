// Compose stand-in: Y.w0_2 is androidx.compose.runtime.RememberObserver under its minified member names (a remembered, d forgotten, b abandoned).
package Y

import androidx.compose.runtime.RememberObserver

interface w0_2 : RememberObserver {
    fun a()
    fun b()
    fun d()
    override fun onRemembered() = a()
    override fun onForgotten() = d()
    override fun onAbandoned() = b()
}
