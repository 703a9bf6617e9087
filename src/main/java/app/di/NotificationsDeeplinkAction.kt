/*
 * Same optional message id argument as the notifications directions, but sent through the
 * deep-link navigation action; null is stored as-is.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class NotificationsDeeplinkAction(
    val destinationMessageId: String?
) : NavDirections {
  override val actionId: Int = R.id.action_global_notifications_deeplink

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("destinationMessageId", this.destinationMessageId)
    return result
  }
}
