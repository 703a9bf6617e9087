/*
 * Emits one QueryChanged action per input, carrying only the input's text; repeated identical text
 * is forwarded again, not deduplicated.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

import sh.SearchInput

import zh.SearchAction

internal class SearchQueryFlowCollector(
    private val downstream: FlowCollector<SearchAction.QueryChanged>,
) : FlowCollector<SearchInput.QueryChanged> {
    override suspend fun emit(value: SearchInput.QueryChanged) {
        downstream.emit(SearchAction.QueryChanged(value.text))
    }
}
