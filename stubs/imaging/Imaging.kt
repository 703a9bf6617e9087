// Glide stand-ins: the minified decoders and parsers of Glide's default registry, each handing on to the real Glide class its kind stands for.
package imaging

import android.content.res.Resources
import com.bumptech.glide.GlideComponent
import decoding.Decoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder

typealias HeaderParser = com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
typealias ExtraHeaderParser = com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
typealias ImageSampler = Downsampler
typealias BitmapStreamEncoder = com.bumptech.glide.load.resource.bitmap.BitmapEncoder
typealias FitTransformation = com.bumptech.glide.load.resource.bitmap.FitCenter
typealias GifFrameBitmapDecoder = GifFrameResourceDecoder


object SampleStrategies {
    @JvmField val standard: com.bumptech.glide.load.resource.bitmap.DownsampleStrategy =
        com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.FIT_CENTER
}

/** 1: stream, 0: byte buffer, both through ImageDecoder */
class DirectBitmapDecoder(kind: Int) : Decoder {
    override val real: Any = if (kind == 1) InputStreamBitmapImageDecoderResourceDecoder() else ByteBufferBitmapImageDecoderResourceDecoder()
}

/** 0: byte buffer, 1: file descriptor, both through the sampler */
class SampledBitmapDecoder(sampler: Downsampler, kind: Int) : Decoder {
    override val real: Any = if (kind == 0) ByteBufferBitmapDecoder(sampler) else ParcelFileDescriptorBitmapDecoder(sampler)
}

@Suppress("UNCHECKED_CAST")
class DecoderAdapter private constructor(override val real: Any) : Decoder {
    /** kind 2: the stream decoder over the sampler */
    constructor(sampler: Downsampler, kind: Int, arrayPool: ArrayPool) : this(StreamBitmapDecoder(sampler, arrayPool) as Any)
    /** 1: a bitmap decoded from a resource drawable */
    constructor(drawableDecoder: ResourceDrawableDecoder, kind: Int, bitmapPool: BitmapPool) : this(ResourceBitmapDecoder(drawableDecoder, bitmapPool) as Any)
    /** a BitmapDrawable over a bitmap decoder */
    constructor(resources: Resources, decoder: Decoder) : this(BitmapDrawableDecoder(resources, decoder.real as ResourceDecoder<Any, android.graphics.Bitmap>) as Any)
}

/** a video frame decoder; the initializer's kind picks file descriptor (9), asset (8 of IndexedComponents) or byte buffer (8 of MediaComponents) */
class MediaFrameDecoder(bitmapPool: BitmapPool, initializer: GlideComponent) : Decoder {
    override val real: Any = when (initializer) {
        is components.IndexedComponents -> VideoDecoder.asset(bitmapPool)
        is media.MediaComponents -> VideoDecoder.byteBuffer(bitmapPool)
        else -> VideoDecoder.parcel(bitmapPool)
    }
}

/** 0: bitmap, 1: drawable, 2: file, each passed through unchanged */
class PassThroughDecoder(kind: Int) : Decoder {
    override val real: Any = when (kind) {
        0 -> UnitBitmapDecoder()
        1 -> UnitDrawableDecoder()
        else -> FileDecoder()
    }
}
