package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The producer of a recycler's scroll positions (its vertical scroll offset, sent on each scroll);
 * the listener goes when the flow is no longer collected.
 */
class RecyclerScrollSource(private val recycler: RecyclerView, completion: Any?) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scope.trySend(recyclerView.computeVerticalScrollOffset())
            }
        }
        recycler.addOnScrollListener(listener)
        scope.awaitClose { recycler.removeOnScrollListener(listener) }
    }
}
