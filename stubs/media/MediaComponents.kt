// Glide stand-in: media.MediaComponents is minified Glide parts by kind: 10 the GifDrawable encoder, 8 the byte-buffer frame source of the video decoder.
package media

import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder

class MediaComponents(@JvmField val kind: Int) : GlideComponent {
    override val real: Any = if (kind == 10) GifDrawableEncoder() else kind
}
