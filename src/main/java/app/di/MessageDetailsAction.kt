/*
 * Describes the navigation to R.id.action_to_message_details, passing messageReporting as the
 * string argument "messageReporting" in a new Bundle on each read.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrolio.android.R

data class MessageDetailsAction(
    val messageReporting: String,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_message_details

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("messageReporting", this.messageReporting)
        return result
    }
}
