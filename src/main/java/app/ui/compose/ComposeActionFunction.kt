/*
 * Forwards a stored click callback and modifier to one of eight composables, picked by variant,
 * each time it is called with a Composer and an Int. The Int argument is cast but never read. The
 * flags passed on always come from changedBits with bit 0 set, run through updateChangedFlags.
 */
package app.ui.compose

import finder.FindSalonUi
import items.ItemState
import common.ScreenParts
import runtime.ComposeUtils as ComposeRuntime
import androidx.compose.runtime.Composer
import shared.SharedUi
import androidx.compose.ui.Modifier

// Restarts the composable selected by variant with the captured click callback and modifier.
class ComposeActionFunction(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val changedBits: Int,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant values 0 to 6 each have their own target. Any other value, including a negative one,
     * draws clickableRow.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        when (variant) {
            // For example, changedBits 6 becomes 7 here, and a value that already has bit 0 set
            // passes through the OR unchanged.
            0 -> SharedUi.multiClickArea(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            1 -> com.bumptech.glide.c_2.q(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            2 -> ItemState.primaryButton(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            3 -> ItemState.secondaryButton(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            4 -> ItemState.linkButton(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            5 -> ItemState.stateContent(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            6 -> FindSalonUi.findSalonButton(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
            else -> ScreenParts.clickableRow(onClick, modifier, composer, ComposeRuntime.updateChangedFlags(changedBits or 1))
        }
        return Unit
    }
}
