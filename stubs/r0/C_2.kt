// Compose stand-in: r0.C_2.a is DefaultShadowColor (black) as a packed colour.
package r0

object C_2 {
    @JvmField val a: Long = androidx.compose.ui.graphics.DefaultShadowColor.value.toLong()
}
