/*
 * Base holder over a ViewBinding whose root is the item view; the adapter swaps its scope on each
 * bind, and subclasses read plural strings through the root's resources.
 */
package app.recycler

import androidx.annotation.PluralsRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(val binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {

  // Cancelled whenever the holder is rebound or recycled.
  var scope: AdapterScope? = null

  abstract fun bind(item: ListItem)

  fun getQuantityString2(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
    return binding.root.context.resources.getQuantityString(id, quantity, *formatArgs)
  }
}
