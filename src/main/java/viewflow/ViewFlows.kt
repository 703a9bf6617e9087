package viewflow

import android.view.View
import helpers.clicks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The view's clicks, each turned into a value by [transform]. */
fun <T> View.mapViewFlow(transform: suspend (Unit) -> T): Flow<T> = clicks().map(transform)
