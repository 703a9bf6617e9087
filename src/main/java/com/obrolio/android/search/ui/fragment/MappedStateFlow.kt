/*
 * Adapts a flow of results data into update actions; collecting subscribes to the upstream with a
 * collector that wraps every value and forwards it downstream in the same order and count.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.SearchAction
import state.ResultsState

/**
 * Maps [ResultsState.Data] to [SearchAction.UpdateResultsState]
 */
class MappedStateFlow(private val t: Flow<ResultsState.Data>) : Flow<SearchAction.UpdateResultsState> {

    override suspend fun collect(collector: FlowCollector<SearchAction.UpdateResultsState>) {
        t.collect(MappedStateFlowCollector(collector))
    }

    class MappedStateFlowCollector(
        private val t: FlowCollector<SearchAction.UpdateResultsState>
    ) : FlowCollector<ResultsState.Data> {

        override suspend fun emit(value: ResultsState.Data) {
            // Each upstream value yields exactly one newly built action.
            t.emit(SearchAction.UpdateResultsState(value))
        }
    }
}
