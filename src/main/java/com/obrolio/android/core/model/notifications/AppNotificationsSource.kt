/*
 * Lists the two sources an app notification can come from; @Keep stops code shrinking from
 * removing or renaming them.
 */
package com.obrolio.android.core.model.notifications

import androidx.annotation.Keep

@Keep
enum class AppNotificationsSource {
    GREAT_STUFF,
    HAIRCUT_REMINDER
}
