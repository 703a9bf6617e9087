/*
 * Semantics callback: for kind 18 it casts the state to SalonNameLineState and, when that has a
 * content description, resolves it with the given Resources and sets it. A null description leaves
 * the semantics unchanged, and other kinds throw.
 */
package C7

import android.content.res.Resources
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics block; kind 18 describes the salon name line by its content description. */
class p_2(private val state: Any?, private val kind: Int, private val resources: Resources) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            18 -> (state as app.loading.SalonNameLineState).salonNameContentDescription?.let {
                receiver.contentDescription = it.resolveString(resources)
            }
            else -> throw IllegalArgumentException("No semantics of kind $kind")
        }
    }
}
