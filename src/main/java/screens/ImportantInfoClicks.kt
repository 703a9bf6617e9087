package screens

import app.checkin8.ContinueAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import viewstate.MessageLinkClicked

/** A click on the important information screen's check-in button: the check-in goes ahead. */
class CheckInClickMapper(@Suppress("unused") private val arity: Int, @Suppress("unused") private val continuation: Any?) :
    (Unit) -> Any {
    override fun invoke(click: Unit): Any = ContinueAction
}

/** Taps on a link in shown text as the screen's action; [kind] 10 is the important information message's link. */
class LinkClickActionFlow(private val links: Flow<Unit>, @Suppress("unused") private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) = links.collect { collector.emit(MessageLinkClicked) }
}
