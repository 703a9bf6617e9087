// Compose stand-in: k1.helpersHashCode(scope) reads ConstraintLayoutScope's helpers hash (internal to Kotlin callers), which the inline layout compares after composing its children.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package k1

import androidx.constraintlayout.compose.ConstraintLayoutScope

fun helpersHashCode(scope: ConstraintLayoutScope): Int = scope.helpersHashCode
