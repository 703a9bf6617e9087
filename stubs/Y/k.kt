// Compose stand-in: Y.k is Composer.Companion; a = Composer.Empty (the empty-slot marker).
package Y

object k {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
