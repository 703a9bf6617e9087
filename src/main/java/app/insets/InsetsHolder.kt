package app.insets

import android.view.View
import android.view.WindowInsets

/** A view and the window insets it is to receive again when asked. */
class InsetsHolder(
    val view: View,
    private val target: () -> WindowInsets?,
) {
    fun resolveTarget(): WindowInsets? = target()
}

object WindowInsetsHelper {
    /** Hands [insets] to [view] again; nothing happens without insets. */
    @JvmStatic
    fun dispatch(insets: WindowInsets?, view: View) {
        if (insets != null) view.dispatchApplyWindowInsets(insets)
    }
}
