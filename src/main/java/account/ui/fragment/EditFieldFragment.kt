/*
 * Shows a bottom-sheet dialog for editing one personal-info field. The field is picked by an enum
 * ordinal in the arguments, and the input is prefilled with an optional initial value. Clicks on
 * the update and close buttons and text edits become SaveClicked, DoneClicked and TextChanged
 * actions, which go to a presenter built from the injected factory. The presenter answers through
 * two callbacks: onEffect gets a PersonalInfoEditFieldState and redraws the buttons, input and
 * progress bar, while onEvent gets one-off ProfileUiEffect values that dismiss the sheet, show a
 * snackbar or open an error dialog. A back press first hides a visible keyboard and only then
 * counts as DoneClicked.
 */
package account.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.pi.EditableField
import com.obrolio.android.app.binding.EditFieldBinding
import com.obrolio.android.core.ui.xml.view.InputFieldView.InputType
import com.obrolio.android.core.ui.xml.view.InputFieldView.Position as CursorPosition
import com.obrolio.android.app.security.AppHelpers
import app.security.UiSupport
import app.signin2.DismissEffect
import app.signin2.DoneClicked
import app.signin2.SaveClicked
import app.signin2.TextChanged
import app.signin2.PersonalInfoEditFieldState
import app.signin2.ProfileUiEffect
import app.signin2.ShowEditPersonalInfoSuccessSnackbar
import app.signin2.ShowErrorDialog
import app.support.InsetsListener
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.ViewPaddingSetter
import app.ui.base.actorViewModel
import com.obrolio.android.app.ui.button.setButtonText
import viewext.clicksTo as asFlowOfClicks
import com.obrolio.android.app.ui.ext.setImeInsetAnimationListener
import app.ui2.ActionListener
import app.ui2.SnackbarFactory
import app.ui2.SimpleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * The base-class lambda casts its fragment to EditFieldFragment to reach presenterFactory, so it
 * only works for this class and needs Hilt to have injected that lateinit field first.
 */
@AndroidEntryPoint
class EditFieldFragment :
    BaseBindingDialogFragment({ fragment -> actorViewModel(fragment) { (fragment as EditFieldFragment).presenterFactory } }),
    ActionListener {

    private val binding: EditFieldBinding
        get() = getBinding() as EditFieldBinding

    private val editableField by lazy {
        // Reads back the ordinal that newInstance stored. A missing key makes getInt return 0 and
        // so the first constant, and reordering EditableField changes which field a stored ordinal
        // maps to.
        EditableField.values()[requireArguments().getInt(ARG_EDITABLE_FIELD)]
    }

    private val initialValue by lazy {
        // Null when newInstance was given a null initial value, because the key is then never
        // written.
        requireArguments().getString(ARG_INITIAL_VALUE)
    }

    @Inject
    lateinit var presenterFactory: EditFieldPresenter.Factory

    override fun onResult(dialogId: String, parcelable: Parcelable?) {

    }

    override fun onEvent(event: String) = Unit

    override fun onAction(action: String) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireDialog() as BottomSheetDialog).findViewById<View>(R.id.standard_bottom_sheet)?.apply {
            setImeInsetAnimationListener(
                paddingSetter = ViewPaddingSetter(this),
                insetsListener = InsetsListener(1)
            )
        }

        binding.inputField.apply {
            // Email and phone get their own input types, and both name fields share NAME. Because
            // this is a when expression, it must cover every EditableField constant, so adding a
            // constant won't compile until it is mapped here.
            val inputType = when (editableField) {
                EditableField.EMAIL -> InputType.EMAIL
                EditableField.FIRST_NAME,
                EditableField.LAST_NAME -> InputType.NAME
                EditableField.PHONE -> InputType.PHONE
            }
            setInputType(inputType)
            setText(initialValue)
            // Placing the cursor at the end after the prefill means typing appends to the existing
            // value.
            setCursor(CursorPosition.END)
            requestFocus()
        }

        // Each click emits the same fixed action object, so the presenter tells save from close
        // only by the object's type.
        val updateFlow = binding.updateButton.asFlowOfClicks { SaveClicked }
        val closeFlow = binding.closeButton.asFlowOfClicks { DoneClicked }
        val textChanges = binding.inputField.textFieldChanges

        // Every user action is forwarded to sendAction while the view is alive.
        val actions = userActions(
            merge(updateFlow, closeFlow, textChanges.map { TextChanged(it) })
        )
        launchInViewScope(actions.onEach(::sendAction))
    }

    override fun onEvent(event: Any) {
        // Any event that is not a ProfileUiEffect throws ClassCastException here.
        val effect = event as ProfileUiEffect
        when (effect) {
            DismissEffect -> dismiss()
            is ShowEditPersonalInfoSuccessSnackbar -> {
                // The snackbar is attached to the activity's root view rather than to this
                // dialog's views.
                val rootView = AppHelpers.requireActivityRoot(this)
                SnackbarFactory.makeFromText(rootView, effect.message.resolveString(rootView.resources)).show()
            }
            is ShowErrorDialog -> UiSupport.addFragment(
                SimpleDialogFragment.newInstance(
                    getString(R.string.edit_info_error_title),
                    getString(R.string.edit_info_error_message),
                    getString(R.string.ok),
                    dialogId = UPDATE_INFO_ERROR_DIALOG_ID
                ),
                this,
                SIMPLE_DIALOG_FRAGMENT_TAG
            )
        }
    }

    override fun onEffect(effect: Any) {
        // Example: isLoading=true with enableUpdateButton=true disables close and input and shows
        // the progress bar, but the update button stays enabled, since it follows
        // enableUpdateButton alone.
        val state = effect as PersonalInfoEditFieldState
        binding.closeButton.isEnabled = !state.isLoading
        binding.updateButton.isEnabled = state.enableUpdateButton
        binding.inputField.isEnabled = !state.isLoading
        binding.inputField.setError(state.error)
        binding.inputField.setHint(state.hint)
        binding.updateButton.setButtonText(state.updateButtonText)
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // While loading, the dialog cannot be cancelled by back or an outside touch, so a save in
        // progress is not cut off.
        isCancelable = !state.isLoading
    }

    override fun handleBackPress() {
        // A visible keyboard is closed first; otherwise back goes to the presenter.
        val insets = ViewCompat.getRootWindowInsets(binding.root)
        // getRootWindowInsets returns null for a detached view, and that case is treated like a
        // hidden keyboard.
        if (insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())) {
            hideKeyboard()
        } else {
            sendInViewScope(DoneClicked)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditFieldBinding =
        EditFieldBinding.inflate(inflater, container, false)

    override fun onDialogCreated(dialog: l5.e_2) {
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        private const val ARG_EDITABLE_FIELD = "arg_key_editable_field"
        private const val ARG_INITIAL_VALUE = "arg_key_initial"
        private const val UPDATE_INFO_ERROR_DIALOG_ID = "UPDATE_INFO_ERROR_DIALOG_ID"
        private const val SIMPLE_DIALOG_FRAGMENT_TAG = "SimpleDialogFragment"

        fun newInstance(field: EditableField, initialValue: String?): EditFieldFragment =
            EditFieldFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_EDITABLE_FIELD, field.ordinal)
                    // A null initial value is left out of the bundle, so initialValue reads back
                    // as null.
                    initialValue?.let { putString(ARG_INITIAL_VALUE, initialValue) }
                }
            }
    }
}
