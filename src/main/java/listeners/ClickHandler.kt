package listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.channels.ProducerScope

/**
 * A click listener told apart by [kind]: 7 closes the sheet [target] is, 8 sends each click to the
 * callback flow [target] produces.
 */
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> (target as DialogFragment).dismiss()
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as ProducerScope<Any?>).trySend(Unit)
            }
        }
    }
}
