package app.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** User notification preference for a category. */
@Parcelize
data class Preference(
    val type: NotificationCategory,
    val value: Boolean,
) : Parcelable
