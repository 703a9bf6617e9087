package inbox

import android.util.SparseBooleanArray
import com.urbanairship.messagecenter.MessageCenter

/** What the inbox list does with the messages checked in its selection mode. */
class InboxSelectionActions(private val fragment: BaseInboxListFragment) {

    /** The ids of the messages at the checked positions. */
    fun selectedIds(checked: SparseBooleanArray): List<String> =
        (0 until checked.size())
            .filter { checked.valueAt(it) }
            .mapNotNull { fragment.getMessage(checked.keyAt(it))?.messageId }

    /** The inbox list view, while the list screen has a view. */
    fun listView(): android.widget.ListView? = fragment.view?.findViewById(android.R.id.list)

    fun markRead(ids: Collection<String>) = MessageCenter.shared().inbox.markMessagesRead(ids)

    fun delete(ids: Collection<String>) = MessageCenter.shared().inbox.deleteMessages(ids)
}
