/*
 * Base class for full-screen dialog sheets that inflate a view binding and talk to an actor view
 * model. The binding lives from onCreateView to onDestroyView; getBinding throws outside that
 * window. In onViewCreated, states from the view model's state flow go to onEffect while the view
 * is at least CREATED. Actions from its action flow go to onEvent only while RESUMED. Events
 * travel back through sendEvent to the model's actor, and most of the short helpers only forward
 * to sendEventInViewScope, launchInView or withEventHandler under other names.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.home.MainNavigator
import app.support.BaseActivity
import debugger.DebuggerInputDelegate
import logging.AppLogger
import routing.AppRouter
import com.obrolio.android.R
import app.signin2.SuspendingCollector
import app.viewmodel.ActorViewModel
import debugsettings.LogAllActionsEventsAndStates
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import l5.f_2
import L1.E0_2
import L1.F0_2
import Y.e

abstract class BaseBindingDialogFragment(
    viewModelDelegateProducer: (Fragment) -> Lazy<ActorViewModel>
) : f_2(), OnBackPressedDispatcherOwner {
    private var binding: ViewBinding? = null
    /**
     * The producer runs on first access, not at construction, because it is given this fragment;
     * the view model it returns is then reused by every later call.
     */
    private val viewModelDelegate = lazy { viewModelDelegateProducer(this).value }

    @Inject
    lateinit var navigationManager: MainNavigator
    @Inject
    lateinit var appRouter: AppRouter
    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /** The hosting activity's debugger delegate, which sees the dialog's input too. */
    val debuggerInputDelegate: DebuggerInputDelegate
        get() = (requireActivity() as BaseActivity).debuggerInputDelegate

    abstract fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding

    /**
     * Runs from onGetLayoutInflater, which the fragment framework calls before onCreateView, so
     * the dialog already exists but the view does not.
     */
    open fun onDialogCreated(dialog: l5.e_2) = Unit

    abstract fun onEvent(event: Any)
    abstract fun onEffect(effect: Any)

    final override val onBackPressedDispatcher: OnBackPressedDispatcher
        get() = requireActivity().onBackPressedDispatcher

    // Collects the flow while the view lifecycle is at least CREATED.
    fun SuspendingCollector.collectInViewLifecycle() {
        // Callable only between onCreateView and onDestroyView, since viewLifecycleOwner throws
        // when there is no view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                this@collectInViewLifecycle.collect()
            }
        }
    }

    suspend fun sendEvent(event: Any) {
        viewModelDelegate.value.actor.send(event)
    }

    fun sendEventInViewScope(event: Any) {
        // The coroutine belongs to the view's scope, so a send still suspended when the view is
        // destroyed is cancelled and the event is lost.
        viewLifecycleOwner.lifecycleScope.launch {
            sendEvent(event)
        }
    }

    /** [sendEvent] under the name the sheets' action flows call. */
    suspend fun sendAction(action: Any?) = sendEvent(requireNotNull(action))

    /** [sendEventInViewScope] under the names the sheets call it by. */
    fun sendInViewScope(event: Any) = sendEventInViewScope(event)
    fun launchAction(event: Any) = sendEventInViewScope(event)
    fun postAction(event: Any) = sendEventInViewScope(event)

    /** Collects [flow] while the view exists; collection ends with the view. */
    fun launchInView(flow: Flow<*>) {
        // Unlike collectInViewLifecycle, nothing pauses this collection when the view stops; it
        // ends only when the view's scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch { flow.collect() }
    }
    fun launchInViewScope(flow: Flow<*>) = launchInView(flow)
    fun collectEvents(flow: Flow<*>) = launchInView(flow)

    /** Collects [flow] while the view lifecycle is at least CREATED. */
    fun collectInViewLifecycle(flow: Flow<*>) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { flow.collect() }
        }
    }

    /** Hides the soft keyboard from the sheet's window. */
    fun hideKeyboard() {
        // Returns without effect before onCreateView or after onDestroyView, when there is no
        // window token to use.
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Closes the sheet. */
    fun dismissSheet() = dismiss()

    open fun handleBackPress() {
        // Goes through the activity's dispatcher, so subclasses that override this can still fall
        // back to the normal back handling.
        onBackPressedDispatcher.onBackPressed()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        this.j0(R.style.FullScreenDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).also {
            // requireDialog throws if no dialog was created, and the cast throws if the dialog is
            // not an l5.e_2.
            onDialogCreated(requireDialog() as l5.e_2)
        }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Final, so subclasses cannot swap in a dialog type that the casts in onGetLayoutInflater
        // and setupEdgeToEdge would reject.
        return DebuggerDialog(this, requireContext(), theme)
    }

    final override fun onStart() {
        // Set again on every start, before super.onStart runs.
        getDialog()?.window?.setWindowAnimations(R.style.Slide)
        super.onStart()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBinding(inflater, container).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModelDelegate.value
        // The view model starts at a null state until its store gives the first one.
        val onState: suspend (Any?) -> Unit = { state ->
            if (state != null) onEffect(state)
        }
        // States go to onEffect, but only non-null ones, so nothing is handled until the store has
        // produced a state.
        SuspendingCollector(viewModel.stateFlow, 23, onState).collectInViewLifecycle()
        val onAction: suspend (Any) -> Unit = { event ->
            if (featureFlagManager.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
                AppLogger.logger.log(javaClass.simpleName + ": $event")
            }
            onEvent(event)
        }
        // The feature flag is read for each action, so switching it on takes effect without
        // recreating the view.
        val actions = SuspendingCollector(viewModel.actionFlow, 23, onAction)
        // Actions are only handled while the view is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Leaving RESUMED cancels this collection, and it starts again the next time the view
            // resumes.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                actions.collect()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed views;
        // getBinding throws from here on.
        binding = null
        super.onDestroyView()
    }

    fun Flow<*>.withEventHandler(): Flow<*> =
        SuspendingCollector(this, 15, this@BaseBindingDialogFragment)

    /** [withEventHandler] under the names the sheets call it by. */
    fun userActions(flow: Flow<*>): Flow<*> = flow.withEventHandler()
    fun prepareEvents(flow: Flow<*>): Flow<*> = flow.withEventHandler()


    fun setupEdgeToEdge() {
        // requireNotNull throws if the dialog has no window yet.
        val window = requireNotNull((requireDialog() as l5.e_2).window)
        val insetsListener = K3.e_2(getBinding().root)
        // Window.insetsController exists only from API 30, so older devices take the other branch.
        val controller: H4.e_2 = if (Build.VERSION.SDK_INT >= 30) {
            F0_2(window.insetsController, insetsListener)
                .apply { this.e = window }
        } else {
            E0_2(window, insetsListener)
        }
        controller.H()
    }

    fun getBinding(): ViewBinding {
        // Called before onCreateView or after onDestroyView, this throws IllegalArgumentException
        // instead of returning null.
        return binding ?: throw IllegalArgumentException("View is not bound")
    }
}
