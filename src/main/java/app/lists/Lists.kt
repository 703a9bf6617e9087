package app.lists

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.imagetarget.FutureImageTarget

/** The item callback a list differ compares with. */
typealias ItemDiffCallback = DiffUtil.ItemCallback<Any>

/** The differ's configuration, with the item callback its items are compared by. */
class DiffConfig(config: AsyncDifferConfig<*>) {
    @JvmField val differConfig: Differ = Differ(config.diffCallback)

    class Differ(@JvmField val itemCallback: DiffUtil.ItemCallback<*>)
}

/** The two lists a diff runs over, and the configuration it compares their items by. */
class DiffLists(
    @JvmField val oldList: List<*>,
    @JvmField val newList: List<*>,
    @JvmField val config: DiffConfig,
)

/** Hands the diff's updates to a RecyclerView adapter. */
class AdapterUpdateCallback(adapter: RecyclerView.Adapter<*>) {
    @JvmField val adapter: Notifier = Notifier(adapter)

    class Notifier(private val adapter: RecyclerView.Adapter<*>) {
        fun notifyRangeInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

        fun notifyRangeRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)
    }
}

/** A task run later; kind 4 cancels an image request's target. */
class DeferredRunnable(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as FutureImageTarget).cancel(true)
        }
    }
}
