package com.obrolio.android.search.ui.fragment

import search.SearchAction

/**
 * Handles a click on a marker. Converts the marker identifier to [SearchAction.GoToProviderDetails]
 */
object MarkerClickLambda : Function2<(SearchAction) -> Unit, String, Boolean> {

    /**
     * The id is passed through unchecked, so even an empty id produces a navigation action.
     */
    override fun invoke(action: (SearchAction) -> Unit, id: String): Boolean {
        action(SearchAction.GoToProviderDetails(id))
        return true
    }
}
