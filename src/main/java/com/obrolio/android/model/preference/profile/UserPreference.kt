/*
 * Enumerates user preference kinds; each constant is encoded under its PascalCase SerialName
 * rather than its Kotlin name.
 */
package com.obrolio.android.model.preference.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserPreference {
    /**
     * Renaming any SerialName changes the wire value, so payloads using the old name would fail to
     * decode.
     */
    @SerialName("EmailMessages")
    EMAIL_MESSAGES,

    @SerialName("PushNotifications")
    PUSH_NOTIFICATIONS,

    @SerialName("PushNotificationDeals")
    PUSH_NOTIFICATION_DEALS,

    @SerialName("PushNotificationPerks")
    PUSH_NOTIFICATION_PERKS,

    @SerialName("PushNotificationWinning")
    PUSH_NOTIFICATION_WINNING,

    @SerialName("PushNotificationGreatDeeds")
    PUSH_NOTIFICATION_GREAT_DEEDS,

    @SerialName("PushNotificationThoughts")
    PUSH_NOTIFICATION_THOUGHTS
}
