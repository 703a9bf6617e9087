/*
 * Restart callback: for kind 7 it calls SalonLoadingPlaceholder again with the stored modifier,
 * passing changed with bit 1 set through updateChangedFlags. The incoming int is ignored, and any
 * other kind throws.
 */
package C7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils.updateChangedFlags

/** Restart lambda taking a modifier; kind 7 restarts the salon details placeholder. */
class O_2(private val modifier: Modifier?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        when (kind) {
            7 -> app.loading.SalonComposables.SalonLoadingPlaceholder(modifier, composer, updateChangedFlags(changed or 1))
            else -> throw IllegalArgumentException("No restart of kind $kind")
        }
    }
}
