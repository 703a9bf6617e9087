/*
 * List adapter whose view types are indexes into an enum array, and the matching enum value is
 * handed to createViewHolder. Each bind cancels the holder's previous scope and installs a new one
 * on a SupervisorJob and the immediate main dispatcher before bind runs; recycling cancels it too.
 */
package app.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@Suppress("UNCHECKED_CAST")
abstract class EnumListAdapter(val values: Array<out Enum<*>>) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback(0) as DiffUtil.ItemCallback<ListItem>) {

    override fun getItemId(position: Int): Long {
        // Ids come from the hashCode of each item's id().
        return getItem2(position).id().hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh: BaseViewHolder = holder as BaseViewHolder
        val item = getItem2(position)
        vh.scope?.cancel()

        val scope = AdapterScope(SupervisorJob() + Dispatchers.Main.immediate)
        vh.scope = scope

        vh.bind(item)
    }

    /**
     * viewType is an index into values, so it must lie in 0 until values.size or the lookup
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createViewHolder(parent, values[viewType])

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val baseViewHolder = holder as BaseViewHolder
        baseViewHolder.scope?.cancel()
    }

    fun getItem2(position: Int): ListItem {
        return getItem(position)
    }

    abstract fun createViewHolder(parent: ViewGroup, type: Enum<*>): BaseViewHolder
}
