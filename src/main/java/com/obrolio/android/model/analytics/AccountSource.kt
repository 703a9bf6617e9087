/*
 * Lists the account sources, each with a serial name used by kotlinx serialization and a separate
 * string value.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class AccountSource(val value: String?) {
    @SerialName("Account") ACCOUNT("Account"),
    @SerialName("Favorite") FAVORITE("Favorite"),
    @SerialName("Haircut Reminder") HAIRCUT_REMINDER("Haircut Reminder"),
    /**
     * NONE is serialized as "None", but its value is null, so any code reading value must handle
     * null.
     */
    @SerialName("None") NONE(null),
    @SerialName("Transition") TRANSITION("Transition")
}
