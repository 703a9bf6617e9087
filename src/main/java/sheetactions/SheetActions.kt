package sheetactions

import androidx.activity.ComponentDialog
import androidx.lifecycle.Lifecycle
import app.splash.AppNotificationsViewModel
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** The app-notifications sheet's buttons: 0 closes it, 1 asks to enable notifications. */
class ModelAction(private val model: AppNotificationsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.handleEvent(if (kind == 0) app.splash.OnCloseClicked else app.splash.OnEnableNotificationsClicked)
    }
}

/**
 * The launched effect that tells the model once the sheet's dialog has stopped (it was
 * dismissed); it watches the dialog's lifecycle from the effect's scope.
 */
class DialogStopEffect(
    private val dialog: ComponentDialog,
    private val model: AppNotificationsViewModel,
    unused: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (scope as CoroutineScope).launch {
            suspendCancellableCoroutine { cont ->
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_STOP && cont.isActive) cont.resume(Unit)
                }
                dialog.lifecycle.addObserver(observer)
                cont.invokeOnCancellation { dialog.lifecycle.removeObserver(observer) }
            }
            model.handleEvent(app.splash.OnDismissed)
        }
        return Unit
    }
}
