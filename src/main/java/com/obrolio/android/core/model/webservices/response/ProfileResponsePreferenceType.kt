/*
 * Names the kinds of profile preference a web-service response can carry. They are decoded by the
 * default enum serializer from the listed @SerialName strings, so each name on the wire must match
 * one of these exactly.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProfileResponsePreferenceType {

    @SerialName(value = "EmailMessages")
    EMAIL_MESSAGES,

    @SerialName(value = "PushNotifications")
    PUSH_NOTIFICATIONS,

    @SerialName(value = "PushNotificationDeals")
    PUSH_NOTIFICATION_DEALS,

    @SerialName(value = "PushNotificationPerks")
    PUSH_NOTIFICATION_PERKS,

    @SerialName(value = "PushNotificationWinning")
    PUSH_NOTIFICATION_WINNING,

    @SerialName(value = "PushNotificationGreatDeeds")
    PUSH_NOTIFICATION_GREAT_DEEDS,

    @SerialName(value = "PushNotificationThoughts")
    PUSH_NOTIFICATION_THOUGHTS,
}
