/*
 * Suspending handler for SearchAction values; the factory's instance hands each action unchanged
 * to the fragment and returns once the fragment's call completes.
 */
package com.obrolio.android.search.ui.fragment

import zh.SearchAction

internal fun interface SendActionReference {
  suspend fun invoke(p1: SearchAction): Unit

  companion object {
    // Bound reference to the fragment's sendAction.
    fun SendActionReference(fragment: LegacySearchFragment): SendActionReference =
      object : SendActionReference {
        override suspend fun invoke(p1: SearchAction) {
          fragment.sendAction(p1)
        }
      }
  }
}
