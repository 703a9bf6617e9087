/*
 * Lets plain Kotlin callers reach text and Compose APIs. formatted wraps a string resource and its
 * arguments into a Text, and rememberSaved runs rememberSaveable inside the caller's composer.
 */
package sharedhelpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable

/** A formatted string resource, and rememberSaveable for lowered callers. */
object SharedHelpers {
    @JvmStatic
    fun formatted(resId: Int, vararg args: Any): com.obrolio.android.core.ui.util.Text = app.text.ResArgsText(resId, arrayOf(*args))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaved(inputs: Array<Any?>, saver: Saver<Any?, Any>?, key: String?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? {
        // A null saver falls back to autoSaver.
        val block: @Composable () -> Any? = {
            rememberSaveable(*inputs, saver = (saver ?: autoSaver<Any>()) as Saver<Any, Any>, key = key, init = init as () -> Any)
        }
        // Invokes the composable lambda directly with the given composer and 1 as its changed
        // flags; changed and defaults are not passed on.
        return (block as (Composer, Int) -> Any?)(composer, 1)
    }
}
