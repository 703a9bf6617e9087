package com.obrolio.android.home.ui.fragment

import app.ui.base.BaseViewFragment
import kotlinx.coroutines.flow.Flow

// The screen helpers FeedbackFormFragment calls on its base, under the names it gives them.

/** The flow's items, passed on only while the screen has a view. */
fun <T> BaseViewFragment<*, *, *, *>.withViewLifecycle(flow: Flow<T>): Flow<T> =
    with(this) { flow.mapToViewScope() }

/** Collects [flow] while the screen's view exists (at least CREATED), again for each new view. */
fun BaseViewFragment<*, *, *, *>.launchInViewScope(flow: Flow<*>) {
    with(this) { flow.startCreate() }
}
