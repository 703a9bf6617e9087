package app.checkin6

import app.analytics.source.CheckedInSourceBase
import app.analytics.source.SalonSourceBase
import app.loading.DistanceInfo
import app.loading.Icon
import app.loading.SalonNameLineState
import app.loading.Title
import app.messagebanner.MessageBannerState
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.model.webservices.result.Salon

/**
 * Maps its constructor fields onto the SalonItem slots read by StateContent and SalonCard.
 */
public data class LoadedState(
    val checkInSource: CheckedInSourceBase,
    val clickSource: SalonSourceBase,
    val contentDesc: Text?,
    val estimatedWaitState: TextEditEvent?,
    override val primarySalonIndex: Int,
    val salon: Salon,
    val salonCardButtonsState: LoadedState2?,
    val salonNameLineState: SalonNameLineState,
    val salonStatusDetailsState: DistanceInfo,
    val simpleMessageBannerState: MessageBannerState?,
) : SalonItem() {
    override val action: MessageBannerState? = simpleMessageBannerState
    override val iconStyle: Title = salonStatusDetailsState
    override val icon: Icon = salonNameLineState
    /**
     * A null value hides the button row under the card.
     */
    override val tint: SalonCardButtonsState? = salonCardButtonsState
    /**
     * Becomes the card's accessibility content description; null leaves it unset.
     */
    override val label2: Text? = contentDesc
    /**
     * A non-null value adds the wait crossfade and a divider above the title.
     */
    override val state: WaitState? = estimatedWaitState

    override fun toString(): String =
        "Loaded(checkInSource=$checkInSource, clickSource=$clickSource, contentDesc=$contentDesc, " +
            "estimatedWaitState=$estimatedWaitState, primarySalonIndex=$primarySalonIndex, salon=$salon, " +
            "salonCardButtonsState=$salonCardButtonsState, salonNameLineState=$salonNameLineState, " +
            "salonStatusDetailsState=$salonStatusDetailsState, simpleMessageBannerState=$simpleMessageBannerState)"
}
