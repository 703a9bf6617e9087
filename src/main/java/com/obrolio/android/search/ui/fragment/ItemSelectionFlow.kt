/*
 * Exposes upstream Item events as ItemSelected actions; every collect call starts its own upstream
 * collection through a new ItemSelectionFlowCollector.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal class ItemSelectionFlow(
    private val upstream: Flow<SearchEvent.Item>,
) : Flow<SearchAction.ItemSelected> {
    override suspend fun collect(collector: FlowCollector<SearchAction.ItemSelected>) {
        upstream.collect(ItemSelectionFlowCollector(collector))
    }
}
