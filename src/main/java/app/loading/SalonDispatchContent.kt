/*
 * Replays one of two composable calls from a single class. The constructor that is used fixes
 * kind, and invoke casts target back to the type that constructor stored. Kind 0 calls
 * SalonComposables.SalonDetailsCard, and kind 1 calls F4.a_2.b with the click callback.
 */
package app.loading

/**
 * Restart lambda shared by two composables: [kind] 0 restarts the salon status details,
 * any other kind restarts the composable that takes a click callback.
 */
class SalonDispatchContent : Function2<Y.l, Int, Unit> {

    val kind: Int
    val target: Any
    val modifier: k0.o_2?
    val changedFlags: Int
    val defaultFlags: Int

    constructor(
        onClick: () -> Unit,
        modifier: k0.o_2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.kind = 1
        this.target = onClick
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        state: DistanceInfo,
        changedFlags: Int,
        modifier: k0.o_2?,
        defaultFlags: Int,
    ) {
        // For kind 0 the fields do not hold what their names say. changedFlags carries the
        // maxLines of SalonDetailsCard and defaultFlags carries its changed bits, matching the
        // order in which SalonDetailsCard builds this object.
        this.kind = 0
        this.target = state
        this.changedFlags = changedFlags
        this.modifier = modifier
        this.defaultFlags = defaultFlags
    }

    override fun invoke(composer: Y.l, flags: Int) {
        when (this.kind) {
            0 -> {
                val state = this.target as DistanceInfo
                // Both branches set the lowest bit of the changed bits before Y.d_2.b0; only kind
                // 1 passes defaultFlags on as default flags.
                SalonComposables.SalonDetailsCard(
                    state,
                    this.changedFlags,
                    this.modifier,
                    composer,
                    Y.d_2.b0(this.defaultFlags or 1),
                )
            }
            else -> {
                val onClick = this.target as Function0<*>
                F4.a_2.b(
                    onClick,
                    this.modifier,
                    composer,
                    Y.d_2.b0(this.changedFlags or 1),
                    this.defaultFlags,
                )
            }
        }
    }
}
