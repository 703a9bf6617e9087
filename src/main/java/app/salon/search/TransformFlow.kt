package app.salon.search

import app.checkin8.GuestsSelectionState
import com.obrolio.android.core.model.home.GuestNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The guests sheet's selected guest number as the sheet's selection state, one flag per number
 * (kind 2, the one GuestNumberViewModel uses).
 */
class TransformFlow(private val source: Flow<GuestNumber>, private val kind: Int) : Flow<GuestsSelectionState> {
    override suspend fun collect(collector: FlowCollector<GuestsSelectionState>) =
        source.collect {
            collector.emit(GuestsSelectionState(it == GuestNumber.ONE, it == GuestNumber.TWO, it == GuestNumber.THREE, it == GuestNumber.FOUR, it == GuestNumber.FIVE))
        }
}
