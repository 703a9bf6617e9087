/*
 * Binds a fragment so that its suspending sendAction can be passed around as a callable value.
 */
package com.obrolio.android.search.ui.fragment

import search.SearchAction

/**
 * Reference to [LegacySearchFragment.sendAction]
 */
class LegacySendActionReference(private val receiver: LegacySearchFragment) {

    suspend operator fun invoke(action: SearchAction): Any? {
        return receiver.sendAction(action)
    }

}
