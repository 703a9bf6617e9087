/*
 * Ignores its Unit argument, so every call yields the same LoadOverlays object.
 */
package com.obrolio.android.search.ui.fragment

import search.SearchAction

/**
 * Maps each emission to [SearchAction.LoadOverlays]
 */
object ViewCreated34Action {

    suspend operator fun invoke(unit: Unit): SearchAction.LoadOverlays {
        return SearchAction.LoadOverlays
    }
}
