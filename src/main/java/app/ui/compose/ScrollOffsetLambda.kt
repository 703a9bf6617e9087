/*
 * Returns a float computed from the scroll behavior's state on every call, with kind choosing one
 * of two formulas.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import androidx.compose.material3.TopAppBarScrollBehavior as ScrollBehavior
import V.a

class ScrollOffsetLambda : () -> Float {
    val kind: Int
    val scrollBehavior: ScrollBehavior

    constructor(scrollBehavior: ScrollBehavior, kind: Int) {
        this.kind = kind
        this.scrollBehavior = scrollBehavior
    }

    override fun invoke(): Float {
        return when (kind) {
            // Kind 0 gives 0 only when the value is exactly 1.0; other kinds give 25 minus 40
            // times it, so 0 gives 25, 0.5 gives 5 and 1 gives -15.
            0 -> if ((scrollBehavior.state as V.x1_2).a() == 1.0f) 0.0f else 1.0f
            else -> (25 - (scrollBehavior.state as V.x1_2).a() * 40)
        }
    }

}
