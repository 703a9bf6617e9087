/*
 * Turns every Unit emission of the upstream flow into the Clear action; the upstream runs only
 * when this flow is collected, once for each collector.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import zh.SearchAction

internal fun interface Map12Flow : Flow<SearchAction.Clear> {
  companion object {
    fun Map12Flow(upstream: Flow<Unit>): Map12Flow = object : Map12Flow {
      override suspend fun collect(collector: FlowCollector<SearchAction.Clear>) {
        upstream.collect {
          collector.emit(SearchAction.Clear)
        }
      }
    }
  }
}
