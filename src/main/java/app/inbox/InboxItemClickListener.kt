/*
 * Routes a tap on a message row to that message. With kind 0 it opens the message at the tapped
 * position through the shared MessageCenter, and does nothing if no message is there. With any
 * other kind it navigates to MessageDetailsAction through the owner's navigation controller.
 */
package app.inbox

import android.view.View
import android.widget.AdapterView
import app.di.MessageDetailsAction
import androidx.navigation.fragment.findNavController
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.MessageListFragment
import com.obrolio.android.home.ui.fragment.messaging.InboxFragment

class InboxItemClickListener(@JvmField val owner: MessageListFragment, @JvmField val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(view: AdapterView<*>?, v: View?, i: Int, l: Long) {
        if (kind != 0) {
            val frag = owner as InboxFragment
            // Unlike the kind-0 path, a position without a message throws here instead of being
            // ignored.
            val item = frag.getMessage(i) ?: throw IllegalArgumentException("Required value was null.")
            val direction = MessageDetailsAction(item.messageId)
            val navController = frag.findNavController()
            navController.navigate(direction)
        } else {
            val message = owner.getMessage(i)
            if (message != null) {
                val config = MessageCenter.shared()
                config.showMessage(message.messageId)
            }
        }
    }
}
