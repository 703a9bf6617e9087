// Compose stand-in: X0.z_2 holds the FontWeight constants the app's text styles use (i normal, u and e medium, w semibold, v bold).
package X0

import androidx.compose.ui.text.font.FontWeight

object z_2 {
    @JvmField val i: FontWeight = FontWeight.Normal
    @JvmField val u: FontWeight = FontWeight.Medium
    @JvmField val e: FontWeight = FontWeight.Medium
    @JvmField val w: FontWeight = FontWeight.SemiBold
    @JvmField val v: FontWeight = FontWeight.Bold
}
