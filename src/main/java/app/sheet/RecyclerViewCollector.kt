package app.sheet

import A2.j
import Yc.v_2
import androidx.recyclerview.widget.RecyclerView
import app.search2.UiEventCallback
import shared.awaitCloseProducer

internal suspend fun recyclerViewCollector(
    scope: v_2,
    recyclerView: RecyclerView,
): Unit = ScrollStateListener(scope).run {
    // The listener is attached before the close await, and the same instance goes to UiEventCallback.
    recyclerView.j(this)
    scope.awaitCloseProducer(UiEventCallback(recyclerView, 10, this))
}
