package push

import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo

/**
 * Processes one incoming push: once the push service has taken off, the app's notification
 * listener is told the notification was posted.
 */
class IncomingPushTask(private val request: PushRequestBuilder) : Runnable {
    override fun run() {
        val message = request.pushMessage ?: return
        if (!UAirship.isFlying()) return
        val listener = UAirship.shared().pushManager.notificationListener ?: return
        listener.onNotificationPosted(NotificationInfo(message, message.hashCode(), null))
    }
}
