// Compose stand-in: units.DensityScale is Compose's Density; toPx turns a dp value into pixels.
package units

typealias DensityScale = androidx.compose.ui.unit.Density

fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = dp * density
