/*
 * Carries what a loaded salon card needs and exposes it through SalonItem accessors, which
 * CheckInScreen, StateContent and SalonCard read. Each nullable accessor decides whether its
 * section renders: a null tint(), action(), state() or label2() drops the buttons, banner, wait
 * estimate or content description. Being this type also makes CheckInScreen mark the card
 * selected.
 */
package app.checkin6

import app.analytics.source.CheckedInSourceBase
import app.analytics.source.SalonSourceBase
import app.loading.DistanceInfo
import app.loading.Icon
import app.loading.SalonNameLineState
import app.loading.Title
import app.messagebanner.MessageBannerState
import salon.SalonCardButtonsState
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.model.webservices.result.Salon

public data class LoadedState(
    @JvmField val checkInSource: CheckedInSourceBase,
    @JvmField val clickSource: SalonSourceBase,
    val contentDesc: Text?,
    val estimatedWaitState: TextEditEvent?,
    val primarySalonIndex: Int,
    @JvmField val salon: Salon,
    val salonCardButtonsState: LoadedState2?,
    val salonNameLineState: SalonNameLineState,
    val salonStatusDetailsState: DistanceInfo,
    val simpleMessageBannerState: MessageBannerState?,
) : SalonItem() {
    override fun primarySalonIndex(): Int = primarySalonIndex
    override fun action(): MessageBannerState? = simpleMessageBannerState
    /**
     * The DistanceInfo is returned as a Title, which SalonCard passes to SalonStateContent.
     */
    override fun iconStyle(): Title = salonStatusDetailsState
    override fun icon(): Icon = salonNameLineState
    override fun tint(): SalonCardButtonsState? = salonCardButtonsState
    override fun label2(): Text? = contentDesc
    /**
     * This compiles only because TextEditEvent is a WaitState subtype. A null value hides the
     * estimate and its divider.
     */
    override fun state(): WaitState? = estimatedWaitState

    override fun toString(): String =
        "Loaded(checkInSource=$checkInSource, clickSource=$clickSource, contentDesc=$contentDesc, " +
            "estimatedWaitState=$estimatedWaitState, primarySalonIndex=$primarySalonIndex, salon=$salon, " +
            "salonCardButtonsState=$salonCardButtonsState, salonNameLineState=$salonNameLineState, " +
            "salonStatusDetailsState=$salonStatusDetailsState, simpleMessageBannerState=$simpleMessageBannerState)"
}
