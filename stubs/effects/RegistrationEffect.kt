// Activity-compose stand-in: effects.RegistrationEffect (kind 3) registers the launcher's contract with the result registry under the key, and unregisters it on dispose.
package effects

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import activityresult.LauncherHolder

class RegistrationEffect(
    private val holder: LauncherHolder,
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: ActivityResultContract<*, *>,
    private val onResult: State<*>,
    kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        holder.launcher = registry.register(key, contract as ActivityResultContract<Any?, Any?>) { result ->
            (onResult.value as (Any?) -> Any?)(result)
        }
        return object : DisposableEffectResult {
            override fun dispose() = holder.unregister()
        }
    }
}
