/*
 * Navigation directions carrying one optional message id as a string argument; a null id is stored
 * as a null string under the key.
 */
package app.di

import com.obrolio.android.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class NotificationsAction(
    val destinationMessageId: String?
) : NavDirections {
  override val actionId: Int = R.id.action_global_config_null

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("destinationMessageId", this.destinationMessageId)
    return result
  }
}
