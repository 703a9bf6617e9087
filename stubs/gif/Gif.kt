// Glide stand-ins: gif.* are Glide's GIF decoders and drawable under minified names.
package gif

typealias GifImage = com.bumptech.glide.load.resource.gif.GifDrawable
typealias GifBufferDecoder = com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
typealias GifStreamDecoder = com.bumptech.glide.load.resource.gif.StreamGifDecoder
