/*
 * Replays SalonComposables.SalonStateContent with the captured values. The field named textStyle
 * holds its changed bits and changedFlags holds its default flags, and the lowest changed bit is
 * set before Y.d_2.b0.
 */
package app.loading

/**
 * Restarts [SalonComposables.SalonStateContent] with the captured arguments.
 */
class SalonStateContentWrapper(
    val state: AppTitle,
    val isEnabled: Boolean,
    val modifier: k0.o_2?,
    val padding: Int,
    val textStyle: Int,
    val changedFlags: Int,
) : Function2<Y.l, Int, Unit> {
    override fun invoke(composer: Y.l, flags: Int) {
        SalonComposables.SalonStateContent(
            state,
            isEnabled,
            modifier,
            padding,
            composer,
            Y.d_2.b0(textStyle or 1),
            changedFlags,
        )
    }
}
