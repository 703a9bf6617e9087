package app.ui.actions

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.obrolio.android.core.ui.xml.view.InputFieldView
import helpers.setWindowInsetsListener

/**
 * A listener flow's close block: takes off the listener the flow put on [target]; [kind] names the
 * listener (kinds as the merged action runner numbered them).
 */
class ListenerRemover(
    val kind: Int,
    val target: Any?,
) : () -> Unit {
    override fun invoke() = when (kind) {
        // Passing null detaches the listener so the old callback stops firing.
        23 -> {
            (target as MaterialCheckBox).setOnCheckedChangeListener(null)
            Unit
        }
        24 -> {
            (target as View).setOnClickListener(null)
            Unit
        }
        // The insets listener is replaced by one that hands the insets on unchanged.
        25 -> {
            (target as FragmentContainerView).setWindowInsetsListener(Lc.d_2 { _, insets, _, _ -> insets })
            Unit
        }
        else -> {
            (target as InputFieldView).setOnFocusChangeListener(null)
            Unit
        }
    }
}
