package nodes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.holder.ValueHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import fragments.FragmentHost

/** The request managers of the fragments below [host]: those [holder] keeps for their lifecycles. */
class ManagerTreeNode(
    private val holder: ValueHolder,
    private val host: FragmentHost,
) : RequestManagerTreeNode {
    override fun getDescendants(): Set<RequestManager> {
        val result = HashSet<RequestManager>()
        collect(host.fragmentManager.fragments, result)
        return result
    }

    private fun collect(fragments: List<Fragment>, into: MutableSet<RequestManager>) {
        @Suppress("UNCHECKED_CAST")
        val managers = holder.first as Map<Lifecycle, Any?>
        for (fragment in fragments) {
            (managers[fragment.lifecycle] as? RequestManager)?.let { into += it }
            collect(fragment.childFragmentManager.fragments, into)
        }
    }
}
