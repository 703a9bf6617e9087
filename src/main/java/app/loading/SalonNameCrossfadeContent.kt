/*
 * Chooses what the salon name line shows for one crossfade state. A SalonNameLineState draws
 * AppUtils.FavoriteIconRow with its favorite flag and name, a SearchNearbyBlock draws
 * AppUtils.PlaceholderText, and any other SearchTermBlock throws. The captured text style and
 * padding go only to the loaded row.
 */
package app.loading

import android.content.res.Resources
import app.util5.AppUtils
import Y.T
import Y.q

/**
 * Crossfade content for the salon name line: the loaded name row or its placeholder.
 */
class SalonNameCrossfadeContent(
    val textStyle: S0.M_2,
    val padding: Int,
    val modifier: k0.o_2,
    val resources: Resources,
) : Function4<z.h, SearchTermBlock, Y.l, Int, Unit> {

    override fun invoke(
        crossfadeScope: z.h,
        salonNameLineState: SearchTermBlock,
        composer: Y.l,
        flags: Int,
    ) {
        if (salonNameLineState is SalonNameLineState) {
            val composerImpl = composer as Y.p_2
            composerImpl.T(1793673028)
            val isFavorite = salonNameLineState.isFavorite
            // The semantics modifier is built from the captured modifier, the line state and
            // resources; resources is used nowhere else.
            val semanticsModifier = Q0.l.a(modifier, C7.p_2(salonNameLineState, 18, resources))
            AppUtils.FavoriteIconRow(
                isFavorite,
                salonNameLineState.salonName,
                textStyle,
                padding,
                semanticsModifier,
                composerImpl,
                0,
            )
            composerImpl.q(false)
        } else {
            if (salonNameLineState !is SearchNearbyBlock) {
                throw A.U_2.q(composer as Y.p_2, 1997520958, false)
            }
            val composerImpl = composer as Y.p_2
            composerImpl.T(1794239584)
            AppUtils.PlaceholderText(modifier, composerImpl, 0)
            composerImpl.q(false)
        }
    }
}
