/*
 * Discards the Unit argument and returns the shared LoadSearchCriteria object on every invocation.
 */
package com.obrolio.android.search.ui.fragment

import search.SearchAction

/**
 * Maps each emission to [SearchAction.LoadSearchCriteria]
 */
object ViewCreated32Action {

    suspend operator fun invoke(unit: Unit): SearchAction.LoadSearchCriteria {
        return SearchAction.LoadSearchCriteria
    }
}
