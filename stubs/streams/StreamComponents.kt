// Glide stand-in: streams.StreamComponents is the minified stream encoder and loader factories of Glide's default registry, by kind.
package streams

import com.bumptech.glide.GlideComponent
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader

class StreamComponents private constructor(override val real: Any) : GlideComponent {
    /** 22: the stream encoder */
    constructor(kind: Int, arrayPool: ArrayPool) : this(StreamEncoder(arrayPool) as Any)
    /** 20: data: urls, 29: http GlideUrls */
    constructor(kind: Int) : this((if (kind == 29) HttpGlideUrlLoader.Factory() else DataUrlLoader.StreamFactory<Any>()) as Any)
}
