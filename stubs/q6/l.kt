// Stand-in for the minified Crashlytics log write: adds one line (time since start, message) to the controller's log.
package q6

class l(private val controller: o_2, private val timestamp: Long, private val message: String) : Runnable {
    override fun run() {
        controller.log.add("$timestamp $message")
    }
}
