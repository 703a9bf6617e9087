// Stand-in: bytes.ByteBlock is okio's ByteString under a minified name: size and base64.
package bytes

class ByteBlock(private val data: ByteArray) {
    fun size(): Int = data.size
    fun base64(): String = java.util.Base64.getEncoder().encodeToString(data)
}
