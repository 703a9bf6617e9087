package app.ui.window

import android.view.Window
import androidx.core.view.WindowCompat

/** Dark status-bar icons for a light background, or light icons for a dark one. */
fun Window.setLightStatusBars(lightStatusBars: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = lightStatusBars
}
