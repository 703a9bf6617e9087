package accountbase

import accountdi.AccountComponent
import accountdi.CoreServices
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.home.MainNavigator
import featureflags.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base of the account screens built on a view binding: renders the view model's states (S),
 * handles its events (E) and sends it actions (A). [viewModelProducer] gets the view model for
 * the fragment; it runs on first use, after [inject].
 */
abstract class BaseFragment<B : ViewBinding, S, E, A : Any>(
    viewModelProducer: (Fragment) -> Lazy<ScreenViewModel<S, A, E>>,
) : Fragment() {

    lateinit var featureFlags: FeatureFlagManager
    lateinit var coreServices: CoreServices

    private val screenViewModel by lazy { viewModelProducer(this).value }

    private var _binding: B? = null

    /** Only between onCreateView and onDestroyView. */
    protected val binding: B
        get() = _binding ?: throw IllegalArgumentException("View is not bound")

    /** The main navigator, which selects the tabs and holds the root navigation controller. */
    protected val bottomNavigator: MainNavigator
        get() = coreServices.navigator

    abstract fun inject(component: AccountComponent)
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): B
    abstract fun render(state: S)
    abstract fun onEvent(event: E)

    override fun onAttach(context: Context) {
        inject(AccountComponent.from(this))
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchInView(whileViewStarted(screenViewModel.state).onEach { render(it) })
        // Events are handled only while the view is resumed.
        screenViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { onEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun sendAction(action: A) = screenViewModel.sendAction(action)

    /** Sends this action to the view model. */
    @JvmName("sendThisAction")
    protected fun A.sendAction() = screenViewModel.sendAction(this)

    /** The flow, collected only while the view is at least started. */
    protected fun <T> whileViewStarted(flow: Flow<T>): Flow<T> =
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)

    /** Collects the flow until the view is destroyed. */
    protected fun launchInView(flow: Flow<*>) {
        flow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Opens the page at the address [title] in a custom tab with the given toolbar colour. */
    protected fun openCustomTab(title: String, @ColorRes headerBackgroundColorId: Int) {
        bottomNavigator.setExternalNavigation(true)
        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(requireContext(), headerBackgroundColorId))
                    .build(),
            )
            .build()
            .launchUrl(requireContext(), title.toUri())
    }

    /** A colour resource's value in this fragment's theme. */
    protected fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
}
