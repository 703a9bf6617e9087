/*
 * A bottom-navigation fragment that inherits all its behavior and adds a default tab index.
 */
package com.obrolio.android.app.ui

import appui.BaseBottomNavFragment

class BottomNavFragment : BaseBottomNavFragment() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
