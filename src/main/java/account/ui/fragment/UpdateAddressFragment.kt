/*
 * Runs the address edit screen as a fully expanded bottom sheet dialog, prefilled from a
 * ProfileAddress passed in the arguments. onViewCreated fills the five inputs, then merges their
 * text and focus-loss streams with the back and submit clicks and sends each one as an action.
 * State objects come back through onEffect, which enables the inputs, shows field errors and
 * progress, and blocks cancelling while a request runs. One-off events through onEvent dismiss the
 * dialog, focus the first field, or show an error dialog or a success snackbar.
 */
package account.ui.fragment

import account.profile.AccountFlowLambda
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.binding.FormBinding
import com.obrolio.android.app.ui.button.setButtonText
import app.holder.PresenterDependencies
import app.home.model.ProfileAddress
import com.obrolio.android.core.ui.xml.view.InputFieldView.Position as CursorPosition
import app.signin2.NavigateBack
import app.signin2.StateFocusLost
import app.signin2.FocusFirstField
import app.signin2.PostalCodeFocusLost
import app.signin2.PersonalInfoEditAddressState
import app.signin2.AddressUpdateFailed
import app.signin2.AddressUpdateSucceeded
import app.signin2.AddressUpdateRequest
import app.signin2.AddressLineOneChanged
import app.signin2.AddressLineTwoChanged
import app.signin2.BackClicked
import app.signin2.CityChanged
import app.signin2.PostalCodeChanged
import app.signin2.StateChanged
import app.signin2.SubmitClicked
import app.ui.base.BaseBindingDialogFragment
import app.ui2.ActionListener
import app.ui2.SnackbarFactory
import app.ui2.SimpleDialogFragment
import app.util2.showIn
import app.util2.snackbarParent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrolio.android.account.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import ui.traversal.applyWindowInsets
import viewext.clicksTo as mapClicks

/**
 * Dialog screen for editing a profile address: state updates drive the inputs and buttons, and
 * text, focus-loss and click events go back as the address editor's actions (ViewEvent).
 */
@AndroidEntryPoint
class UpdateAddressFragment() :
    BaseBindingDialogFragment(AccountFlowLambda(23)),
    ActionListener {

    /**
     * Casts the base class's binding, which is the FormBinding returned by createBinding.
     */
    private val binding: FormBinding
        get() = getBinding() as FormBinding

    @Inject
    lateinit var presenterDependencies: PresenterDependencies

    companion object {
        /**
         * Stores the address under KEY_ADDRESS, which onViewCreated reads back to prefill the
         * inputs.
         */
        fun newInstance(
            address: ProfileAddress
        ): UpdateAddressFragment {
            return UpdateAddressFragment().apply {
                arguments = bundleOf(
                    KEY_ADDRESS to address,
                )
            }
        }

        internal const val KEY_ADDRESS = "arg_key_address"

        private const val UPDATE_ADDRESS_ERROR_DIALOG_ID = "UPDATE_ADDRESS_ERROR_DIALOG_ID"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FormBinding.inflate(inflater, container, false)

    override fun onEffect(effect: Any) {
        // The effect is cast without a check, so any other effect type throws ClassCastException.
        val state = effect as PersonalInfoEditAddressState
        binding.image.isEnabled = !state.showProgress
        binding.firstInput.isEnabled = state.addressEditingEnabled
        binding.secondInput.isEnabled = state.addressEditingEnabled
        binding.thirdInput.isEnabled = state.addressEditingEnabled
        // fifthInput holds the state or province and fourthInput the postal code, matching how
        // onViewCreated fills them.
        binding.fifthInput.isEnabled = state.addressEditingEnabled
        binding.fourthInput.isEnabled = state.addressEditingEnabled

        binding.submitButton.isEnabled = state.updateButtonEnabled

        // Only line one, state and postal code have error bindings, so city and line two never
        // show an error here.
        binding.firstInput.error = state.addressLineOneError
        binding.fifthInput.error = state.stateError
        binding.fourthInput.error = state.postalCodeError

        binding.progress.visibility = if (state.showProgress) View.VISIBLE else View.GONE

        // Turning off cancelling during progress keeps the dialog from being cancelled while a
        // request is in progress.
        isCancelable = !state.showProgress
        binding.submitButton.setButtonText(state.updateButtonText)
    }

    override fun onEvent(event: Any) {
        when (event) {
            // Both events close the dialog. Events that match no branch are ignored.
            NavigateBack, AddressUpdateRequest -> {
                dismiss()
            }

            FocusFirstField -> {
                binding.firstInput.getTextField().requestFocus()
            }

            AddressUpdateFailed -> {
                SimpleDialogFragment.newInstance(
                    title = getString(R.string.alert_error),
                    message = getString(R.string.alert_address_error_description),
                    positiveButtonText = getString(R.string.alert_address_error_option),
                    dialogId = UPDATE_ADDRESS_ERROR_DIALOG_ID
                ).showIn(this, "SimpleDialogFragment")
            }

            AddressUpdateSucceeded -> {
                // Success only shows a snackbar, and this event does not dismiss the dialog.
                SnackbarFactory.makeFromResource(snackbarParent(), R.string.address_updated).show()
            }
        }
    }

    override fun handleBackPress() {
        // While the keyboard is open, the first dismiss attempt only closes the keyboard.
        val insets = ViewCompat.getRootWindowInsets(binding.root)
        // Root insets can be null when none are available. In that case the back press goes
        // straight to BackClicked.
        if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
            hideKeyboard()
        } else {
            launchAction(BackClicked)
        }
    }

    override fun onDialogCreated(dialog: l5.e_2) {
        // Keeps the sheet fully expanded and stops the user from dragging it down.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetDialog = requireDialog() as BottomSheetDialog
        // Pads the sheet container by the keyboard's bottom inset so the form stays above the
        // keyboard. This step is skipped if the container view is not found.
        sheetDialog.findViewById<View>(com.google.android.material.R.id.container)?.let { container ->
            container.applyWindowInsets(
                { insets -> container.updatePadding(bottom = insets.bottom) },
                { WindowInsetsCompat.Type.ime() }
            )
        }

        val arguments = arguments
        val profile: ProfileAddress? = if (arguments != null) {
            // SDK 33 and up use the class-checked getParcelable, while older versions fetch an
            // untyped Parcelable and cast it.
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable(KEY_ADDRESS, ProfileAddress::class.java)
            } else {
                arguments.getParcelable<Parcelable>(KEY_ADDRESS) as ProfileAddress?
            }
        } else {
            null
        }

        // Without an address, the inputs are left as the layout inflated them.
        if (profile != null) {
            with(binding) {
                firstInput.setText(profile.lineOne)
                secondInput.setText(profile.lineTwo)
                thirdInput.setText(profile.city)
                fifthInput.setText(profile.stateOrProvince)
                fourthInput.setText(profile.postalCode)
            }
        }

        // The cursor moves to the end of the prefilled first line before the field takes focus, so
        // typing appends to the existing text.
        binding.firstInput.setCursor(CursorPosition.END)
        binding.firstInput.requestFocus()

        // Only fifthInput and fourthInput report focus loss, as StateFocusLost and
        // PostalCodeFocusLost respectively.
        val events = prepareEvents(
            merge(
                binding.firstInput.textFieldChanges.map { AddressLineOneChanged(it) },
                binding.secondInput.textFieldChanges.map { AddressLineTwoChanged(it) },
                binding.thirdInput.textFieldChanges.map(::CityChanged),
                binding.fifthInput.textFieldChanges.map(::StateChanged),
                binding.fifthInput.textFieldFocusLost.map { StateFocusLost },
                binding.fourthInput.textFieldChanges.map { PostalCodeChanged(it) },
                binding.fourthInput.textFieldFocusLost.map { PostalCodeFocusLost },
                binding.image.mapClicks { BackClicked },
                binding.submitButton.mapClicks { SubmitClicked }
            )
        )

        // Each merged event, after passing through prepareEvents, is forwarded with sendAction as
        // collectEvents collects it.
        collectEvents(
            events.onEach(::sendAction)
        )
    }

    /**
     * Results from the error dialog are not acted on.
     */
    override fun onResult(dialogId: String, result: Parcelable?) {
    }

    /**
     * String-based events and actions are ignored on this screen.
     */
    override fun onEvent(event: String) = Unit

    override fun onAction(action: String) = Unit
}
