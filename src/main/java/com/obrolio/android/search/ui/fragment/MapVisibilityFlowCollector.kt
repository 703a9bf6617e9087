/*
 * Gates scroll changes into map visibility actions: each change first updates the fragment's
 * hasRestoredState flag, then an action is emitted only if that flag is set and the saved content
 * state shows a map.
 */
package com.obrolio.android.search.ui.fragment

import com.obrolio.android.search.ui.view.SearchMotionLayout.ContentState

import kotlinx.coroutines.flow.FlowCollector

import lg.ScrollChange
import lg.ScrollState

import si.StickyHeaderListener

import zh.SearchAction

internal class MapVisibilityFlowCollector(
    private val downstream: FlowCollector<SearchAction.MapVisibilityChanged>,
    private val fragment: LegacySearchFragment,
) : FlowCollector<ScrollChange> {
    override suspend fun emit(value: ScrollChange) {
        // Set while dragging, cleared when idle, otherwise left unchanged.
        fragment.hasRestoredState = when (value.state) {
            ScrollState.DRAGGING -> true
            ScrollState.IDLE -> false
            else -> fragment.hasRestoredState
        }

        // Only content states that show a map can report its visibility.
        val mapVisible = when (val contentState = LegacySearchFragment.bindingOf(fragment).motionLayout.savedState.contentState) {
            is ContentState.SalonsContent -> contentState.mapState != ContentState.MapMode.NO_MAP
            is ContentState.FixedContent -> contentState.mapState != ContentState.MapMode.NO_MAP
            is ContentState.TypeAheadContent, ContentState.LocationContent -> false
        }

        // Because the flag is written first, a DRAGGING change with a map emits at once, while an
        // IDLE change never emits.
        if (mapVisible && fragment.hasRestoredState) {
            downstream.emit(
                SearchAction.MapVisibilityChanged(
                    isScrolledToMapBottom = with(fragment.salonsLayoutManager) {
                        // isScrolledToMapBottom is whatever the layout manager's isScrolledTo
                        // returns for a StickyHeaderListener wrapped around that same manager.
                        isScrolledTo(StickyHeaderListener(this))
                    },
                ),
            )
        }
    }
}
