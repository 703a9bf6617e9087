// Stand-ins: reveal.RevealValue is the swipe-reveal anchor value; StatusSemantics (kind 21) sets a status row's content description from its state.
package reveal

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import display.asCharSequence

enum class RevealValue { Hidden, Revealed }

class StatusSemantics(private val state: status.StatusState, kind: Int, private val resources: Resources) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = state.title().asCharSequence(resources).toString()
    }
}
