/*
 * Holds the arguments of one ResultFactory.SalonButton call and replays that call with the
 * composer it is given. The flags argument of invoke is not used.
 */
package app.loading

import app.helpers.AppHelpers
import di.ResultFactory

/**
 * Restarts the salon button composable with the captured arguments.
 */
class SalonButtonContent(
    val onClick: () -> Unit,
    val state: AppHelpers,
    val modifier: k0.o_2?,
    val enabled: Boolean,
    val elevation: Float,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Y.l, Int, Unit> {

    override fun invoke(
        composer: Y.l,
        flags: Int,
    ) {
        // The lowest bit of changedFlags is set before the value goes through Y.d_2.b0, and
        // defaultFlags passes unchanged.
        ResultFactory.SalonButton(
            onClick,
            state,
            modifier,
            enabled,
            elevation,
            composer,
            Y.d_2.b0(changedFlags or 1),
            defaultFlags,
        )
    }
}
