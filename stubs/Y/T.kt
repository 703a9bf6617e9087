// Compose stand-in: Y.T holds the snapshot mutation policy the app's states use; i = structuralEqualityPolicy().
package Y

object T {
    @JvmField val i: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy()
}
