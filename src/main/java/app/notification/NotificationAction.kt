package app.notification

import android.app.PendingIntent

/**
 * A button of a notification: its position, icon, the intent it fires and its label
 * (ParcelCreator kind 19 reads it).
 */
data class NotificationAction(
    val offset: Int,
    val icon: Int,
    val pendingIntent: PendingIntent?,
    val title: String?,
)
