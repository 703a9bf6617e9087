/*
 * Wraps the scope and callback in one SheetLayoutCallback, installs it as the container's
 * window-insets listener, then passes awaitCloseProducer a ListenerRemover for that view.
 */
package app.sheet

import Yc.v_2
import app.ui.actions.ListenerRemover
import androidx.fragment.app.FragmentContainerView
import helpers.setWindowInsetsListener
import shared.awaitCloseProducer
import app.support.InsetsListener

internal suspend fun fragmentContainerCollector(
    scope: v_2,
    view: FragmentContainerView,
    callback: InsetsListener,
): Unit = SheetLayoutCallback(scope, callback).run {
    view.setWindowInsetsListener(this)
    scope.awaitCloseProducer(ListenerRemover(25, view))
}
