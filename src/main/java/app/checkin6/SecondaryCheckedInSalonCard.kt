/*
 * Home-list item for a secondary checked-in salon card, carrying the salon, its optional op mods,
 * and the states for its button rows, name line and status details; the analytics source defaults
 * to CheckedInSalonSource.
 */
package app.checkin6

import app.analytics.source.CheckedInSalonSource
import app.loading.DistanceInfo
import app.loading.SalonNameLineState
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

data class SecondaryCheckedInSalonCard(
    val opMods: OpModsResult?,
    @JvmField val salon: Salon,
    val salonButtonRowStates: List<SalonButtonRowState>,
    val salonNameLineState: SalonNameLineState,
    val salonStatusDetailsState: DistanceInfo,
    @JvmField val source: SalonDetailsSource = CheckedInSalonSource,
) : HomeItem() {
    /**
     * This constant key is returned by label(); because it is declared in the body, the data-class
     * equals and hashCode ignore it.
     */
    val stateKey = "SecondaryCheckedInSalonCardState"

    override fun label(): String = stateKey

    override fun toString(): String =
        "SecondaryCheckedInSalonCardItem(opMods=" + opMods + ", salon=" + salon +
            ", salonButtonRowStates=" + salonButtonRowStates + ", salonNameLineState=" + salonNameLineState +
            ", salonStatusDetailsState=" + salonStatusDetailsState + ", source=" + source + ")"
}
