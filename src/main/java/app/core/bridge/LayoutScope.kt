/*
 * Hands out ConstrainedRef objects by position and creates new ones only when the list has none at
 * that position. reset() clears the counters and pending but keeps refs, so later calls reuse
 * them. A single anchor handler is created lazily.
 */
package app.core.bridge

class LayoutScope {
    var cursor = 0
    var helperHolder: ActionHandler? = null
    val pending = ArrayList<Any?>()
    val maxSize = 1000
    var limit = 1000
    var index = 0
    val refs = ArrayList<ConstrainedRef>()

    fun obtainRef(): ConstrainedRef {
        val position = index++
        var ref = app.util6.E_2.z(position, refs) as ConstrainedRef?
        if (ref == null) {
            // The id is the incremented index, so position 0 gets a ref with id 1.
            ref = ConstrainedRef(index)
            refs.add(ref)
        }
        return ref
    }

    fun getAnchor(): ActionHandler {
        var anchor = helperHolder
        if (anchor == null) {
            // Kind 0, with this scope as target.
            anchor = ActionHandler(this)
            helperHolder = anchor
        }
        return anchor
    }

    fun reset() {
        pending.clear()
        limit = maxSize
        cursor = 0
        index = 0
    }

    companion object {
        @JvmStatic
        fun constrain(
            modifier: k0.o_2,
            ref: ConstrainedRef,
            block: Function1<*, *>
        ): k0.o_2 {
            // Appends a TextFocusEvent for ref and block to the modifier chain.
            return modifier.then(TextFocusEvent(ref, block))
        }
    }
}
