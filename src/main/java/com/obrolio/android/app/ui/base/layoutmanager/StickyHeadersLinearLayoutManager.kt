package com.obrolio.android.app.ui.base.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The salon list's linear layout manager, whose layout depends on flags that its owners observe
 * (app.layout.scroll.PropertyChangeObserver relays a change through [r0]).
 */
open class StickyHeadersLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /** Lays the list out again: a flag the layout depends on has changed. */
    fun r0() = requestLayout()
}
