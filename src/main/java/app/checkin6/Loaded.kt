package app.checkin6

import app.analytics.source.NearbySalonSource
import com.obrolio.android.core.model.webservices.result.Salon
import salonitem.SalonItemState

data class Loaded(
    val salon: Salon,
    val salonItemState: SalonItemState,
    val secondarySalonIndex: Int
) : SecondarySalonCard() {

    /**
     * Always APP_DATA, whatever the salon.
     */
    val icon = NearbySalonSource.APP_DATA

    /**
     * The state and index come straight from the constructor, so copy() changes them directly.
     */
    override val loadingModel: SalonItemState
        get() = salonItemState

    override val salonIndex: Int
        get() = secondarySalonIndex
}
