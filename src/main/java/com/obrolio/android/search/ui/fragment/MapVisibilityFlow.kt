/*
 * Turns upstream scroll changes into MapVisibilityChanged actions; each collect call builds a
 * MapVisibilityFlowCollector sharing the given fragment, whose state that collector reads and
 * writes.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import lg.ScrollChange

import zh.SearchAction

internal class MapVisibilityFlow(
    private val upstream: Flow<ScrollChange>,
    private val fragment: LegacySearchFragment,
) : Flow<SearchAction.MapVisibilityChanged> {

    override suspend fun collect(collector: FlowCollector<SearchAction.MapVisibilityChanged>) {
        upstream.collect(MapVisibilityFlowCollector(collector, fragment))
    }
}
