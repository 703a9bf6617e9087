// Glide stand-in: decoding.Decoder is a bitmap decoder of Glide's default registry (a merged component standing for a real ResourceDecoder).
package decoding

interface Decoder : com.bumptech.glide.GlideComponent
