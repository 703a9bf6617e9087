/*
 * Runs the create-account screen as a BaseFragment: it is injected from an AccountComponent,
 * builds its view binding by hand, draws each CreateAccountState onto the form and turns user
 * input into CreateAccountAction values. The constructor lambda passed to BaseFragment builds the
 * CreateAccountViewModel from the factory that inject stores and from the navigation arguments, so
 * inject has to run before that lambda reads viewModelActorFactoryFactory. In onViewCreated, text
 * changes, focus loss, checkbox, button and agreement-link clicks are merged into one flow whose
 * items go out through sendAction. States come back through render and one-off events through
 * onEvent, which navigates, shows dialogs or opens custom tabs. The age-confirmation dialog
 * reports back through onDialogDismissed.
 */
package com.obrolio.android.account.ui.fragment

import accountbase.BaseFragment
import accountbinding.FragmentCreateAccountBinding
import accountdi.AccountComponent
import accountdi.DaggerAccountComponent
import accountnav.LegacySignInDirections
import accountnav.SignUpFeatureArgs
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.account.R
import app.navigation.destinations.HomeRootDirections
import com.obrolio.android.core.ui.xml.view.InputFieldView
import createaccount.CreateAccountAction
import createaccount.CreateAccountEvent
import createaccount.CreateAccountState
import createaccount.CreateAccountViewModel
import createaccount.ViewModelActorFactory
import app.ui2.MessageDialogFragment
import app.ui2.SimpleDialogFragment
import dialog.SimpleDialogListener
import flagaccess.FeatureFlag
import flagaccess.flagValue
import fragmentext.show
import java.util.Objects
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import spans.clickableSpanFlow
import helpers.clicks
import com.obrolio.android.core.ui.xml.extensions.hideKeyboard
import viewflows.checkedChanges

/**
 * The lambda given to BaseFragment receives the fragment instance and returns the lazy view-model
 * delegate. The check makes sure it only runs for this class, because it reads this class's
 * members.
 */
class CreateAccountFragment :
    BaseFragment<FragmentCreateAccountBinding, CreateAccountState, CreateAccountEvent, CreateAccountAction>({ fragment ->
        check(fragment is CreateAccountFragment)
        /**
         * Set in inject, so reading it here before inject has run throws the lateinit access
         * exception.
         */
        val factoryFactory = fragment.viewModelActorFactoryFactory
        /**
         * signUpFeature comes from the navigation arguments and is handed to the actor factory, so
         * each view model is tied to the feature it was opened with.
         */
        val signUpFeature = fragment.viewModel.signUpFeature
        /**
         * Four dependencies come from the injected factory and the fifth is the per-navigation
         * argument, which is why the actor factory is built here and not in inject.
         */
        val actorFactory = ViewModelActorFactory.Default(
            factoryFactory.signUpRepository,
            factoryFactory.accountRepository,
            factoryFactory.featureFlags,
            factoryFactory.analytics,
            signUpFeature,
        )
        /**
         * Wraps the actor factory so the viewModels delegate below can create
         * CreateAccountViewModel with these dependencies.
         */
        val viewModelFactory = CreateAccountViewModel.Factory(actorFactory)
        /**
         * asProvider(fragment) turns the factory into the provider the viewModels delegate
         * expects, so the view model is scoped to this fragment.
         */
        fragment.viewModels<CreateAccountViewModel> { viewModelFactory.asProvider(fragment) }
    }),
    SimpleDialogListener<Parcelable> {

    // Filled by the navArgs delegate from the fragment's arguments. It holds SignUpFeatureArgs and
    // is read both when the view model is built and when navigating to legacy sign-in.
    val viewModel: SignUpFeatureArgs by navArgs()

    // Assigned only in inject; all four repositories and services in it are non-null because of
    // the requireNonNull checks there.
    lateinit var viewModelActorFactoryFactory: ViewModelActorFactory.Factory

    // The agreement text and its clickable spans depend on the feature flag.
    private val signUpAgreementSpannable: SpannableString by lazy {
        // Because this is lazy, the flag is read once per fragment instance. The same
        // SpannableString object gets the clickable spans in onViewCreated and is shown in
        // onResume, so the spans appear in the displayed text.
        if (featureFlags.flagValue(FeatureFlag.UpdatedSignUpAgreement)) {
            SpannableString(getString(R.string.create_account_sign_up_agreement))
        } else {
            SpannableString(getString(R.string.create_account_sign_up_agreement_legacy))
        }
    }

    // Casts to DaggerAccountComponent so it can reach appComponent and coreComponent; any other
    // AccountComponent implementation throws ClassCastException here.
    override fun inject(component: AccountComponent) {
        val accountComponent = component as DaggerAccountComponent
        // Each requireNonNull turns a null from a component method into a NullPointerException
        // with the given message instead of a later failure at first use.
        featureFlags = Objects.requireNonNull(
            accountComponent.appComponent.featureFlags(),
            "Cannot return null from a non-@Nullable component method",
        )
        // featureFlags and coreServices are assigned but not declared in this class, so they are
        // fields the base class provides.
        coreServices = Objects.requireNonNull(
            accountComponent.coreComponent.coreServices(),
            "Cannot return null from a non-@Nullable component method",
        )
        val signUpRepository = Objects.requireNonNull(
            accountComponent.appComponent.signUpRepository(),
            "Cannot return null from a non-@Nullable component method",
        )
        val accountRepository = Objects.requireNonNull(
            accountComponent.appComponent.accountRepository(),
            "Cannot return null from a non-@Nullable component method",
        )
        // The flag service is fetched a second time here and passed only to the actor factory.
        val featureFlagsForFactory = Objects.requireNonNull(
            accountComponent.appComponent.featureFlags(),
            "Cannot return null from a non-@Nullable component method",
        )
        val analytics = Objects.requireNonNull(
            accountComponent.appComponent.analytics(),
            "Cannot return null from a non-@Nullable component method",
        )

        // Bundles the app-wide dependencies; the constructor lambda later adds the navigation
        // argument and builds the actor factory.
        viewModelActorFactoryFactory = ViewModelActorFactory.Factory(
            signUpRepository,
            accountRepository,
            featureFlagsForFactory,
            analytics,
        )
    }

    // Inflates with attachToRoot false because the fragment machinery attaches the root view
    // itself.
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCreateAccountBinding {
        val view = inflater.inflate(R.layout.fragment_create_account, parent, false)
        // Every required child is looked up; the id of the first missing one is reported below.
        var missingId = R.id.closeButton
        // Inside run, "return@run" leaves only the block, while the plain return below leaves
        // createBinding. Code after the block is therefore reached only when a lookup fails, and
        // missingId then holds that view's id.
        run {
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.createAccountConstraintLayout
            // Views looked up without a val are only checked for presence and are not kept in the
            // binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.createAccountHeader
            val createAccountHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.createAccountHeaderAndTitle
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.createAccountHeaderBannerText
            ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.createAccountHeaderImage
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.createAccountScrollView
            ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@run
            missingId = R.id.createAccountTitle
            val createAccountTitle = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.createAccountToolbar
            ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@run
            missingId = R.id.emailInput
            val emailInput = ViewBindings.findChildViewById<InputFieldView>(view, missingId) ?: return@run
            missingId = R.id.emailOptInCheckbox
            val emailOptInCheckbox = ViewBindings.findChildViewById<MaterialCheckBox>(view, missingId) ?: return@run
            missingId = R.id.emailOptInText
            val emailOptInText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.firstNameInput
            val firstNameInput = ViewBindings.findChildViewById<InputFieldView>(view, missingId) ?: return@run
            missingId = R.id.haveAnAccountText
            val haveAnAccountText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.lastNameInput
            val lastNameInput = ViewBindings.findChildViewById<InputFieldView>(view, missingId) ?: return@run
            missingId = R.id.passwordInput
            val passwordInput = ViewBindings.findChildViewById<InputFieldView>(view, missingId) ?: return@run
            missingId = R.id.phoneNumberInput
            val phoneNumberInput = ViewBindings.findChildViewById<InputFieldView>(view, missingId) ?: return@run
            missingId = R.id.signInButton
            val signInButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.signInFlow
            ViewBindings.findChildViewById<Flow>(view, missingId) ?: return@run
            missingId = R.id.signUpAgreementText
            val signUpAgreementText = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.signUpButton
            val signUpButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.signUpProgressBar
            val signUpProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            // The root is cast to CoordinatorLayout, so a layout whose root is another type fails
            // here with ClassCastException.
            return FragmentCreateAccountBinding(
                view as CoordinatorLayout,
                closeButton,
                createAccountHeader,
                createAccountTitle,
                emailInput,
                emailOptInCheckbox,
                emailOptInText,
                firstNameInput,
                haveAnAccountText,
                lastNameInput,
                passwordInput,
                phoneNumberInput,
                signInButton,
                signUpAgreementText,
                signUpButton,
                signUpProgressBar,
            )
        }
        // getResourceName gives a readable name for the id, so the error names the view instead of
        // a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Called with each state. Every view is set on every call, so a field that a state does not
    // change still gets written back.
    override fun render(state: CreateAccountState) {
        // While a request is loading, every control is disabled so input cannot change during it.
        val viewsEnabled = !state.isLoading

        binding.closeButton.run {
            isEnabled = viewsEnabled
        }

        binding.emailOptInCheckbox.run {
            isEnabled = viewsEnabled
        }

        binding.emailOptInText.run {
            isEnabled = viewsEnabled
        }

        binding.signInButton.run {
            isEnabled = viewsEnabled
        }

        binding.haveAnAccountText.run {
            isEnabled = viewsEnabled
        }

        binding.createAccountTitle.run {
            // The title and the header are mutually exclusive: isHeader true shows the header and
            // hides the title, and false does the reverse.
            visibility = when (state.isHeader) {
                true -> View.GONE
                false -> View.VISIBLE
            }
        }

        binding.createAccountHeader.run {
            visibility = when (state.isHeader) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // The error shown comes from the state, so clearing an error is done by the state holding
        // no error for that field.
        binding.emailInput.run {
            error = state.emailError
            text = state.email
            isEnabled = viewsEnabled
        }

        binding.firstNameInput.run {
            error = state.firstNameError
            text = state.firstName
            isEnabled = viewsEnabled
        }

        binding.lastNameInput.run {
            error = state.lastNameError
            text = state.lastName
            isEnabled = viewsEnabled
        }

        binding.passwordInput.run {
            error = state.passwordError
            text = state.password
            isEnabled = viewsEnabled
        }

        binding.phoneNumberInput.run {
            error = state.phoneError
            text = state.phone
            isEnabled = viewsEnabled
        }

        binding.signUpAgreementText.run {
            isEnabled = viewsEnabled
        }

        binding.signUpButton.run {
            // Needs both conditions. For example, isLoading false with isValid false disables the
            // button, and isLoading true disables it even if the form is valid.
            isEnabled = viewsEnabled && state.isValid
            // While loading, the label is cleared so that only the progress bar shown below
            // signals the request.
            text = if (state.isLoading) {
                null
            } else {
                getString(R.string.create_account_sign_up_button)
            }
        }

        binding.signUpProgressBar.visibility = when (state.isLoading) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    // The spannable is set again on every resume, so the text view always shows the shared
    // instance carrying the spans.
    override fun onResume() {
        super.onResume()
        binding.signUpAgreementText.setText(signUpAgreementSpannable, TextView.BufferType.SPANNABLE)

        // Without LinkMovementMethod, the ClickableSpan links in the agreement text would not
        // react to touches.
        binding.signUpAgreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent before any input flows are collected, so the view model learns of the new view
        // first.
        CreateAccountAction.ViewCreated.sendAction()

        binding.root.hideKeyboard()

        binding.closeButton.setOnClickListener { CreateAccountAction.CloseClick.sendAction() }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. While it is active it takes over system back, and back is handled only
        // through the BackPressed action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            CreateAccountAction.BackPressed.sendAction()
        }

        // Merging gives one collected flow of actions. Each source keeps its own order, but items
        // from different sources interleave in the order they happen.
        merge(
            binding.emailInput.textFieldChanges.map { newEmail -> CreateAccountAction.EmailChanged(newEmail) },
            binding.emailInput.textFieldFocusLost.map { CreateAccountAction.EmailFocusLost },
            binding.emailOptInCheckbox.checkedChanges { newEmailOptIn -> CreateAccountAction.EmailOptInChanged(newEmailOptIn) },
            binding.firstNameInput.textFieldChanges.map { newFirstName -> CreateAccountAction.FirstNameChanged(newFirstName) },
            binding.firstNameInput.textFieldFocusLost.map { CreateAccountAction.FirstNameFocusLost },
            binding.lastNameInput.textFieldChanges.map { newLastName -> CreateAccountAction.LastNameChanged(newLastName) },
            binding.lastNameInput.textFieldFocusLost.map { CreateAccountAction.LastNameFocusLost },
            binding.passwordInput.textFieldChanges.map { newPassword -> CreateAccountAction.PasswordChanged(newPassword) },
            binding.passwordInput.textFieldFocusLost.map { CreateAccountAction.PasswordFocusLost },
            binding.phoneNumberInput.textFieldChanges.map { newPhoneNumber -> CreateAccountAction.PhoneChanged(newPhoneNumber) },
            binding.phoneNumberInput.textFieldFocusLost.map { CreateAccountAction.PhoneFocusLost },
            binding.signUpButton.clicks().map { CreateAccountAction.SignUpClick },
            binding.signInButton.clicks().map { CreateAccountAction.SignInClick },
            clickableSpanFlow(
                spannable = signUpAgreementSpannable,
                context = requireContext(),
                text = getString(R.string.create_account_privacy_policy),
                color = getColor(R.color.sign_in_body_clickable_text_color),
                font = com.obrolio.android.R.font.poppins_bold,
            ).map { CreateAccountAction.PrivacyPolicyClick },
            clickableSpanFlow(
                spannable = signUpAgreementSpannable,
                context = requireContext(),
                text = getString(R.string.create_account_terms_of_use),
                color = getColor(R.color.sign_in_body_clickable_text_color),
                font = com.obrolio.android.R.font.poppins_bold,
            ).map { CreateAccountAction.TermsOfUseClick },
        ).run {
            // The merged flow is wrapped by whileViewStarted, each item is sent with sendAction,
            // and launchInView starts the collection.
            launchInView(whileViewStarted(this).onEach(this@CreateAccountFragment::sendAction))
        }

        // The privacy settings link only exists in the flagged agreement text.
        if (featureFlags.flagValue(FeatureFlag.UpdatedSignUpAgreement)) {
            // Only added when the flag is on, because the privacy-settings text is looked for in
            // the flagged agreement string, the same flag that chose the text in
            // signUpAgreementSpannable.
            clickableSpanFlow(
                spannable = signUpAgreementSpannable,
                context = requireContext(),
                text = getString(R.string.create_account_privacy_settings),
                color = getColor(R.color.sign_in_body_clickable_text_color),
                font = com.obrolio.android.R.font.poppins_bold,
            )
                .map { CreateAccountAction.PrivacySettingsClick }
                .let { flow ->
                    launchInView(whileViewStarted(flow).onEach(this::sendAction))
                }
        }
    }

    // An exhaustive when used as an expression, so every branch must give Unit and a new event
    // type forces a new branch.
    override fun onEvent(event: CreateAccountEvent) = when (event) {
        CreateAccountEvent.NavigateHome -> {
            // Moves to the home tab through the bottom navigator instead of this fragment's own
            // nav controller.
            bottomNavigator.navigateToTab(HomeRootDirections())
        }
        // The dialog id is what onDialogDismissed matches to send AgeConfirmed back.
        CreateAccountEvent.AgeConfirmation -> {
            SimpleDialogFragment
                .newInstance(
                    title = getString(R.string.create_account_age_confirmation_title),
                    message = getString(R.string.create_account_age_confirmation_message),
                    positive = getString(R.string.create_account_age_confirmation_confirm),
                    negative = getString(R.string.create_account_age_confirmation_cancel),
                    dialogId = DIALOG_ID_AGE_CONFIRMATION,
                )
                .show(this, SIMPLE_DIALOG_TAG)
        }
        CreateAccountEvent.Todo -> {
            Toast
                .makeText(requireContext(), "TODO: GCIA-1254", Toast.LENGTH_LONG)
                .show()
        }
        // Closing is not handled here directly; it re-enters as a BackPressed action so the view
        // model handles close and back the same way.
        CreateAccountEvent.Close -> {
            CreateAccountAction.BackPressed.sendAction()
        }
        // navigateUp returns false when there is nothing to pop in this controller, for example at
        // its start destination, and then the bottom navigator's controller is asked to go up.
        CreateAccountEvent.Back -> {
            if (!findNavController().navigateUp()) {
                bottomNavigator.navController.navigateUp()
            }
            // Gives this branch a Unit value like the others, since the if by itself is not a
            // complete expression.
            Unit
        }
        CreateAccountEvent.SaveFavoriteFailure -> {
            MessageDialogFragment
                .newInstance(
                    title = getString(R.string.create_account_save_favorite_failure_title),
                    message = getString(R.string.create_account_save_favorite_failure_message),
                )
                .show(this, MESSAGE_DIALOG_TAG)
        }
        // The string passed as title is the privacy notice URL resource, opened in a custom tab
        // with the shared header color.
        CreateAccountEvent.PrivacyNotice -> {
            openCustomTab(
                title = getString(com.obrolio.android.R.string.privacy_notice_url),
                headerBackgroundColorId = com.obrolio.android.R.color.custom_tab_header,
            )
        }
        CreateAccountEvent.TermsOfUse -> {
            openCustomTab(
                title = getString(com.obrolio.android.R.string.terms_of_use_url),
                headerBackgroundColorId = com.obrolio.android.R.color.custom_tab_header,
            )
        }
        CreateAccountEvent.Error -> {
            MessageDialogFragment.newInstance(
                title = getString(R.string.create_account_error_title),
                message = getString(R.string.create_account_error_message),
            ).show(this, MESSAGE_DIALOG_TAG)
        }
        // Uses the same title as the generic error and differs only in the invalid-email message.
        CreateAccountEvent.InvalidEmail -> {
            MessageDialogFragment.newInstance(
                title = getString(R.string.create_account_error_title),
                message = getString(R.string.create_account_invalid_email_error_message),
            ).show(this, MESSAGE_DIALOG_TAG)
        }
        // The graph's start destination is changed to legacy sign-in before navigating, and the
        // sign-up feature from the arguments is passed on.
        CreateAccountEvent.LegacySignIn -> {
            findNavController()
                .run {
                    graph.setStartDestination(com.obrolio.android.R.id.nav_graph_legacy_sign_in)
                    navigate(
                        LegacySignInDirections.ToLegacySignIn(viewModel.signUpFeature),
                    )
                }
        }
    }

    // Positive and negative buttons do nothing here; the response is handled only on dismissal.
    override fun onDialogPositive(dialogId: String) = Unit
    override fun onDialogNegative(dialogId: String) = Unit
    // Only the age-confirmation id triggers an action; dismissals of other dialogs are ignored.
    override fun onDialogDismissed(dialogId: String, parcelable: Parcelable?) {
        when (dialogId) {
            DIALOG_ID_AGE_CONFIRMATION -> CreateAccountAction.AgeConfirmed.sendAction()
        }
    }

    // The tags are passed to show for the dialogs, and DIALOG_ID_AGE_CONFIRMATION is both sent
    // with the dialog and matched in onDialogDismissed.
    companion object {
        const val SIMPLE_DIALOG_TAG = "SimpleDialogFragment"
        const val MESSAGE_DIALOG_TAG = "MessageDialogFragment"
        const val DIALOG_ID_AGE_CONFIRMATION = "DIALOG_ID_AGE_CONFIRMATION"
    }
}
