package padding

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' insets on the chosen sides, on top of the padding it had at
 * first.
 */
class InsetsPadding(
    private val top: Boolean,
    private val left: Boolean,
    private val right: Boolean,
    private val bottom: Boolean,
) : (View, WindowInsetsCompat) -> Unit {
    private var initial: IntArray? = null

    override fun invoke(view: View, insets: WindowInsetsCompat) {
        val start = initial ?: intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            .also { initial = it }
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            start[0] + if (left) bars.left else 0,
            start[1] + if (top) bars.top else 0,
            start[2] + if (right) bars.right else 0,
            start[3] + if (bottom) bars.bottom else 0,
        )
    }
}
