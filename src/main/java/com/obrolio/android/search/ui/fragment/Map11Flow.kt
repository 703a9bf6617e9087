/*
 * Wraps a flow of selection events so that each collected event becomes a Selected action, built
 * from the event's first and second values and emitted in the same order.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sh.SearchEvent

import zh.SearchAction

internal fun interface Map11Flow : Flow<zh.SearchAction.Selected> {
  companion object {
    fun Map11Flow(upstream: Flow<SearchEvent.Selection>): Map11Flow =
      object : Map11Flow {
        override suspend fun collect(collector: FlowCollector<SearchAction.Selected>) {
          upstream.collect {
            collector.emit(SearchAction.Selected(it.first, it.second))
          }
        }
      }
  }
}
