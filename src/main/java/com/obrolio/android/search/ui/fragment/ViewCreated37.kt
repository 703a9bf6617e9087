/*
 * Singleton mapper whose invoke discards its Unit argument and returns ViewCreated37Action on
 * every call.
 */
package com.obrolio.android.search.ui.fragment

import zh.SearchAction

internal fun interface ViewCreated37 {
  suspend fun invoke(p1: Unit): SearchAction

  companion object {
    val INSTANCE: ViewCreated37 = object : ViewCreated37 {
      override suspend fun invoke(p1: Unit): SearchAction = SearchAction.ViewCreated37Action
    }
  }
}
