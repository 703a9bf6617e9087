// Stand-ins: shared.EncoderAdapter (kind 6) is Glide's BitmapDrawableEncoder; CallbackPair pairs a gesture callback with a second lambda.
package shared

import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder

class EncoderAdapter(bitmapPool: BitmapPool, kind: Int, encoder: BitmapEncoder) : GlideComponent {
    override val real: Any = BitmapDrawableEncoder(bitmapPool, encoder)
}

class CallbackPair(@JvmField val first: gestures.GestureCallback, kind: Int, @JvmField val second: Function1<*, *>)
