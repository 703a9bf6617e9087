/*
 * Clickable span that reports each click by sending Unit into a producer scope's channel. It draws
 * the text and the link in one color, at half opacity when the view's drawable state lacks
 * enabled.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class LinkClickSpan(
    private val scope: ProducerScope<Unit>,
    private val color: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Tell the collector of the link flow that the link was clicked
        scope.launch {
            // send is a suspending call and onClick is not, so the send runs in a coroutine
            // launched in the scope.
            scope.send(Unit)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = color
        ds.color = color
        // A null drawable state gives a null result here, which is not false, so it keeps full
        // opacity (255); a state without enabled drops to 128.
        ds.alpha = if (ds.drawableState?.contains(android.R.attr.state_enabled) == false) 128 else 255
    }
}
