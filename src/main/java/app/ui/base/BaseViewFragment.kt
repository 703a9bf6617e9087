/*
 * Binds a view to an actor-based view model: it renders the states the view model emits, handles
 * the events it emits, and sends actions to its actor. onCreateView creates the binding and
 * onDestroyView clears it, so binding works only between those two calls. onViewCreated starts
 * both collectors on the view lifecycle, and a debug feature flag can log each item. Subclasses
 * supply the inflation, rendering and event handling, while navigationManager and
 * featureFlagManager must be assigned before they are first used. Helper methods open a Custom Tab
 * and switch the status bar icons between light and dark.
 */
package app.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import featureflags.FeatureFlagManager
import debugsettings.LogAllActionsEventsAndStates
import debugsettings.readFeatureFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger
import app.home.MainNavigator
import com.obrolio.android.R
import app.store.StateCollectorOwner
import app.viewmodel.ActorViewModel

/**
 * Base fragment around an ActorViewModel: it renders states (S), handles events (E) and sends
 * actions to the view model's actor. The producer gives the factory of the view model's store.
 */
abstract class BaseViewFragment<E, S, VM : ActorViewModel, B : ViewBinding>(
    viewModelDelegateProducer: (BaseViewFragment<E, S, VM, B>) -> StateCollectorOwner,
) : Fragment(), OnBackPressedDispatcherOwner {
    /**
     * Must be assigned before openCustomTab, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: MainNavigator
    /**
     * Read for every collected state and event, so it must be set before onViewCreated's
     * collectors emit.
     */
    lateinit var featureFlagManager: FeatureFlagManager
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: B? = null

    /**
     * The lambda passes this fragment to the constructor's producer.
     */
    private val viewModel: ActorViewModel by actorViewModel(this) { viewModelDelegateProducer.invoke(this) }

    /**
     * Throws when read outside the view's lifetime, for example from onDestroy.
     */
    val binding: B
        get() = _binding ?: throw IllegalArgumentException("View is not bound")

    protected abstract fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): B
    protected abstract fun renderState(state: S)
    protected abstract fun handleEvent(e: E)

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    override val onBackPressedDispatcher: OnBackPressedDispatcher
        get() = requireActivity().onBackPressedDispatcher

    open fun applyArguments(bundle: Bundle) {
        arguments = bundle
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = inflateBinding(layoutInflater, viewGroup)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference keeps the fragment from holding destroyed views.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // States are collected from CREATED onward, so they render even while the fragment is not
        // visible. Null states are logged but not rendered.
        viewModel.stateFlow
            .onEach { state ->
                if (featureFlagManager.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
                    AppLogger.log("${javaClass.simpleName}: $state")
                }
                @Suppress("UNCHECKED_CAST")
                if (state != null) renderState(state as S)
            }
            .startCreate()

        // Events are collected only while RESUMED. Collection is cancelled on pause, so whether
        // events emitted while paused reach handleEvent depends on the flow.
        viewModel.actionFlow
            .onEach { e ->
                if (featureFlagManager.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
                    AppLogger.log("${javaClass.simpleName}: $e")
                }
                @Suppress("UNCHECKED_CAST")
                handleEvent(e as E)
            }
            .startResume()
    }

    /** Collects this flow while the view lifecycle is at least CREATED. */
    fun Flow<*>.startCreate() {
        // repeatOnLifecycle cancels the block when the lifecycle drops below the state and
        // relaunches it on return. The view lifecycle scope ends everything at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collect()
            }
        }
    }

    /** Collects this flow while the view lifecycle is at least RESUMED. */
    fun Flow<*>.startResume() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collect()
            }
        }
    }

    /**
     * view is null outside the onCreateView to onDestroyView window, so items emitted then are
     * dropped.
     */
    fun <T> Flow<T>.mapToViewScope(): Flow<T> {
        return filter { view != null }
    }

    suspend fun dispatchAction(action: Any) {
        viewModel.actor.send(action)
    }

    /**
     * The default scope calls viewLifecycleOwner, which throws when there is no view, and a
     * pending send is cancelled when the view is destroyed.
     */
    fun sendAction(action: Any, coroutineScope: CoroutineScope = viewLifecycleOwner.lifecycleScope) {
        coroutineScope.launch { dispatchAction(action) }
    }

    fun openCustomTab(color: Int, url: String) {
        navigationManager.setExternalNavigation(true)
        CustomTabsIntent.Builder().apply {
            // color is a resource id resolved through ContextCompat.getColor, not an ARGB value.
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(requireContext(), color))
                    .build(),
            )
            setExitAnimations(requireContext(), R.anim.hold, R.anim.slide_out_right)
            setStartAnimations(requireContext(), R.anim.slide_in_right, R.anim.hold)
        }.build().launchUrl(requireContext(), url.toUri())
    }

    fun setLightStatusBars(lightStatusBar: Boolean) {
        // On API 30 and above, the mask limits the change to the light-status-bar bit. A value
        // equal to the mask sets that bit and 0 clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.also {
                if (lightStatusBar) {
                    it.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    )
                } else {
                    it.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        } else {
            // Before API 30 the flags are edited bitwise so other visibility bits survive. OR sets
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and AND with its inverse clears only that bit.
            var flags = requireActivity().window.decorView.systemUiVisibility
            flags = if (lightStatusBar) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            requireActivity().window.decorView.systemUiVisibility = flags
        }
    }
}
