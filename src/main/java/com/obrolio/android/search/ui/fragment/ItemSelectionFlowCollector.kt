/*
 * Wraps each Item event, unchanged, in an ItemSelected action and forwards it, keeping upstream
 * order with one action per event.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal class ItemSelectionFlowCollector(
    private val downstream: FlowCollector<SearchAction.ItemSelected>,
) : FlowCollector<SearchEvent.Item> {
    override suspend fun emit(value: SearchEvent.Item) {
        downstream.emit(SearchAction.ItemSelected(value))
    }
}
