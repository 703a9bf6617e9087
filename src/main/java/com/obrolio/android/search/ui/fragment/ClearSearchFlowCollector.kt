/*
 * Emits ClearSearch downstream for every Clear event and ignores the event's contents, suspending
 * until the downstream emit returns.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal class ClearSearchFlowCollector(
    private val downstream: FlowCollector<SearchAction.ClearSearch>,
) : FlowCollector<SearchEvent.Clear> {
    override suspend fun emit(value: SearchEvent.Clear) {
        downstream.emit(SearchAction.ClearSearch)
    }
}
