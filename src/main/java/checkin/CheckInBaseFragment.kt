package checkin

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.store.StateCollectorOwner
import app.ui.base.BaseViewFragment
import app.viewmodel.ActorViewModel
import com.google.android.material.snackbar.Snackbar
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/**
 * The check-in screens' view-binding base: a [BaseViewFragment] with the binding, state and event
 * types in that order. [viewModelClass] names the screen's view model; its store is built by
 * [actorFactory], which the screen's injector sets before the view is created.
 */
abstract class CheckInBaseFragment<B : ViewBinding, S, E>(
    @Suppress("UNUSED_PARAMETER") viewModelClass: () -> KClass<*>,
) : BaseViewFragment<E, S, ActorViewModel, B>({ fragment -> (fragment as CheckInBaseFragment<*, *, *>).actorFactory }) {

    lateinit var actorFactory: StateCollectorOwner

    /** Collects the screen's action flow while its view exists. */
    fun collectActions(actions: Flow<*>) {
        actions.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Sends [action] to the screen's view model in the view's scope (the guest sheet's choice). */
    fun launchInViewLifecycle(action: Any) = sendAction(action)

    /** A long snackbar with [message] on a background of colour [color]. */
    fun showErrorMessage(@ColorRes color: Int, message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), color))
            .show()
    }
}

/** A screen that makes room for the soft keyboard while it is shown. */
interface ImeAware {
    fun handleImeVisibilityChanges(isImeVisible: Boolean)
}
