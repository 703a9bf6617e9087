// Compose stand-in: k1.constrainAs(scope, modifier, ref, block) is ConstraintLayoutScope's Modifier.constrainAs(ref, block) (the merged static r_2.a, given its scope).
package k1

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

@Suppress("UNCHECKED_CAST")
fun constrainAs(scope: ConstraintLayoutScope, modifier: Modifier, ref: ConstrainedLayoutReference, block: Function1<*, *>): Modifier {
    val constrain = block as Function1<ConstrainScope, Any?>
    return with(scope) { modifier.constrainAs(ref) { constrain(this) } }
}
