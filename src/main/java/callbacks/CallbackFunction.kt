package callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController

/**
 * A one-argument callback chosen by [kind]: 5 stores a measured size (packed px) in dp into the
 * size state [second]; 6 handles an app-notifications effect (close dismisses the sheet through
 * [first], open settings runs the launch action [second]); 7 is the effect that listens to
 * destination changes of the NavController [first] until disposed.
 */
class CallbackFunction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            5 -> {
                val density = (first as Density).density
                val packed = value as Long
                val width = (packed shr 32).toInt() / density
                val height = (packed and 0xFFFFFFFFL).toInt() / density
                (second as MutableState<Any?>).value = units.SizeValue(geometry.GeometryHelpers.sizeOf(width, height))
            }
            6 -> when (value) {
                is app.splash.CloseAppNotifications -> (first as Function0<*>).invoke()
                is app.splash.OpenNotificationSettings -> (second as Function0<*>).invoke()
            }
            7 -> {
                val controller = first as NavController
                val listener = second as NavController.OnDestinationChangedListener
                controller.addOnDestinationChangedListener(listener)
                return object : DisposableEffectResult {
                    override fun dispose() = controller.removeOnDestinationChangedListener(listener)
                }
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
        return Unit
    }
}
