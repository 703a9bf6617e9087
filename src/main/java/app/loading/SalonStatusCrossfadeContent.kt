/*
 * Chooses what the status details show for one crossfade state: a DistanceInfo draws
 * SalonDetailsCard, an AnchorState draws SalonLoadingPlaceholder, and any other AppTitle throws.
 */
package app.loading
import Y.T
import Y.q

/**
 * Crossfade content for the salon status details: the details column or its placeholder.
 */
class SalonStatusCrossfadeContent(
    val padding: Int,
    val modifier: k0.o_2?,
) : Function4<z.h, AppTitle, Y.l, Int, Unit> {
    override fun invoke(
        crossfadeScope: z.h,
        salonStatusDetailsState: AppTitle,
        composer: Y.l,
        flags: Int,
    ) {
        if (salonStatusDetailsState is DistanceInfo) {
            val composerImpl = composer as Y.p_2
            composerImpl.T(365283447)
            // padding is handed over as maxLines, so the Int.MAX_VALUE default leaves the status
            // text unlimited. Passing changed as 0 leaves every group empty, so the card packs its
            // own bits.
            SalonComposables.SalonDetailsCard(salonStatusDetailsState, padding, modifier, composerImpl, 0)
            composerImpl.q(false)
        } else {
            if (salonStatusDetailsState !is AnchorState) {
                throw A.U_2.q(composer as Y.p_2, -2066429089, false)
            }
            val composerImpl = composer as Y.p_2
            composerImpl.T(-2066418001)
            SalonComposables.SalonLoadingPlaceholder(modifier, composerImpl, 0)
            composerImpl.q(false)
        }
    }
}
