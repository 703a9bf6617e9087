/*
 * Backs a list view with the InboxMessage rows held in items, which the adapter only reads by
 * position. getView reuses or inflates a row and, when it is a MessageItemView, binds the row from
 * the message and from the fragment. That binding covers the date, the title, the selection state,
 * the list icon, the accessibility text and actions, and the highlight. Selection is looked up by
 * message id in the selectedIds list passed in, so changes to that list show up on the next bind.
 * Positions outside items yield null, -1 or an unbound row rather than throwing.
 */
package app.inbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.compose.ui.semantics.AccessibilityAction
import app.commands.ViewActionCommand
import app.executors.ImageExecutors
import app.imageloading.IconLoader
import app.imageloading.IconViewTarget
import app.imageloading.ImageLoadListener
import app.imageoptions.ImageOptions
import app.json.JsonObject
import app.transition.ImageTransitionOptions
import app.transitionfactory.ImageTransitionFactory
import app.util6.ListUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageItemView
import java.util.ArrayList
import java.util.Date
import Y.c
import Y.d
import Y.e

class MessageListAdapter(
    @JvmField val fragment: MessageListFragment,
    @JvmField val context: Context,
    @JvmField val selectedIds: ArrayList<String>
) : BaseAdapter() {
    /**
     * Nothing in the adapter adds or removes entries; getCount, getItem, getItemId and getView all
     * read this list directly.
     */
    @JvmField
    val items = ArrayList<InboxMessage>()

    // Layout resource of a single message row.
    @JvmField
    val itemLayoutRes = 2131493068

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? {
        return if (position < items.size && position >= 0) items[position] else null
    }

    /**
     * Ids come from the message id's hashCode, so the same message keeps its id across refreshes,
     * which hasStableIds relies on; out-of-range positions give -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position < items.size && position >= 0) {
            val item = items[position]
            item.messageId.hashCode().toLong()
        } else -1L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var result = convertView
        if (result == null) {
            val inflater = LayoutInflater.from(context)
            result = inflater.inflate(itemLayoutRes, parent, false)
        }
        // The row is inflated or reused before this check, so an out-of-range position still
        // returns a View, left with its previous or default content.
        if (position >= items.size || position < 0) return result
        val msg = items[position]
        if (result is MessageItemView) {
            val view = result
            view.setSelectionListener(com.lansano.otpublishers.headless.UI.adapter.k(this, msg, position))
            val mc = fragment.placeholder
            val isSelected = selectedIds.contains(msg.messageId)
            // The sent date uses the device's short date format here, while the spoken description
            // further down uses the long format.
            view.c.text = android.text.format.DateFormat.getDateFormat(view.context).format(Date(msg.sentDate))
            // Unread titles get a bold span (StyleSpan(1) is Typeface.BOLD) over the whole text.
            // Read titles are set as plain text, which also drops a bold span left by an earlier
            // binding of a reused row.
            if (!msg.unread) {
                view.b.text = msg.title
            } else {
                val spanned = SpannableString(msg.title)
                spanned.setSpan(StyleSpan(1), 0, spanned.length, 0)
                view.b.setText(spanned, TextView.BufferType.SPANNABLE)
            }
            view.e?.isChecked = isSelected
            if (view.d != null) {
                val icons = msg.extras.optMap().opt("icons")
                // The icon URL is read from extras under "icons" and then "list_icon"; when
                // "icons" is not a JSON object the URL is null.
                val url = if (icons.value is JsonObject) icons.optMap().opt("list_icon").getString() else null
                val messageIconOptions = ImageOptions(url)
                messageIconOptions.placeholder = mc
                val iconOpts = ImageOptions(messageIconOptions)
                val airship = UAirship.shared()
                // If the shared UAirship instance has no image loader yet, IconLoader.INSTANCE is
                // installed before the request is built.
                if (airship.imageLoader == null) {
                    airship.imageLoader = IconLoader.INSTANCE
                }
                val imageView = view.d
                val transitionOptions = ImageLoadListener()
                val requestManager = Glide.with(imageView)
                val term = requestManager.context
                val requestManager2 = requestManager.glide
                val transitionRequest = RequestBuilder<Drawable>(requestManager2, requestManager, Drawable::class.java, term)
                val builder = transitionRequest.E(iconOpts.url).v(transitionOptions)
                val errorRes = iconOpts.placeholder
                // A placeholder of 0 means none, so it is passed to the request only when nonzero.
                if (errorRes != 0) {
                    builder.j(errorRes)
                }
                val requestOptions = ImageTransitionOptions()
                requestOptions.factory = ImageTransitionFactory(2, false)
                val finalBuilder = builder.F(requestOptions)
                val cb = IconViewTarget(imageView)
                // The request is started into an IconViewTarget that wraps the row's image view,
                // with callbacks on the main executor.
                finalBuilder.B(cb, null, finalBuilder, ImageExecutors.MAIN)
            }
            val viewContext = view.context
            val contentDescription = StringBuilder()
            // The description is built from up to three parts in this order: a selected prefix, an
            // unread prefix, then a string formatted with the title and the long date.
            if (isSelected) {
                contentDescription.append(viewContext.getString(2131952628))
            }
            if (msg.unread) {
                contentDescription.append(viewContext.getString(2131952629))
            }
            val dateStr = android.text.format.DateFormat.getLongDateFormat(viewContext).format(Date(msg.sentDate))
            contentDescription.append(viewContext.getString(2131952630, msg.title, dateStr))
            view.a.contentDescription = contentDescription.toString()
            // Drop the accessibility actions registered for the previous binding of this row.
            val customActions = view.i as ArrayList<Int>
            for (actionId in customActions) {
                ListUtils.removeAccessibilityAction(view.a, actionId)
                ListUtils.notifyAccessibilityStateChanged(view.a, 0)
            }
            // The label depends on the current selection, so rebinding after a change swaps it;
            // the new action id is recorded so the next binding of this row can remove it.
            val selLabel = if (isSelected) 2131952627 else 2131952626
            val selAction = ListUtils.addAccessibilityAction(view.a, view.context.getString(selLabel), ViewActionCommand(20, view))
            customActions.add(selAction)
            val deleteAction = view.a.resources.getString(2131952625)
            ListUtils.replaceAccessibilityAction(view.a, AccessibilityAction.CLICK, deleteAction, null)
            // Only the row whose message id equals fragment.currentMessageId is highlighted.
            view.setHighlighted(msg.messageId.equals(fragment.currentMessageId))
        }
        return result
    }

    override fun hasStableIds(): Boolean = true
}
