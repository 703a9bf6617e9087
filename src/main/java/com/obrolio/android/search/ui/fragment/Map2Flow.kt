/*
 * Wraps each picked item from the upstream flow in an ItemPicked action and emits it at once, so
 * the order and count of actions match the upstream.
 */
package com.obrolio.android.search.ui.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import yh.PickedItem

import zh.SearchAction

internal fun interface Map2Flow : Flow<zh.SearchAction.ItemPicked> {
  companion object {
    fun Map2Flow(upstream: Flow<PickedItem>): Map2Flow = object : Map2Flow {
      override suspend fun collect(collector: FlowCollector<SearchAction.ItemPicked>) {
        upstream.collect {
          collector.emit(SearchAction.ItemPicked(it))
        }
      }
    }
  }
}
