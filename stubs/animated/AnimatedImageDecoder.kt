// Glide stand-in: animated.AnimatedImageDecoder is Glide's AnimatedImageDecoder (minified), holding its stream and byte-buffer decoders.
package animated

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder as RealDecoder

class AnimatedImageDecoder(parsers: List<ImageHeaderParser>, arrayPool: ArrayPool) {
    val stream: Any = RealDecoder.streamDecoder(parsers, arrayPool)
    val byteBuffer: Any = RealDecoder.byteBufferDecoder(parsers, arrayPool)
}
