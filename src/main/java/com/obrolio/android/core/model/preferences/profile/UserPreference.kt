/*
 * Lists the user preference toggles: one email setting and six push notification settings that
 * kotlinx.serialization can encode and decode.
 */
package com.obrolio.android.core.model.preferences.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserPreference {
    /**
     * Each SerialName sets the PascalCase string that is written and read in place of the constant
     * name.
     */
    @SerialName("EmailMessages") EMAIL_MESSAGES,
    @SerialName("PushNotifications") PUSH_NOTIFICATIONS,
    @SerialName("PushNotificationDeals") PUSH_NOTIFICATION_DEALS,
    @SerialName("PushNotificationPerks") PUSH_NOTIFICATION_PERKS,
    @SerialName("PushNotificationWinning") PUSH_NOTIFICATION_WINNING,
    @SerialName("PushNotificationGreatDeeds") PUSH_NOTIFICATION_GREAT_DEEDS,
    @SerialName("PushNotificationThoughts") PUSH_NOTIFICATION_THOUGHTS,
}
