// Stand-in: L1.E0_2, AndroidX core's insets-controller implementation for a window (before API 30); H() hides the keyboard through the real WindowInsetsControllerCompat.
package L1

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class E0_2(val window: Window, val keyboard: K3.e_2) : H4.e_2() {
    override fun H() {
        WindowInsetsControllerCompat(window, keyboard.view).hide(WindowInsetsCompat.Type.ime())
    }
}
