/*
 * Shared mapper whose invoke ignores its Unit input and returns ViewCreated35Action on every call.
 */
package com.obrolio.android.search.ui.fragment

import zh.SearchAction

internal fun interface ViewCreated35 {
  suspend fun invoke(p1: Unit): SearchAction

  companion object {
    val INSTANCE: ViewCreated35 = object : ViewCreated35 {
      override suspend fun invoke(p1: Unit): SearchAction = SearchAction.ViewCreated35Action
    }
  }
}
