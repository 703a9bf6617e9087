package base

import accountbase.ScreenViewModel
import accountdi.AccountComponent
import accountdi.AppComponent
import accountdi.CoreServices
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.navigation.destinations.HomeRootDirections
import app.session.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import provider.AppVersionConfigProvider

/**
 * Base of the binding screens whose view model ([VM]) [viewModelProducer] gets, run with the
 * fragment as receiver after [injectDependencies]: renders states (S), sends actions (A), handles
 * events (E).
 */
abstract class BaseBindingFragment<B : ViewBinding, S, A : Any, E, VM : ScreenViewModel<S, A, E>>(
    viewModelProducer: Fragment.() -> Lazy<VM>,
) : Fragment() {

    lateinit var sessionStore: SessionStore
    lateinit var appConfig: AppVersionConfigProvider

    private val viewModel: VM by lazy { viewModelProducer(this).value }

    private var _binding: B? = null
    private var coreServices: CoreServices? = null

    /** Only between onCreateView and onDestroyView. */
    protected val binding: B
        get() = _binding ?: throw IllegalArgumentException("View is not bound")

    /** The destinations these screens leave to. */
    protected val navigator: Navigator
        get() = Navigator(requireNotNull(coreServices) { "Not attached" })

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun injectDependencies(component: AppComponent)
    abstract fun renderState(state: S)
    abstract fun handleEvent(event: E)

    override fun onAttach(context: Context) {
        val component = AccountComponent.from(this)
        coreServices = component.coreComponent.coreServices()
        injectDependencies(component)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchFlow(viewModel.state.onEach { renderState(it) })
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun sendAction(action: A) = viewModel.sendAction(action)

    /** The actions that arrive while the view exists. */
    protected fun prepareActions(actions: Flow<A>): Flow<A> = actions.filter { view != null }

    /** Collects the flow while the view is at least started, until the view is destroyed. */
    protected fun launchFlow(flow: Flow<*>) {
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Opens the program's destinations through the main navigator. */
    class Navigator(private val coreServices: CoreServices) {
        fun home(): Destination = Destination { coreServices.navigator.navigateHome(HomeRootDirections()) }
    }

    fun interface Destination {
        fun open()
    }
}
