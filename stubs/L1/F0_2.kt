// Stand-in: L1.F0_2, AndroidX core's insets-controller implementation over the platform controller (API 30 on); e is its window; H() hides the keyboard.
package L1

import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class F0_2(val controller: WindowInsetsController?, val keyboard: K3.e_2) : H4.e_2() {
    @JvmField
    var e: Window? = null

    override fun H() {
        val window = e
        if (window != null) {
            WindowInsetsControllerCompat(window, keyboard.view).hide(WindowInsetsCompat.Type.ime())
        } else {
            controller?.hide(WindowInsets.Type.ime())
        }
    }
}
