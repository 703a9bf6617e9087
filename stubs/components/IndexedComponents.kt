// Glide stand-in: components.IndexedComponents is minified Glide parts by kind: 7 the URL loader factory, 8 the asset frame source of the video decoder.
package components

import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.model.stream.UrlLoader

class IndexedComponents(@JvmField val kind: Int) : GlideComponent {
    override val real: Any = if (kind == 7) UrlLoader.StreamFactory() else kind
}
