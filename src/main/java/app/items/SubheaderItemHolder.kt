/*
 * Passes the SubheaderItem's message and the binding's subheaderMessage view to
 * ResultFactory.fetch; the binding and the item are cast, so only SUBHEADER rows may reach it.
 */
package app.items

import androidx.viewbinding.ViewBinding
import app.binding.LayoutTextBinding
import di.ResultFactory
import app.recycler.ListItem

class SubheaderItemHolder(vb: ViewBinding) : ImportantInfoViewHolder<SubheaderItem, LayoutTextBinding>(vb) {

    override fun bind(item: ListItem) {
        with(item as SubheaderItem) {
            ResultFactory.fetch((binding as LayoutTextBinding).subheaderMessage, subHeaderMessage)
        }
    }
}
