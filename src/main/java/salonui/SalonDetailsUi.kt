package salonui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseViewFragment
import app.viewmodel.ActorViewModel
import com.obrolio.android.core.model.home.StartingPoint
import home.CheckInConfirmed
import home.CheckInTapped
import home.DestinationChanged
import home.ImportantInfoTapped
import home.MapTapped
import home.PhoneTapped
import home.SalonDetailsAction
import home.ShowCheckInDetailsTapped
import home.ToggleSalonHours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The salon details screen's pieces: its base fragment, the click mappers and the flows that turn
// its sources into SalonDetailsViewModel's actions.

/** A view-binding screen of state [S], actions [A] and events [E] (BaseViewFragment's order differs). */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ViewBindingFragment<B, S, A, E> = BaseViewFragment<E, S, ActorViewModel, B>

/** The fragment's arguments bundle, for its navigation arguments ([kind] names the merged lambda). */
class FragmentArgumentsProducer(@Suppress("unused") private val kind: Int, private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/**
 * Turns a source into actions: kind 11 a navigation's starting point into DestinationChanged, kind
 * 12 a favourite button click into the favourite toggle.
 */
class ActionMappingFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<SalonDetailsAction> {
    override suspend fun collect(collector: FlowCollector<SalonDetailsAction>) = upstream.collect { value ->
        collector.emit(
            when (kind) {
                11 -> DestinationChanged(value as StartingPoint?)
                else -> CheckInTapped
            },
        )
    }
}

/** A click on the address: open the map. */
class AddressClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = MapTapped
}

/** A click on check in. */
class CheckInClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = CheckInConfirmed
}

/** A click on the important information. */
class InfoClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = ImportantInfoTapped
}

/** A click on the phone number: dial it. */
class PhoneClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = PhoneTapped
}

/** A click on the hours: expand or collapse them. */
class SalonHoursClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = ToggleSalonHours
}

/** A click on cancel check-in: ask first. */
class CancelCheckInClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = ShowCheckInDetailsTapped
}

/** A click on remove from favourites: the favourite toggle, which asks before removing. */
class RemoveFavoriteClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> SalonDetailsAction {
    override fun invoke(click: Unit): SalonDetailsAction = CheckInTapped
}
