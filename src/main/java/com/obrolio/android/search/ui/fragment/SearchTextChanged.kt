/*
 * Wraps each incoming text string, unchanged, in a SearchAction.TextChanged action.
 */
package com.obrolio.android.search.ui.fragment

import action.SearchAction

internal object SearchTextChanged : (String) -> SearchAction {
    override fun invoke(text: String): SearchAction = SearchAction.TextChanged(text)
}
