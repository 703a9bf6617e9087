package app.security

import androidx.compose.ui.layout.ContentScale

/** The content scale the promo image is drawn with. */
object ContentScalesHolder {
    @JvmField val fit: ContentScale = ContentScale.Fit
}
