/*
 * Ignores the Unit input and returns the same ButtonClicked object on every call.
 */
package com.obrolio.android.search.ui.fragment

import search.SearchAction

/**
 * Maps each emission to [SearchAction.ButtonClicked]
 */
object ViewCreated20Action {

    suspend operator fun invoke(unit: Unit): SearchAction.ButtonClicked {
        return SearchAction.ButtonClicked
    }
}
