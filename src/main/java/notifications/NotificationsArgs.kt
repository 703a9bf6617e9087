package notifications

import android.os.Bundle

/** The messages screen's arguments: the message to open at once, if any (NotificationsAction's destinationMessageId). */
data class NotificationsArgs(val messageId: String?) : androidx.navigation.NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsArgs = NotificationsArgs(bundle.getString("destinationMessageId"))
    }
}
