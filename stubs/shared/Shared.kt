// Stand-ins: shared.EncoderAdapter (kind 6) is Glide's BitmapDrawableEncoder; CallbackPair pairs a gesture callback with a second lambda; SharedUi.withHolder is Compose's verticalScroll.
package shared

import androidx.compose.foundation.verticalScroll

import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder

class EncoderAdapter(bitmapPool: BitmapPool, kind: Int, encoder: BitmapEncoder) : GlideComponent {
    override val real: Any = BitmapDrawableEncoder(bitmapPool, encoder)
}

class CallbackPair(@JvmField val first: gestures.GestureCallback, kind: Int, @JvmField val second: Function1<*, *>)

/** Compose stand-in: SharedUi.withHolder scrolls the content vertically with the given scroll state. */
object SharedUi {
    @JvmStatic
    fun withHolder(modifier: androidx.compose.ui.Modifier, holder: androidx.compose.foundation.ScrollState): androidx.compose.ui.Modifier =
        modifier.verticalScroll(holder)
}
