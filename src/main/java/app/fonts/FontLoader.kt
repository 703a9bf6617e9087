package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.res.ResourcesCompat

/**
 * Loads the app's bundled fonts and turns them into Compose font families.
 */
object FontLoader {
    /** The font resource fontRes; a missing font throws Resources.NotFoundException. */
    @JvmStatic
    fun loadFont(context: Context, fontRes: Int): Typeface = ResourcesCompat.getFont(context, fontRes)!!

    @JvmStatic
    fun toFontFamily(typeface: Typeface): FontFamily = FontFamily(typeface)
}
