/*
 * Fills the OP_MOD row's icon and two text views from an OpModItem; the item and the binding are
 * both cast, so it must only receive OP_MOD rows.
 */
package app.items

import androidx.viewbinding.ViewBinding
import app.binding.OpModRowBinding
import app.recycler.ListItem

class OpModItemHolder(vb: ViewBinding) : ImportantInfoViewHolder<OpModItem, OpModRowBinding>(vb) {

    override fun bind(item: ListItem) = with(item as OpModItem) {
        (binding as OpModRowBinding).run {
            iconImage.setImageResource(icon)
            messageText.text = message
            nameText.text = name
        }
    }
}
