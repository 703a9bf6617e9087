/*
 * Turns a search event flow into a flow of search actions: collect subscribes upstream with a
 * collector that wraps each event, giving one output per input in the same order.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.SearchEvent
import search.SearchAction

/**
 * Custom flow that maps [SearchEvent] to [SearchAction.OnSearchEvent]
 */
class MappedActionFlow(private val t: Flow<SearchEvent>) : Flow<SearchAction.OnSearchEvent> {

    override suspend fun collect(collector: FlowCollector<SearchAction.OnSearchEvent>) {
        t.collect(MappedActionFlowCollector(collector))
    }

    class MappedActionFlowCollector(
        private val t: FlowCollector<SearchAction.OnSearchEvent>
    ) : FlowCollector<SearchEvent> {

        override suspend fun emit(value: SearchEvent) {
            // Nothing is filtered, so every event, duplicates included, is forwarded.
            t.emit(SearchAction.OnSearchEvent(value))
        }
    }
}
