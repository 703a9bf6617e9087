/*
 * Suspend lambda that ignores its Unit input and always yields SearchAction.ViewClicked.
 */
package com.obrolio.android.search.ui.fragment

import action.SearchAction

internal val OnViewCreated16: suspend (Unit) -> SearchAction = {
    SearchAction.ViewClicked
}
