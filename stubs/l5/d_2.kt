// Material stand-in: l5.d_2 is the bottom sheet dialog's edge-to-edge callback: while the sheet's top is under the status bar it pads the sheet by the overlap; e hands it the dialog's window.
package l5

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat

class d_2(private val sheet: View?, private val insets: WindowInsetsCompat) : a_2() {
    private var window: Window? = null

    fun e(window: Window?) {
        this.window = window
        pad()
    }

    private fun pad() {
        val sheet = sheet ?: return
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        sheet.setPadding(sheet.paddingLeft, if (sheet.top < top) top - sheet.top else 0, sheet.paddingRight, sheet.paddingBottom)
    }

    override fun b(bottomSheet: View, slideOffset: Float) = pad()

    override fun c(bottomSheet: View, newState: Int) = pad()
}
