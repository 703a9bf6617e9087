package inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obrolio.android.R
import com.urbanairship.messagecenter.MessageCenter

/**
 * One Message Center message (the Airship stand-in's message screen): its subject
 * (R.id.inbox_message_details_subject) over its body (android.R.id.message). The message id comes
 * in the "messageReporting" argument; showing it marks it read.
 */
open class BaseInboxFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { id = R.id.inbox_message_details_subject })
        column.addView(TextView(context).apply { id = android.R.id.message })
        return ScrollView(context).apply { addView(column) }
    }

    /** Fills the views with the message of the arguments and marks it read. */
    fun configureView(view: View) {
        val messageId = arguments?.getString("messageReporting")
        val message = MessageCenter.shared().inbox.getMessage(messageId) ?: return
        view.findViewById<TextView>(R.id.inbox_message_details_subject).text = message.title
        view.findViewById<TextView>(android.R.id.message).text = message.body
        message.markRead()
    }
}
