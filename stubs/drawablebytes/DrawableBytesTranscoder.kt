// Glide stand-in: drawablebytes.DrawableBytesTranscoder is Glide's DrawableBytesTranscoder under a minified name.
package drawablebytes

typealias DrawableBytesTranscoder = com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
