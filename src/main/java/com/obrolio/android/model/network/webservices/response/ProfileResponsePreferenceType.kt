/*
 * Maps the PascalCase preference names in JSON to enum constants; @SerialName fixes the wire
 * string, so renaming a constant leaves the format unchanged.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProfileResponsePreferenceType {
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

    /**
     * Any string outside these seven names fails decoding under default Json settings.
     */
    @SerialName("PushNotificationThoughts")
    PUSH_NOTIFICATION_THOUGHTS;
}
