@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package account.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block of a constraint layout, picked by [kind]: kind 2 hands the layout's measurer
 * (a k1.x_2) to the tooling as its design-info provider.
 */
class SemanticsLambda(
    @JvmField val measurer: Any?,
    @JvmField val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = (measurer as k1.x_2).measurer
    }
}
