package ui.traversal

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/**
 * Yields the view itself, then the views nested below it.
 */
internal suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    yield(view)
    // Children are walked by index through kind 0.
    if (view is ViewGroup) yieldAll(NestedIterator(ElementIterator(0, view)))
}
