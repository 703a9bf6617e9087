/*
 * One DiffUtil callback for three item types, picked by kind. Kind 0 treats items as ListItem,
 * matching identity on id() and contents on equals. Kind 1 casts to f, and any other kind casts to
 * i, comparing their fields. Items of the wrong type throw ClassCastException.
 */
package app.recycler

import androidx.recyclerview.widget.DiffUtil
import com.lansano.otpublishers.headless.UI.DataModels.f
import com.lansano.otpublishers.headless.UI.DataModels.i

class ItemDiffCallback(val kind: Int) :
    DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> oldItem as ListItem == newItem as ListItem
            1 -> (oldItem as f).b == (newItem as f).b && oldItem.d == newItem.d
            else -> (oldItem as i).b == (newItem as i).b && oldItem.c == newItem.c
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (kind) {
            0 -> (oldItem as ListItem).id() == (newItem as ListItem).id()
            1 -> (oldItem as f).a == (newItem as f).a
            else -> (oldItem as i).a == (newItem as i).a
        }
    }
}
