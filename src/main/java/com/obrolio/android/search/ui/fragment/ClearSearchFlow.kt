/*
 * Maps each upstream Clear event to a ClearSearch action; nothing is collected upstream until a
 * downstream collector calls collect.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal class ClearSearchFlow(
    private val upstream: Flow<SearchEvent.Clear>,
) : Flow<SearchAction.ClearSearch> {
    override suspend fun collect(collector: FlowCollector<SearchAction.ClearSearch>) {
        upstream.collect(ClearSearchFlowCollector(collector))
    }
}
