package com.obrolio.android.search.ui.fragment

import zh.SearchAction

internal fun interface ViewCreated36 {
  suspend fun invoke(p1: Unit): SearchAction

  companion object {
    // Resets the query to an empty string.
    val INSTANCE: ViewCreated36 = object : ViewCreated36 {
      // The Unit argument is ignored, and each call builds a new Query action.
      override suspend fun invoke(p1: Unit): SearchAction = SearchAction.Query("")
    }
  }
}
