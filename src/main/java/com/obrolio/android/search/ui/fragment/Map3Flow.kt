/*
 * Converts each LocationItem from the upstream flow into a LocationPicked action; collection
 * starts only when this flow is collected, and upstream failures or cancellation pass straight
 * through to the collector.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import lg.LocationItem

import zh.SearchAction

internal fun interface Map3Flow : Flow<zh.SearchAction.LocationPicked> {
  companion object {
    fun Map3Flow(upstream: Flow<LocationItem>): Map3Flow = object : Map3Flow {
      override suspend fun collect(collector: FlowCollector<SearchAction.LocationPicked>) {
        upstream.collect {
          collector.emit(SearchAction.LocationPicked(it))
        }
      }
    }
  }
}
