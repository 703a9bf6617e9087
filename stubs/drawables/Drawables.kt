// Glide stand-ins: drawables.* are Glide's resource drawable decoder and the animated-image decoders under minified names.
package drawables

import com.bumptech.glide.GlideComponent

typealias UriDrawableDecoder = com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder

/** 1: streams, 0: byte buffers, through the animated-image decoder */
class AnimatedDrawableDecoder(decoder: animated.AnimatedImageDecoder, kind: Int) : GlideComponent {
    override val real: Any = if (kind == 1) decoder.stream else decoder.byteBuffer
}
