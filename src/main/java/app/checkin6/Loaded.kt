/*
 * The loaded state of a secondary salon card. loadingModel returns the salon item state as the
 * card model, and salonIndex returns the stored secondarySalonIndex.
 */
package app.checkin6

import app.analytics.source.NearbySalonSource
import com.obrolio.android.core.model.webservices.result.Salon
import models.CardModel
import salon.SalonItemState

data class Loaded(
    @JvmField val salon: Salon,
    val salonItemState: SalonItemState,
    val secondarySalonIndex: Int
) : SecondarySalonCard() {

    /**
     * Always NearbySalonSource, whatever the salon.
     */
    @JvmField val icon = NearbySalonSource

    override fun loadingModel(): CardModel = salonItemState

    override fun salonIndex(): Int = secondarySalonIndex
}
