// Compose stand-in: k1.x_2 holds a ConstraintLayout Measurer (internal to Kotlin callers), made for the display's density; a.a_2.R measures with it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package k1

import android.content.res.Resources
import androidx.compose.ui.unit.Density

class x_2 {
    internal val measurer = Resources.getSystem().displayMetrics.let {
        androidx.constraintlayout.compose.Measurer(Density(it.density, it.scaledDensity / it.density))
    }
}
