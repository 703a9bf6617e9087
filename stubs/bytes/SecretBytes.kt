// Stand-in for a key-material holder (SecretBytes): a private copy of the key bytes.
package bytes

class SecretBytes private constructor(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        @JvmStatic
        fun copyFrom(bytes: ByteArray): SecretBytes = SecretBytes(bytes.copyOf())
    }
}
