// Stand-in for the minified Crashlytics crash write: adds the uncaught exception, its thread and time to the controller's log.
package q6

import java.util.concurrent.Callable

class k(
    private val controller: o_2,
    private val timestamp: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val settings: Any?,
) : Callable<Any?> {
    override fun call(): Any? {
        controller.log.add("$timestamp crash on ${thread.name}: $throwable")
        return null
    }
}
