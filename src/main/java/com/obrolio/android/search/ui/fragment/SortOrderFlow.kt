/*
 * Exposes each upstream SearchSortOrder value as a SortOrderChanged action; every collect call
 * starts its own upstream collection through a new SortOrderFlowCollector.
 */
package com.obrolio.android.search.ui.fragment

import com.obrolio.android.model.search.SearchSortOrder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import zh.SearchAction

internal class SortOrderFlow(
    private val upstream: Flow<SearchSortOrder>,
) : Flow<SearchAction.SortOrderChanged> {
    override suspend fun collect(collector: FlowCollector<SearchAction.SortOrderChanged>) {
        upstream.collect(SortOrderFlowCollector(collector))
    }
}
