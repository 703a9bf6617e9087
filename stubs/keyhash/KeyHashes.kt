// Compose stand-in: keyhash.KeyHashes applies a new composite key hash to the current node (Updater.set body).
package keyhash

import androidx.compose.runtime.Composer

object KeyHashes {
    @JvmStatic
    fun apply(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = runtime.ComposeUtils.applyKeyHash(hash, composer, value, block)

    @JvmStatic
    fun update(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) = apply(hash, composer, value, block)
}
