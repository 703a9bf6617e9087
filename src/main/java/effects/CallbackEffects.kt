package effects

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect

/** Runs [callback] once when the caller enters composition (again if the callback changes). */
object CallbackEffects {
    @JvmStatic
    fun register(callback: Function0<Unit>, composer: Composer, changed: Int) {
        Y.runComposable(composer) { LaunchedEffect(callback) { callback() } }
    }
}
