/*
 * Exposes upstream Recent events as RecentSearchSelected actions; every collect call starts a
 * separate upstream collection through a new RecentSearchFlowCollector.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal class RecentSearchFlow(
    private val upstream: Flow<SearchEvent.Recent>,
) : Flow<SearchAction.RecentSearchSelected> {
    override suspend fun collect(collector: FlowCollector<SearchAction.RecentSearchSelected>) {
        upstream.collect(RecentSearchFlowCollector(collector))
    }
}
