/*
 * Exposes upstream QueryChanged inputs as QueryChanged search actions; every collect call starts
 * its own upstream collection through a new SearchQueryFlowCollector.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sh.SearchInput

import zh.SearchAction

internal class SearchQueryFlow(
    private val upstream: Flow<SearchInput.QueryChanged>,
) : Flow<SearchAction.QueryChanged> {
    override suspend fun collect(collector: FlowCollector<SearchAction.QueryChanged>) {
        upstream.collect(SearchQueryFlowCollector(collector))
    }
}
