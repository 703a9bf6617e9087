package systembars

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Sizes a status-bar spacer view to the status bar: its height follows the bar's top inset.
 * [kind] is the caller's variant number; every variant sizes the view the same way.
 */
class StatusBarInsets(@Suppress("unused") private val kind: Int) : (View, WindowInsetsCompat) -> Unit {
    override fun invoke(view: View, insets: WindowInsetsCompat) {
        val height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val params = view.layoutParams
        if (params.height != height) {
            params.height = height
            view.layoutParams = params
        }
    }
}
