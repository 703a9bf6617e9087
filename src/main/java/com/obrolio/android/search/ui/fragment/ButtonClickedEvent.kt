/*
 * Maps a Unit click signal to SearchAction.ButtonClicked, ignoring its input.
 */
package com.obrolio.android.search.ui.fragment

import action.SearchAction

internal object ButtonClickedEvent : (Unit) -> SearchAction {

    override fun invoke(unit: Unit): SearchAction = SearchAction.ButtonClicked
}
