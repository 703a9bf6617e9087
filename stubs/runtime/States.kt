// Compose stand-ins: runtime.StateValue is MutableState, FloatStateValue MutableFloatState (floatValue() reads it), Marker.STATE_POLICY the structural equality policy.
package runtime

typealias StateValue = androidx.compose.runtime.MutableState<Any?>
typealias FloatStateValue = androidx.compose.runtime.MutableFloatState

fun androidx.compose.runtime.MutableFloatState.floatValue(): Float = floatValue

object Marker {
    @JvmField val STATE_POLICY: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}

/** an int state's value, as the getter call */
fun androidx.compose.runtime.IntState.getIntValue(): Int = intValue
