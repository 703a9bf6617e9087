// Stand-ins: events.* are a view's event flow producer, a mapped view-event flow and the attach listener that asks for insets once attached.
package events

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** sends the view on every click while the flow is collected */
class ViewEventProducer(private val view: View, unused: Any?) : suspend (ProducerScope<View>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<View>) {
        view.setOnClickListener { scope.trySend(it) }
        scope.awaitClose { view.setOnClickListener(null) }
    }
}

@Suppress("UNCHECKED_CAST")
class MappedViewEvents(events: Flow<View>, mapper: Function2<*, *, *>) : Flow<Any?> by (events.map { (mapper as suspend (View) -> Any?)(it) })

/** kind 0: requests insets when the view is attached */
class InsetsAttachListener(kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = v.requestApplyInsets()
    override fun onViewDetachedFromWindow(v: View) {}
}

/** A consent UI event (type, sub-type) with the reason the UI was shown. */
class UiEvent(@JvmField val type: Int, @JvmField val subType: Int) {
    @JvmField var displayReason: com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason? = null
}
