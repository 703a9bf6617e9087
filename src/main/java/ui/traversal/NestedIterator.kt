package ui.traversal

import android.view.View
import android.view.ViewGroup

/**
 * Walks a view tree depth first from the children the root iterator gives: each view, then the
 * views nested below it.
 */
class NestedIterator(rootIterator: Iterator<Any?>) : Iterator<View> {
    private val stack = ArrayList<Iterator<Any?>>()
    private var current: Iterator<Any?> = rootIterator

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): View {
        val view = current.next() as View
        if (view is ViewGroup && view.childCount > 0) {
            stack.add(current)
            current = ElementIterator(0, view)
        }
        while (!current.hasNext() && stack.isNotEmpty()) {
            current = stack.removeAt(stack.size - 1)
        }
        return view
    }
}
