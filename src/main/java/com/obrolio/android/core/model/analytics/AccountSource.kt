/*
 * Enumerates account sources as analytics labels, serialized by their SerialName; NONE serializes
 * as "None" but its value is null, so readers must handle null.
 */
package com.obrolio.android.core.model.analytics

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class AccountSource(val value: String?) {
    @SerialName("Account")
    ACCOUNT("Account"),

    @SerialName("Favorite")
    FAVORITE("Favorite"),

    @SerialName("Haircut Reminder")
    HAIRCUT_REMINDER("Haircut Reminder"),

    @SerialName("None")
    NONE(null),

    @SerialName("Transition")
    TRANSITION("Transition"),
}
