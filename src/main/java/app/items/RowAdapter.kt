/*
 * Supplies view holders for two separate lists, chosen by kind: 0 serves header rows keyed by
 * HeaderKind, and any other value serves customer rows keyed by CustomerRowType. getItemViewType
 * turns each item's viewType into its enum ordinal, and createViewHolder inflates the matching
 * layout, checks that every required child view exists and wraps them in a binding for the right
 * holder. The kind must agree with the enum type of the items, because both methods cast to it.
 */
package app.items

import com.obrolio.android.R
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CurrentUserRowBinding
import app.binding.LayoutTextBinding
import app.binding.OpModRowBinding
import app.binding.OtherCustomerRowBinding
import app.helpers.AppHelpers
import app.recycler.BaseViewHolder
import app.recycler.EnumListAdapter
import com.google.android.material.textview.MaterialTextView

class RowAdapter(
    items: Array<out Enum<*>>,
    val kind: Int,
) : EnumListAdapter(items) {

    /**
     * An item whose viewType belongs to the other enum throws ClassCastException here, e.g. a
     * CustomerRowType item in an adapter built with kind 0.
     */
    override fun getItemViewType(position: Int): Int = when (kind) {
        0 -> (getItem(position).viewType as HeaderKind).ordinal
        else -> (getItem(position).viewType as CustomerRowType).ordinal
    }

    /**
     * Each inner when has no else branch and covers every constant, so adding a HeaderKind or
     * CustomerRowType constant needs a new branch here.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Enum<*>): BaseViewHolder = when (kind) {
        0 -> when (viewType as HeaderKind) {
            HeaderKind.OP_MOD -> {
                // Inflated against parent for its layout params but not attached, since the list
                // adds the view itself.
                val view = AppHelpers.layoutInflater(parent).inflate(R.layout.op_mod_row, parent, false)
                // Each lookup fails fast with a NullPointerException naming the missing resource
                // id, so a layout without message_text, name_text or op_mod_icon breaks when the
                // holder is created rather than when it binds.
                val messageText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.message_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.message_text)
                    )
                val nameText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.name_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.name_text)
                    )
                val iconImage = ViewBindings.findChildViewById<ImageView>(view, R.id.op_mod_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.op_mod_icon)
                    )
                // The root is cast to ConstraintLayout, so op_mod_row must have that as its root
                // element.
                OpModItemHolder(
                    OpModRowBinding(iconImage, view as ConstraintLayout, messageText, nameText)
                )
            }
            HeaderKind.SUBHEADER -> {
                val view = AppHelpers.layoutInflater(parent).inflate(R.layout.layout_text, parent, false)
                val layout = view as ConstraintLayout
                val subheaderMessage = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subheader_message)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.subheader_message)
                    )
                // The title is only checked for presence and not passed on; the layout must still
                // contain subheader_title or this throws.
                ViewBindings.findChildViewById<MaterialTextView>(view, R.id.subheader_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.subheader_title)
                    )
                // Only the root and the message view go into the binding, which is all that
                // SubheaderItemHolder reads.
                SubheaderItemHolder(
                    LayoutTextBinding(layout, subheaderMessage)
                )
            }
        }
        else -> when (viewType as CustomerRowType) {
            // Both customer branches look up the same three ids, each in its own layout.
            CustomerRowType.OTHER_CUSTOMER_ROW -> {
                val view = AppHelpers.layoutInflater(parent).inflate(R.layout.other_customer_row, parent, false)
                val checkmarkIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.checkmark_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.checkmark_icon)
                    )
                val displayNameText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.display_name_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.display_name_text)
                    )
                val placeInLineText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.place_in_line_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.place_in_line_text)
                    )
                // kind 1 makes CustomerRowHolder treat items as OtherCustomerRow, which must match
                // the binding type built here.
                CustomerRowHolder(
                    OtherCustomerRowBinding(checkmarkIcon, view as ConstraintLayout, displayNameText, placeInLineText),
                    kind = 1,
                )
            }
            CustomerRowType.CURRENT_USER_ROW -> {
                val view = AppHelpers.layoutInflater(parent).inflate(R.layout.current_user_row, parent, false)
                val checkmarkIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.checkmark_icon)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.checkmark_icon)
                    )
                val displayNameText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.display_name_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.display_name_text)
                    )
                val placeInLineText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.place_in_line_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.place_in_line_text)
                    )
                // kind 0 pairs with CurrentUserRowBinding, the branch of CustomerRowHolder that
                // reads CurrentUserRow.
                CustomerRowHolder(
                    CurrentUserRowBinding(checkmarkIcon, view as ConstraintLayout, displayNameText, placeInLineText),
                    kind = 0,
                )
            }
        }
    }
}
