/*
 * Picks one of four behaviours by index. Indexes 0 to 2 cast the argument to a
 * SemanticsPropertyReceiver, set a localized content description on it and return Unit. Any other
 * index treats the argument as a Text and resolves it with the held Resources.
 */
package app.search2

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.obrolio.android.core.ui.util.Text

internal class AccessibilityLabelSetter(val resources: Resources, val index: Int) : (Any) -> Any {
    override fun invoke(t: Any): Any = when (index) {
        0 -> {
            (t as SemanticsPropertyReceiver).contentDescription = resources.getString(R.string.accessibility_get_directions_description)
            Unit
        }

        1 -> {
            (t as SemanticsPropertyReceiver).contentDescription = resources.getString(R.string.accessibility_reserve_a_time_description)
            Unit
        }

        2 -> {
            (t as SemanticsPropertyReceiver).contentDescription = resources.getString(R.string.action_call_salon)
            Unit
        }

        else -> (t as Text).resolve(resources)
    }
}
