/*
 * Drives the inbox list's contextual action mode. When the mode is created, it adds the mark-read
 * and delete items and takes the list view from InboxSelectionActions. Each check change sets the
 * mode title to the checked count. An action click turns the checked positions into ids, launches
 * markRead or delete in the given scope and then finishes the mode.
 */
package selection

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.AbsListView
import android.widget.ListView
import com.obrolio.android.R
import com.obrolio.android.home.ui.fragment.messaging.NotificationsFragment
import inbox.InboxSelectionActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The inbox list's selection mode: a long press checks messages, the action bar marks them read or
 * deletes them, and the shared title shows how many are checked.
 */
internal class InboxMultiChoiceListener(
    private val actions: InboxSelectionActions,
    private val scope: CoroutineScope,
    private val host: NotificationsFragment,
) : AbsListView.MultiChoiceModeListener {

    /**
     * Set only between onCreateActionMode and onDestroyActionMode; when it is null, the title
     * count falls back to 0 and action clicks are not handled.
     */
    private var listView: ListView? = null

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, MARK_READ, Menu.NONE, R.string.inbox_mark_read_action)
        menu.add(Menu.NONE, DELETE, Menu.NONE, R.string.inbox_delete_action)
        listView = actions.listView()
        return true
    }

    /**
     * Returning false leaves the menu built in onCreateActionMode unchanged.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onItemCheckedStateChanged(mode: ActionMode, position: Int, id: Long, checked: Boolean) {
        mode.title = (listView?.checkedItemCount ?: 0).toString()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val checked = listView?.checkedItemPositions ?: return false
        // The ids are read before the launch, so the coroutine acts on this selection even after
        // mode.finish() runs below.
        val ids = actions.selectedIds(checked)
        when (item.itemId) {
            MARK_READ -> scope.launch { actions.markRead(ids) }
            DELETE -> scope.launch { actions.delete(ids) }
            else -> return false
        }
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        listView = null
    }

    private companion object {
        const val MARK_READ = 1
        const val DELETE = 2
    }
}
