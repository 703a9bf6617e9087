/*
 * Suspend lambda that ignores its Unit input and always yields SearchAction.ViewTapped.
 */
package com.obrolio.android.search.ui.fragment

import action.SearchAction

internal val OnViewCreated18: suspend (Unit) -> SearchAction = {
    SearchAction.ViewTapped
}
