/*
 * Re-runs one of two footer composables with the stored callback and modifier. caseIndex 0 calls
 * UiHelpers.renderFooter and every other index calls ComposeUtils.renderActionFooter, each
 * receiving changedFlags with its lowest bit forced on, so 4 becomes 5.
 */
package account.profile

import app.util4.UiHelpers
import content.ComposeUtils

/**
 * Restart lambda for composables that take a single callback and a modifier.
 */
class SimpleScreenLambda(
    val callback: Function1<*, *>,
    val modifier: k0.o_2,
    val changedFlags: Int,
    val caseIndex: Int
) : Function2<Y.l, Int, Unit> {

    override fun invoke(composer: Y.l, changed: Int) {
        when (caseIndex) {
            0 -> {
                val callb = callback as (Any?) -> Unit
                UiHelpers.renderFooter(Y.d_2.b0(changedFlags or 1), composer, modifier, callb)
            }
            else -> {
                val callb = callback as (Any?) -> Unit
                ComposeUtils.renderActionFooter(Y.d_2.b0(changedFlags or 1), composer, modifier, callb)
            }
        }
    }
}
