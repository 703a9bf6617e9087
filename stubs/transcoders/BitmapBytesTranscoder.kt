// Glide stand-in: transcoders.BitmapBytesTranscoder is Glide's BitmapBytesTranscoder under a minified name.
package transcoders

typealias BitmapBytesTranscoder = com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
