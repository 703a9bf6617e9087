// Glide stand-in: giftranscode.GifBytesTranscoder is Glide's GifDrawableBytesTranscoder under a minified name (kind 1).
package giftranscode

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * Ignores kind: any value gives Glide's GifDrawableBytesTranscoder.
 */
class GifBytesTranscoder(kind: Int) : ResourceTranscoder<GifDrawable, ByteArray> {
    private val real = GifDrawableBytesTranscoder()
    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray>? = real.transcode(toTranscode, options)
}
