package app.lazylist

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's scroll state (Compose's LazyListState). */
typealias ListScrollState = LazyListState

/** One item of a lazy list's layout that is on screen. */
typealias VisibleItem = LazyListItemInfo

fun LazyListState.getLayoutInfo(): LazyListLayoutInfo = layoutInfo

/** The items on screen, first to last. */
val LazyListLayoutInfo.visibleItems: List<LazyListItemInfo> get() = visibleItemsInfo
