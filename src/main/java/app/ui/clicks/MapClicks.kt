package app.ui.clicks

import android.view.View
import helpers.clicks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The view's clicks, each turned into an action by [transform]. */
fun mapClicks(view: View, transform: suspend (Any?) -> Any): Flow<Any> = view.clicks().map { transform(it) }
