/*
 * Wraps every SearchSortOrder value in a SortOrderChanged action and emits it, so a repeated order
 * produces a repeated action rather than being skipped.
 */
package com.obrolio.android.search.ui.fragment

import com.obrolio.android.model.search.SearchSortOrder

import kotlinx.coroutines.flow.FlowCollector

import zh.SearchAction

internal class SortOrderFlowCollector(
    private val downstream: FlowCollector<SearchAction.SortOrderChanged>,
) : FlowCollector<SearchSortOrder> {
    override suspend fun emit(value: SearchSortOrder) {
        downstream.emit(SearchAction.SortOrderChanged(value))
    }
}
