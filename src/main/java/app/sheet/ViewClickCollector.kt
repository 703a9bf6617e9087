/*
 * Sets a ClickHandler built from the scope as the click listener, then passes awaitCloseProducer a
 * ListenerRemover for the view.
 */
package app.sheet

import Yc.v_2
import app.ui.actions.ListenerRemover
import android.view.View
import listeners.ClickHandler
import shared.awaitCloseProducer

internal suspend fun viewClickCollector(
    scope: v_2,
    view: View,
): Unit = ClickHandler(8, scope).run {
    view.setOnClickListener(this)
    scope.awaitCloseProducer(ListenerRemover(24, view))
}
