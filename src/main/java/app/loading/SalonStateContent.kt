/*
 * Holds the arguments of an AppUtils.ThemedScreen call and replays that call when invoked. The
 * lowest bit of changedFlags is set before Y.d_2.b0, defaultFlags passes unchanged, and the invoke
 * flags are not used.
 */
package app.loading

import app.util5.AppUtils

/**
 * Restarts the salon name line composable with the captured arguments.
 */
class SalonStateContent(
    val state: SearchTermBlock,
    val isEnabled: Boolean,
    val modifier: k0.o_2?,
    val padding: Int,
    val textStyle: S0.M_2,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Y.l, Int, Unit> {

    override fun invoke(
        composer: Y.l,
        flags: Int,
    ) {
        AppUtils.ThemedScreen(
            state,
            isEnabled,
            modifier,
            padding,
            textStyle,
            composer,
            Y.d_2.b0(changedFlags or 1),
            defaultFlags,
        )
    }
}
