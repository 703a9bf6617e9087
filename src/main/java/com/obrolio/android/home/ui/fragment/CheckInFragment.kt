/*
 * Drives a check-in form in which the form's views produce actions for a view model, and the view
 * model's states and one-off events come back to be drawn or acted on. onViewCreated sends
 * ViewCreated, wires back, close and keyboard handling, merges the form's input flows into one
 * stream fed through prepareActions to sendAction, and then sends ViewReady. renderState redraws
 * the whole form from one CheckInViewState. handleEvent shows dialogs, snackbars and a bottom
 * sheet, or navigates away. Dialog callbacks return through the ActionListener methods and are
 * turned back into actions by their string ids.
 */
package com.obrolio.android.home.ui.fragment

import actions.launchAction as dispatchAction
import app.home.model2.CheckInAffordanceViewBinding as CheckInAffordanceModel
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import checkin.CheckInBaseFragment
import app.checkin7.CheckInFragmentArgs
import checkin.ClosingSoonNotice
import app.checkin7.GuestsSelectionArguments
import app.checkin7.GuestsSelectionBottomSheetDialogFragment
import app.checkin7.GuestsSelectionBottomSheetDialogFragmentCallback
import checkin.ImeAware
import checkinstate.BackClicked
import checkinstate.BackPressed
import checkinstate.CheckInClicked
import app.checkin8.CheckInEvent
import checkinstate.CheckInViewModel
import checkinstate.CheckInViewState
import checkinstate.CloseClicked
import checkinstate.ContinueClicked
import checkinstate.DisclaimerLinkClicked
import checkinstate.ExitCheckIn
import checkinstate.IcsAttributionClicked
import checkinstate.IcsAttributionRequested
import checkinstate.IcsDialogClosed
import checkinstate.NameChanged
import checkinstate.NameFocusLost
import checkinstate.NumberOfGuestsClicked
import checkinstate.PhoneNumberChanged
import checkinstate.PhoneNumberFocusLost
import checkinstate.ReadyNextChecked
import checkinstate.ShowCheckInErrorMessage
import app.checkin8.ShowCheckInImportantInfo
import checkinstate.ShowCheckInProgress
import checkinstate.ShowErrorSnackbar
import app.checkin8.ShowGuestsSelectionBottomSheet
import checkinstate.ShowIcsDialog
import checkinstate.ShowUnknownErrorSnackbar
import checkinstate.ViewCreated
import checkinstate.ViewReady
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.ui.xml.view.InputFieldView
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.home.ui.view.CheckInAffordanceView
import databinding.FragmentCheckInBinding
import app.di.CheckInProgressAction
import app.di.ImportantInfoAction
import app.ui2.ActionListener
import app.ui2.SnackbarFactory as CustomSnackbar
import app.ui2.SimpleDialogFragment
import checkin.addFragment
import ime.ImeVisibilityManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import checkin.visibilityChanges
import checkinstate.*
import app.checkin8.CloseScreen
import com.obrolio.android.core.model.home.CheckInType
import checkin.disclaimerText
import checkin.linkClicks
import checkin.CheckInActorFactoryFactory as RequestTags
import app.navigation.destinations.HomeRootDirections
import checkin.bindText
import viewflows.checkedChanges
import checkin.applyContentDescription
import viewext.clicksTo
import checkin.getContentView

/**
 * Uses CheckInBaseFragment to tie FragmentCheckInBinding to CheckInViewModel, and takes dialog
 * callbacks through ActionListener.
 */
class CheckInFragment :
    CheckInBaseFragment<FragmentCheckInBinding, CheckInViewState, CheckInEvent>({ CheckInViewModel::class }),
    ImeAware,
    GuestsSelectionBottomSheetDialogFragmentCallback,
    ActionListener {

    @Inject
    lateinit var requestTags: RequestTags

    // Gives soft-keyboard visibility changes, which onViewCreated collects for as long as the view
    // exists.
    @Inject
    lateinit var imeVisibilityManager: ImeVisibilityManager

    // Assigned in onViewCreated, since it is lateinit, so using it earlier throws. handleEvent
    // disables it before leaving, so the exit press is not caught here and turned into another
    // BackPressed.
    lateinit var onBackPressedCallback: OnBackPressedCallback

    // Only salonDetails is read from these arguments, when the important-info screen is opened.
    val args: CheckInFragmentArgs by navArgs()

    // Built on first access and then reused, so the link-click flow set up in onViewCreated and
    // the text shown in onResume refer to the same SpannableString instance.
    val disclaimerText: SpannableString by lazy { disclaimerText(this) }

    override fun onResume() {
        super.onResume()
        // Set again on every resume. SPANNABLE keeps the text's spans, which the link handling
        // relies on.
        binding.readyNextText.setText(disclaimerText, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, clickable spans in a TextView do not respond to taps.
        binding.readyNextText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewCreated goes out before any listener or flow is attached, and ViewReady only after
        // all of them, so the view model sees the two phases in that order.
        dispatchAction(this, ViewCreated)

        // Runs in the view lifecycle scope, so collection stops when the view is destroyed even if
        // the fragment lives on.
        imeVisibilityManager.visibilityChanges
            .onEach(::handleImeVisibilityChanges)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.backButton.setOnClickListener {
            dispatchAction(this, BackClicked)
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. While it is
        // enabled, it takes the system back press and sends BackPressed instead of popping the
        // stack.
        onBackPressedCallback = onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Inside addCallback's lambda, this is the OnBackPressedCallback, so the fragment must
            // be named explicitly.
            dispatchAction(this@CheckInFragment, BackPressed)
        }

        binding.closeButton.setOnClickListener {
            dispatchAction(this, CloseClicked)
        }

        // The back button is hidden when this screen is the start destination of the graph.
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        binding.backButton.visibility =
            if (currentDestination != null && currentDestination.id == navController.graph.startDestinationId) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The inline and sticky affordances map to the same three actions, so the view model
        // cannot tell which copy was tapped. The merged flow passes through prepareActions, each
        // item goes to sendAction, and the result is handed to collectActions.
        collectActions(
            prepareActions(
                merge(
                    binding.inlineCheckInAffordance.checkInButtonClicks.map { CheckInClicked },
                    binding.inlineCheckInAffordance.continueButtonClicks.map { ContinueClicked },
                    binding.inlineCheckInAffordance.icsAttributionClicks.map { IcsAttributionClicked },
                    binding.nameField.textFieldChanges.map { NameChanged(it) },
                    binding.nameField.textFieldFocusLost.map { NameFocusLost },
                    binding.numberOfGuestsLayout.clicksTo { NumberOfGuestsClicked },
                    binding.phoneNumberField.textFieldChanges.map { PhoneNumberChanged(it) },
                    binding.phoneNumberField.textFieldFocusLost.map { PhoneNumberFocusLost },
                    binding.readyNextCheckbox.checkedChanges { ReadyNextChecked(it) },
                    binding.stickyCheckInAffordance.checkInButtonClicks.map { CheckInClicked },
                    binding.stickyCheckInAffordance.continueButtonClicks.map { ContinueClicked },
                    binding.stickyCheckInAffordance.icsAttributionClicks.map { IcsAttributionClicked },
                    disclaimerText
                        .linkClicks(
                            requireContext(),
                            getString(2131951744),
                            ContextCompat.getColor(requireContext(), 2131034216),
                            2131230724,
                        )
                        .map { DisclaimerLinkClicked },
                ),
            ).onEach(::sendAction),
        )

        dispatchAction(this, ViewReady)
    }

    // The sticky check-in button makes room for the soft keyboard.
    override fun handleImeVisibilityChanges(isImeVisible: Boolean) {
        // GONE rather than INVISIBLE frees the container's space while the keyboard is up. It
        // returns whenever the keyboard is reported hidden.
        binding.stickyCheckInAffordanceContainer.visibility = if (isImeVisible) View.GONE else View.VISIBLE
    }

    // Every call sets each bound view from the state without comparing it to the previous one, so
    // a state must carry the full screen content and the same state can be applied more than once.
    override fun renderState(state: CheckInViewState) {
        // Starting AutoTransition before any change lets every visibility and text change made in
        // this call animate as one transition.
        TransitionManager.beginDelayedTransition(binding.checkInLayout, AutoTransition())

        binding.nameField.setError(state.nameError)
        binding.nameField.setText(state.nameText)

        binding.numberOfGuestsField.bindText(state.numberOfGuestsText)

        binding.guestWaitTimeView.visibility = if (state.isGuestWaitTimeVisible) View.VISIBLE else View.GONE

        binding.phoneNumberField.setError(state.phoneNumberError)
        binding.phoneNumberField.setText(state.phoneNumberText)

        binding.salonName.text = state.salonName

        // A null address hides the view. The text is still set, to null.
        binding.salonAddress.visibility = if (state.salonAddress != null) View.VISIBLE else View.GONE
        binding.salonAddress.text = state.salonAddress

        // The hint is shown only when proximityHint is non-null, and bindText receives the
        // nullable value either way.
        binding.salonProximityHint.visibility = if (state.proximityHint != null) View.VISIBLE else View.GONE
        binding.salonProximityHint.bindText(state.proximityHint)

        binding.nameAndAddressContainer.applyContentDescription(state.nameAndAddressDescription)

        binding.readyNextLayout.visibility = if (state.isReadyNextVisible) View.VISIBLE else View.GONE

        // The second flag is inverted. For example, enableCheckInButton true and
        // showContinueButton true give a model of (true, false). Both affordances get the same
        // model, so they stay in step.
        val affordanceModel = CheckInAffordanceModel(state.enableCheckInButton, !state.showContinueButton)
        binding.inlineCheckInAffordance.bindState(affordanceModel)
        binding.stickyCheckInAffordance.bindState(affordanceModel)

        // setContent runs on every render, even when closingSoon is null and the view is hidden.
        // The composable receives the nullable value.
        binding.closingSoonNotice.visibility = if (state.closingSoon != null) View.VISIBLE else View.GONE
        binding.closingSoonNotice.setContent {
            ClosingSoonNotice(state.closingSoon)
        }
    }

    // Every branch yields Unit, and event types not listed fall to else and are ignored.
    override fun handleEvent(event: CheckInEvent) = when (event) {
        ShowUnknownErrorSnackbar -> showErrorMessage(2131034254, getString(2131951992))

        ShowIcsDialog -> {
            // EVENT_ID_ICS is the id that onEvent, onAction and onResult compare against when this
            // dialog reports back.
            SimpleDialogFragment.newInstance(
                title = getString(2131951947),
                message = getString(2131951949),
                positiveButtonText = getString(2131951948),
                dialogId = EVENT_ID_ICS,
            ).addFragment(this, "SimpleDialogFragment")
        }

        ExitCheckIn, CloseScreen -> {
            // Disabling first lets the dispatcher's onBackPressed reach the next callback or the
            // activity. If this callback were still enabled, the press would only send BackPressed
            // again.
            onBackPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }

        is ShowCheckInImportantInfo -> {
            // Combines the event's data with salonDetails from this screen's own navigation
            // arguments.
            findNavController().navigate(
                ImportantInfoAction(
                    event.opMods,
                    event.source,
                    event.checkInDetails,
                    args.salonDetails,
                ),
            )
        }

        is ShowCheckInProgress -> {
            // The tab switch happens before the navigate call, so the progress destination is
            // pushed onto navController as it stands after the switch. The last
            // CheckInProgressDetails field is passed as null.
            navigationManager.navigateToTab(HomeRootDirections())
            navigationManager.navController.navigate(
                CheckInProgressAction(
                    CheckInProgressDetails(
                        event.checkInDetails,
                        event.hasCriticalOpMods,
                        event.source,
                        event.wasReadyNextVisible,
                        event.opMods,
                        null,
                    ),
                    CheckInType.ONLINE_CHECK_IN,
                ),
            )
        }

        ShowErrorSnackbar -> {
            CustomSnackbar.makeFromResource(requireActivity().getContentView(), 2131951940).show()
        }

        is ShowGuestsSelectionBottomSheet -> {
            // Focus is cleared from both text fields before the sheet opens. The current guest
            // count reaches the sheet in its arguments under arguments_key.
            binding.nameField.clearFocus()
            binding.phoneNumberField.clearFocus()
            GuestsSelectionBottomSheetDialogFragment()
                .apply {
                    arguments = bundleOf(
                        "arguments_key" to GuestsSelectionArguments(event.guestNumber),
                    )
                }
                .addFragment(this, "GuestsSelectionBottomSheetDialogFragment")
        }

        ShowCheckInErrorMessage -> showErrorMessage(2131034254, getString(2131952328))

        else -> Unit
    }

    // Each child is looked up by id in a fixed order. id is updated before every lookup, so a null
    // result leaves the run block with id still holding the failing view's id. Lookups whose
    // result is not stored only check that the view exists and are not passed to the binding.
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentCheckInBinding {
        val view = inflater.inflate(2131492932, parent, false)
        var id = 2131296401
        run {
            val backButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131296483
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131296497
            val checkInLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131296499
            ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = 2131296500
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131296501
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@run
            id = 2131296518
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131296527
            val closingSoonNotice = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = 2131296564
            ViewBindings.findChildViewById<CoordinatorLayout>(view, id) ?: return@run
            id = 2131296720
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131296745
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131296746
            val guestWaitTimeView = ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            id = 2131296747
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = 2131296794
            val inlineCheckInAffordance =
                ViewBindings.findChildViewById<CheckInAffordanceView>(view, id) ?: return@run
            id = 2131296875
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131296953
            val nameAndAddressContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131296954
            val nameField = ViewBindings.findChildViewById<InputFieldView>(view, id) ?: return@run
            id = 2131297013
            val numberOfGuestsField = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297014
            ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297015
            val numberOfGuestsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131297141
            val phoneNumberField = ViewBindings.findChildViewById<InputFieldView>(view, id) ?: return@run
            id = 2131297147
            val primaryButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = 2131297174
            val readyNextCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(view, id) ?: return@run
            id = 2131297175
            val readyNextLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = 2131297176
            val readyNextText = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297202
            val salonAddress = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297208
            val salonName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297209
            val salonProximityHint = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@run
            id = 2131297333
            val stickyCheckInAffordance =
                ViewBindings.findChildViewById<CheckInAffordanceView>(view, id) ?: return@run
            id = 2131297334
            val stickyCheckInAffordanceContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            // Reached only when every lookup succeeded. The inflated root itself is cast to
            // ConstraintLayout.
            return FragmentCheckInBinding(
                view as ConstraintLayout,
                backButton,
                checkInLayout,
                closeButton,
                closingSoonNotice,
                guestWaitTimeView,
                inlineCheckInAffordance,
                nameAndAddressContainer,
                nameField,
                numberOfGuestsField,
                numberOfGuestsLayout,
                phoneNumberField,
                primaryButton,
                readyNextCheckbox,
                readyNextLayout,
                readyNextText,
                salonAddress,
                salonName,
                salonProximityHint,
                stickyCheckInAffordance,
                stickyCheckInAffordanceContainer,
            )
        }
        // Reached only after a failed lookup. getResourceName turns the stored id into its
        // resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // onEvent and onAction both answer the ICS dialog id with IcsAttributionRequested. Any other
    // id is ignored.
    override fun onEvent(eventId: String) {
        if (eventId == EVENT_ID_ICS) {
            dispatchAction(this, IcsAttributionRequested)
        }
    }

    override fun onAction(eventId: String) {
        if (eventId == EVENT_ID_ICS) {
            dispatchAction(this, IcsAttributionRequested)
        }
    }

    // result is never read. Only the id decides whether IcsDialogClosed is sent.
    override fun onResult(eventId: String, result: Parcelable?) {
        if (eventId == RESULT_HANDLER_ID_ICS) {
            dispatchAction(this, IcsDialogClosed)
        }
    }

    companion object {
        /**
         * Both constants hold the same string, so the id given to the ICS dialog matches the
         * checks in onEvent, onAction and onResult alike.
         */
        private const val EVENT_ID_ICS: String = "DIALOG_ID_ICS"
        private const val RESULT_HANDLER_ID_ICS: String = "DIALOG_ID_ICS"
    }
}
