/*
 * Describes the navigation to R.id.action_to_app_notifications, with the AppNotificationsSource
 * carried under the key "source"; a NavController reads actionId and arguments from it.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.notifications.AppNotificationsSource
import java.io.Serializable

data class AppNotificationsSheetAction(
    val source: AppNotificationsSource,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_app_notifications

    /**
     * The type test is on the declared AppNotificationsSource class, so every value takes the same
     * branch. Parcelable wins when both apply. Because the middle test is negated, a Serializable
     * type lands in the final else, and a type with neither throws. Java enums are Serializable,
     * so an enum passes.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AppNotificationsSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (!Serializable::class.java.isAssignableFrom(AppNotificationsSource::class.java)) {
            throw UnsupportedOperationException(
                AppNotificationsSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        } else {
            result.putSerializable("source", this.source as Serializable)
        }
        return result
    }
}
