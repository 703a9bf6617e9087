// Compose stand-in: saveable.Saveables.rememberSaveable is rememberSaveable(inputs, saver, key, init) for lowered callers.
package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver

object Saveables {
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any>, saver: Saver<Any?, Any>?, key: String?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        sharedhelpers.SharedHelpers.rememberSaved(arrayOf(*inputs), saver, key, init, composer, changed, defaults)
}
