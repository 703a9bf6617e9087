package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.home.MainNavigator
import app.viewmodel.ActorViewModel
import com.google.android.material.snackbar.Snackbar
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A view-binding screen around an ActorViewModel, which [setup] makes from the screen (a lazy):
 * it renders the view model's states while its view exists, handles its events while resumed and
 * sends it actions. Some Fragment members go by the minified names the screens call them by.
 */
abstract class BaseBindingFragment(private val setup: (Any?) -> Any?) : Fragment(), OnBackPressedDispatcherOwner {
    lateinit var featureFlagManager: FeatureFlagManager

    lateinit var navigationHelper: MainNavigator

    /** [navigationHelper] under the name the click listeners use. */
    val navigationManager: MainNavigator get() = navigationHelper

    @Suppress("UNCHECKED_CAST")
    val viewModel: ActorViewModel by lazy { (setup(this) as Lazy<ActorViewModel>).value }

    private var _binding: ViewBinding? = null

    /** Throws when read outside the view's lifetime. */
    val binding: ViewBinding
        get() = _binding ?: throw IllegalArgumentException("View is not bound")

    abstract fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding

    abstract fun renderState(o: Any?)

    abstract fun handleEvent(o: Any?)

    override val onBackPressedDispatcher: OnBackPressedDispatcher
        get() = requireActivity().onBackPressedDispatcher

    /** [onBackPressedDispatcher] under its minified name. */
    fun c(): OnBackPressedDispatcher = onBackPressedDispatcher

    /** viewLifecycleOwner under its minified name. */
    fun w(): LifecycleOwner = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    /** onDestroyView under the name the screens override: the binding is dropped with the view. */
    open fun J() {
        _binding = null
        super.onDestroyView()
    }

    final override fun onDestroyView() = J()

    /** onResume under the name the screens override. */
    open fun Q() = super.onResume()

    final override fun onResume() = Q()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateFlow.filterNotNull().onEach { renderState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.actionFlow.collect { handleEvent(it) }
            }
        }
    }

    /** Sends [action] to the view model, in the view's scope. */
    fun sendAction(action: Any?) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.actor.send(requireNotNull(action)) }
    }

    fun launchAction(action: Any) = sendAction(action)

    /** The flow's values while the screen has a view; others are dropped. */
    fun <T> mapToViewScope(flow: Flow<T>): Flow<T> = flow.filter { view != null }

    /** Collects the flow while the view exists. */
    fun launchInViewScope(flow: Flow<*>) {
        flow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** A long snackbar with [message] on a background of colour [color]. */
    fun showConfirmDialog(@ColorRes color: Int, message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(requireContext(), color))
            .show()
    }
}
