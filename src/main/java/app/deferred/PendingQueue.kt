package app.deferred

import android.os.Bundle
import java.util.LinkedList

/** Actions held until their target is attached, with the saved state they were queued under. */
class PendingQueue {
    @JvmField var target: Any? = null
    @JvmField val pending: LinkedList<Any?> = LinkedList()
    @JvmField var savedState: Bundle? = null
}
