package accountbase

import accountdi.AccountComponent
import accountdi.FragmentComponent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.home.MainNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base of the binding screens whose view model is built by [viewModelProducer], run with the
 * fragment as receiver after [injectDependencies]: renders states (S), sends actions (A), handles
 * events (E).
 */
abstract class ActionBindingFragment<B : ViewBinding, S, A : Any, E>(
    viewModelProducer: Fragment.() -> Lazy<ScreenViewModel<S, A, E>>,
) : Fragment() {

    private val screenViewModel by lazy { viewModelProducer(this).value }

    private var _binding: B? = null
    private var component: AccountComponent? = null

    /** Only between onCreateView and onDestroyView. */
    protected val binding: B
        get() = _binding ?: throw IllegalArgumentException("View is not bound")

    abstract fun renderState(state: S)
    abstract fun bLayoutInflater(layoutInflater: LayoutInflater, parent: ViewGroup?): B
    abstract fun injectDependencies(component: FragmentComponent)
    abstract fun handleEvent(event: E)

    override fun onAttach(context: Context) {
        injectDependencies(AccountComponent.from(this).also { component = it })
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bLayoutInflater(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenViewModel.state.onEach { renderState(it) }.collectInLifecycle()
        screenViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun dispatchAction(action: A) = screenViewModel.sendAction(action)

    fun sendAction(action: A) = screenViewModel.sendAction(action)

    /** The actions of this flow that arrive while the view exists. */
    protected fun Flow<A>.mapToActions(): Flow<A> = filter { view != null }

    /** Collects this flow while the view is at least started, until the view is destroyed. */
    protected fun Flow<*>.collectInLifecycle() {
        flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    protected fun requireBackPressDispatcher(): OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher

    protected fun requireMainNavigator(): MainNavigator =
        requireNotNull(component) { "Not attached" }.coreComponent.coreServices().navigator
}
