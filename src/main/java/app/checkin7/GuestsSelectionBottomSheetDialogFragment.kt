/*
 * Shows a bottom sheet for picking a guest count from one to five and passes the pick to the
 * parent fragment. Clicks on the close button and the five row containers become actions sent to
 * the view model. States come back through onEffect to mark the chosen row, and events come back
 * through onEvent to close the sheet or forward the choice. Hilt injection is wired by hand: the
 * attach path builds a component context and injects once, and only then is the parent checked as
 * the callback. The sheet opens fully expanded and cannot be dragged.
 */
package app.checkin7

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentCheckInBinding as CheckInFragmentBinding
import app.binding.GuestsSelectionBinding
import app.checkin8.CheckInUiEventDefault
import app.checkin8.CheckInEventDefault
import app.checkin8.GuestNumberSelected
import app.checkin8.GuestsSelectionState
import app.checkin8.OnGuestNumberSelected
import app.checkin8.OnGuestNumberClickedAction
import app.checkin8.OnViewCreatedAction
import app.checkin8.UiEvent
import app.checkin6.SheetViewModelFunction
import app.di.ViewModelComponent
import featureflags.FeatureFlagManager
import app.home.MainNavigator
import app.salon.search.ViewModelFactory
import routing.AppRouter
import app.ui.base.BaseBindingDialogFragment
import app.viewmodel.ActorViewModel
import viewflow.mapViewFlow
import app.util2.loadFont
import kotlinx.coroutines.flow.Flow
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.home.R
import com.obrolio.android.home.ui.fragment.CheckInFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class GuestsSelectionBottomSheetDialogFragment :
    BaseBindingDialogFragment(
        SheetViewModelFunction(9) as (Fragment) -> Lazy<ActorViewModel>,
    ), GeneratedComponentManager<Any> {

    companion object

    /**
     * Reads the base class's binding and casts it to the type createBinding returns, on every
     * access.
     */
    private val binding: GuestsSelectionBinding
        get() = getBinding() as GuestsSelectionBinding

    /**
     * Set in onAttach from the parent fragment; onEvent and handleBackPress also cast it to
     * CheckInFragment, so any other parent type makes those casts throw.
     */
    lateinit var callback: GuestsSelectionBottomSheetDialogFragmentCallback

    /**
     * Assigned once in injectIfNeeded.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /** Collects the flow while the sheet's view exists. */
    @JvmName("collectFlowInViewLifecycle")
    private fun Flow<*>.collectInViewLifecycle() = collectInViewLifecycle(this)

    /**
     * Expands the sheet at once and turns off dragging, so a swipe down cannot collapse or hide
     * it; the code's own exits all call dismiss.
     */
    override fun onDialogCreated(dialog: l5.e_2) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): GuestsSelectionBinding {
        return GuestsSelectionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the guest number from the arguments before any click stream is set up; this is
        // also where the lazy args property is first read in the shown code.
        sendEventInViewScope(OnViewCreatedAction(guestNumber = args.guestNumber))

        // Each close click is mapped to CheckInEventDefault and sent as an action; collection ends
        // with the view lifecycle.
        binding.closeButton
            .mapViewFlow { CheckInEventDefault.INSTANCE }
            .withEventHandler()
            .onEach(this::sendAction)
            .collectInViewLifecycle()

        // Merges the five row containers into one stream in which each click carries its fixed
        // GuestNumber, e.g. a tap on threeGuestsContainer sends
        // OnGuestNumberClickedAction(GuestNumber.THREE).
        merge(
            binding.oneGuestContainer.mapViewFlow { OnGuestNumberClickedAction(GuestNumber.ONE) },
            binding.twoGuestsContainer.mapViewFlow { OnGuestNumberClickedAction(GuestNumber.TWO) },
            binding.threeGuestsContainer.mapViewFlow { OnGuestNumberClickedAction(GuestNumber.THREE) },
            binding.fourGuestsContainer.mapViewFlow { OnGuestNumberClickedAction(GuestNumber.FOUR) },
            binding.fiveGuestsContainer.mapViewFlow { OnGuestNumberClickedAction(GuestNumber.FIVE) },
        )
            .withEventHandler()
            .onEach(this::sendAction)
            .collectInViewLifecycle()
    }

    /**
     * Treats every effect as a GuestsSelectionState and repaints all five rows: a row's icon is
     * shown and its label set semibold only when its flag is true. With only isThreeSelected true,
     * the third icon is visible and bold, while the other four icons are invisible (keeping their
     * layout space) and their labels are regular. An effect of any other type makes the cast throw
     * ClassCastException.
     */
    override fun onEffect(effect: Any) {
        val state = effect as GuestsSelectionState
        binding.oneGuestIcon.isInvisible = !state.isOneSelected
        binding.oneGuestLabel.typeface = typefaceFor(state.isOneSelected)
        binding.twoGuestsIcon.isInvisible = !state.isTwoSelected
        binding.twoGuestsLabel.typeface = typefaceFor(state.isTwoSelected)
        binding.threeGuestsIcon.isInvisible = !state.isThreeSelected
        binding.threeGuestsLabel.typeface = typefaceFor(state.isThreeSelected)
        binding.fourGuestsIcon.isInvisible = !state.isFourSelected
        binding.fourGuestsLabel.typeface = typefaceFor(state.isFourSelected)
        binding.fiveGuestsIcon.isInvisible = !state.isFiveSelected
        binding.fiveGuestsLabel.typeface = typefaceFor(state.isFiveSelected)
    }

    /**
     * Events other than the two matched here fall through and are ignored.
     */
    override fun onEvent(event: Any) {
        when (event) {
            CheckInUiEventDefault.INSTANCE -> handleBackPress()
            is OnGuestNumberSelected -> {
                // Forwards the chosen number to the parent CheckInFragment, moves accessibility
                // focus back to its number-of-guests layout, then closes the sheet.
                val guestNumber = event.guestNumber
                (callback as CheckInFragment).launchInViewLifecycle(GuestNumberSelected(guestNumber))
                ((callback as CheckInFragment).binding as CheckInFragmentBinding).numberOfGuestsLayout
                    .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                dismiss()
            }
        }
    }

    /**
     * When the host has an activity, super.onAttach(context) already reaches onAttach(activity),
     * which injects; the two calls below then do nothing because of their null and injected
     * guards.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        injectIfNeeded()

        // Throws IllegalStateException when the parent fragment does not implement the callback
        // interface; requireParentFragment itself throws if there is no parent fragment.
        callback = requireParentFragment() as? GuestsSelectionBottomSheetDialogFragmentCallback
            ?: throw IllegalStateException(
                "Parent fragment of GuestsSelectionBottomSheetDialogFragment must implement " +
                    "GuestsSelectionBottomSheetDialogFragmentCallback",
            )
    }

    /**
     * Returns accessibility focus to the parent's number-of-guests layout before dismissing, as
     * after a selection, but sends no guest number.
     */
    override fun handleBackPress() {
        ((callback as CheckInFragment).binding as CheckInFragmentBinding).numberOfGuestsLayout
            .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        dismiss()
    }

    /**
     * Picks semibold for a selected row and regular otherwise, and loads the font through the root
     * view's context; the result may be null.
     */
    fun typefaceFor(isSelected: Boolean): Typeface? {
        val fontId = if (isSelected) R.font.proxima_nova_semibold else R.font.proxima_nova_regular
        return binding.root.context.loadFont(fontId)
    }

    /**
     * Resolved on first access and then cached; if the provided value is not a
     * GuestsSelectionArguments, the cast throws.
     */
    val args: GuestsSelectionArguments by lazy { FragmentValueProvider(0, this).invoke() as GuestsSelectionArguments }

    /**
     * Created lazily in generatedComponent; it is volatile so that the unlocked null check sees a
     * manager published by another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    /**
     * Lock object for the double-checked creation of componentManager.
     */
    @Suppress("PropertyName")
    @JvmField
    val `$componentLock` = Any()

    /**
     * Hilt context wrapper around the host context, created once by ensureComponentContext and
     * returned by getContext.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Set from FragmentGetContextFix when the wrapper is created; when true, getContext keeps
     * returning the wrapper even after the super context becomes null.
     */
    @JvmField
    var hasActivityContext = false

    /**
     * Hilt's fragment factory wraps the default one so that injected view models can be created
     * for this fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * Returns null only while there is no super context and hasActivityContext is false; otherwise
     * it builds the wrapper if needed and returns it.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !hasActivityContext) {
            null
        } else {
            ensureComponentContext()
            componentContext
        }
    }

    /**
     * Clones the inflater onto a component context wrapper, so views inflated through it see the
     * fragment's Hilt context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * Throws IllegalStateException if a wrapper already exists for a different activity, which
     * happens when the same fragment instance is attached to a new activity; otherwise it sets up
     * the context and injects.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val hiltContext = componentContext
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureComponentContext()
        injectIfNeeded()
    }

    /**
     * Builds the wrapper only when none exists, so later attaches keep the first wrapper and the
     * first hasActivityContext value.
     */
    fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @JvmField
    var injected = false

    /**
     * Runs once per instance because injected is set before any work, so the second attach path
     * skips it. It pulls the router, feature flag manager and navigator from the generated
     * component, and builds viewModelFactory from a second feature flag manager lookup.
     */
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val generatedComponent = generatedComponent() as GuestsSelectionComponent
            val component = generatedComponent as ViewModelComponent
            val appModule = component.appModule
            appRouter = appModule.appRouterProvider.get() as AppRouter
            featureFlagManager = appModule.featureFlagManager.get() as FeatureFlagManager
            navigationManager = component.viewModelModule.navigationManager.get() as MainNavigator
            viewModelFactory = ViewModelFactory(
                appModule.featureFlagManager.get() as FeatureFlagManager, 1,
            )
        }
    }

    /**
     * Double-checked locking ensures only one FragmentComponentManager is created even if threads
     * race; that manager then supplies the component.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(`$componentLock`) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
