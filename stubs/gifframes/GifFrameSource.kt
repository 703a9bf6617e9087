// Glide stand-in: gifframes.GifFrameSource is Glide's GifDecoder under a minified name.
package gifframes

typealias GifFrameSource = com.bumptech.glide.gifdecoder.GifDecoder
