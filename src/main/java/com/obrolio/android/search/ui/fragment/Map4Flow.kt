/*
 * Emits the Refresh action once for every Unit the upstream produces; because emit suspends, the
 * upstream waits until the collector has handled each action.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import zh.SearchAction

internal fun interface Map4Flow : Flow<zh.SearchAction.Refresh> {
  companion object {
    fun Map4Flow(upstream: Flow<Unit>): Map4Flow = object : Map4Flow {
      override suspend fun collect(collector: FlowCollector<SearchAction.Refresh>) {
        upstream.collect {
          collector.emit(SearchAction.Refresh)
        }
      }
    }
  }
}
