/*
 * Wraps each Recent event, unchanged, in a RecentSearchSelected action and emits it downstream,
 * suspending until the downstream collector has handled it.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal class RecentSearchFlowCollector(
    private val downstream: FlowCollector<SearchAction.RecentSearchSelected>,
) : FlowCollector<SearchEvent.Recent> {
    override suspend fun emit(value: SearchEvent.Recent) {
        downstream.emit(SearchAction.RecentSearchSelected(value))
    }
}
