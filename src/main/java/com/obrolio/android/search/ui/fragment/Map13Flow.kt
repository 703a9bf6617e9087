/*
 * Maps each Unit value from the upstream flow to the Cancel action, one emission per upstream
 * value; nothing is collected until a collector subscribes.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import zh.SearchAction

internal fun interface Map13Flow : Flow<SearchAction.Cancel> {
  companion object {
    fun Map13Flow(upstream: Flow<Unit>): Map13Flow = object : Map13Flow {
      override suspend fun collect(collector: FlowCollector<SearchAction.Cancel>) {
        upstream.collect {
          collector.emit(SearchAction.Cancel)
        }
      }
    }
  }
}
