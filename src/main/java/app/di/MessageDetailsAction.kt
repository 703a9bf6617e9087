package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrolio.android.R

data class MessageDetailsAction(
    val messageReporting: String,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_message_details

    /**
     * The key string is what the destination reads back; renaming the property does not rename the
     * key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("messageReporting", this.messageReporting)
        return result
    }
}
