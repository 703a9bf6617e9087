// Activity-compose stand-ins: activityresult.* are rememberLauncherForActivityResult's internals (the launcher holder, the managed launcher, the key generator and the registry owner local).
package activityresult

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.compositionLocalOf

class LauncherHolder {
    @JvmField var launcher: ActivityResultLauncher<Any?>? = null

    fun launch(input: Any?) {
        launcher?.launch(input) ?: throw IllegalStateException("Launcher has not been initialized")
    }

    fun unregister() {
        launcher?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

class ManagedLauncher(private val holder: LauncherHolder) {
    fun launch(input: Any?) = holder.launch(input)
}

object LauncherKeys {
    @JvmField val generator: () -> String = { java.util.UUID.randomUUID().toString() }
}

object RegistryOwnerLocal {
    /** provided only where a composition sets it; otherwise the context chain is searched */
    @JvmField val local = compositionLocalOf<ActivityResultRegistryOwner?> { null }
}
