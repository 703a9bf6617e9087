package semanticsblocks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics of the notification example rows (kinds 3 and 4): they only merge their children. */
class SemanticsBlock(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
