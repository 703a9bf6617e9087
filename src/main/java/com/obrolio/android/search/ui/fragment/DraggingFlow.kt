/*
 * Each collect subscribes to the upstream sheet state flow through a wrapping collector that
 * forwards matching values unchanged and drops the rest.
 */
package com.obrolio.android.search.ui.fragment

import androidx.compose.material3.SheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom flow that passes only [SheetState.DRAGGING]
 */
class DraggingFlow(private val t: Flow<SheetState>) : Flow<SheetState> {

    override suspend fun collect(collector: FlowCollector<SheetState>) {
        t.collect(DraggingFlowCollector(collector))
    }

    class DraggingFlowCollector<T>(private val t: FlowCollector<T>) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The check uses equality, so any value equal to DRAGGING passes.
            if (value == SheetState.DRAGGING) {
                t.emit(value)
            }
        }
    }

}
