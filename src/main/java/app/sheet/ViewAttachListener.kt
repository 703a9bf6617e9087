/*
 * On attach, mode 0 requests insets every time; any other mode removes this listener first, so it
 * runs only once, and then calls G_2.c on the view.
 */
package app.sheet

import L1.G_2
import L1.U_2
import android.view.View

internal class ViewAttachListener(
    private val mode: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (mode) {
            0 -> view.requestApplyInsets()
            else -> {
                view.removeOnAttachStateChangeListener(this)
                val map = U_2.a
                G_2.c(view)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }

    private fun onDetached(view: View) {
    }
}
