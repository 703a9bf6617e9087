/*
 * Drives the complete-profile form, keeping its state in saved state and republishing each change
 * as view state. Typing rebuilds a field with showError false, and the *Invalid actions rebuild it
 * from the stored text with showError true. Submitting sets isSubmitting, then sends the current
 * email, opt-in, names and phone through sendPasswordlessEmail. The outcome comes back as
 * CompleteProfileResultReceived, which clears isSubmitting and either sets the Success alert and
 * goes home, or emits CompleteProfileError. The account source is stored in preferences at start
 * and reset to NONE when the flow finishes.
 */
package app.signin2

import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.analytics.source.FragmentScreen
import app.messagebanner.ClickableAnnotation
import app.auth.service.SignInRepository
import app.core2.InputValidator
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.result.doOnFailure as onFailure
import app.result.doOnSuccess as onSuccess
import app.signin2.toAnalyticsValue
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import preferences.AppPreferences
import preferences.ObroLioPreferences
import app.util4.SalonRepository
import app.auth.service.AuthenticationService
import account.profile.FirstName
import account.profile.LastName
import account.profile.PhoneNumber
import account.CompleteProfileError
import account.CompleteProfileHome
import account.OpenPrivacyNotice

class SignUpViewModel(
  scope: CoroutineScope,
  actionChannel: Yc.y_2<CompleteProfileEvent>,
  stateFlow: Zc.j0_2<CompleteProfileState>,
  eventChannel: Yc.k<SalonBaseState>,
  stateHolder: TaggedHolder,
  featureFlags: FeatureFlagManager,
  private val accountSource: AccountSource,
  private val analytics: AnalyticsService,
  private val authRepository: AuthenticationService,
  private val sessionStore: SalonRepository,
  private val userPreferences: ObroLioPreferences,
  private val signUpFeature: SignUpFeature,
  private val validator: InputValidator,
  incomplete: SignInStatus.ProfileIncomplete,
) : StateHolderBase(
  scope,
  actionChannel,
  stateFlow,
  eventChannel,
  stateHolder,
  featureFlags
) {
  /**
   * initialState runs during construction and reads userPreferences and validator, which as
   * constructor properties are already set by then.
   */
  private val mutableInternalState by savedState(stateHolder, initialState(incomplete))

  private var isSubmitting: Boolean = false

  /**
   * Besides the view-state pipeline, init stores accountSource as completeProfileSource, and
   * FinishCompleteProfile later resets it to NONE.
   */
  init {
    // Publishes every internal state change as view state
    mutableInternalState
      .map { it.toViewState(signUpFeature) }
      .onEach { stateFlow.emit(it) }
      .launchIn(scope)
    (userPreferences as AppPreferences).completeProfileSource = accountSource
  }

  private fun initialState(incomplete: SignInStatus.ProfileIncomplete): CompleteProfileState2 {

    val email = incomplete.email

    // Missing names become empty strings, so the fields always start with text, possibly empty.
    val firstName = incomplete.firstName.orEmpty()
    val lastName = incomplete.lastName.orEmpty()
    // Phone falls back in order: the incomplete profile's number, then the recent check-in's
    // number, then "".
    val phoneNumber = incomplete.phoneNumber
      ?: userPreferences.recentCheckIn?.phoneNumber
      ?: ""

    // Prefilled fields are built without showError, the same as ordinary typing. Only the
    // *Invalid actions force it.
    val firstNameInputFieldData = validator.buildNameField(firstName, showError = false)
    val lastNameInputFieldData = validator.buildNameField(lastName, showError = false)
    val phoneNumberInputFieldData = validator.buildPhoneField(phoneNumber, showError = false)

    return CompleteProfileState2(
      alert = null,
      email = email,
      emailOptInChecked = false,
      firstNameInputFieldData = firstNameInputFieldData,
      isSubmitting = false,
      lastNameInputFieldData = lastNameInputFieldData,
      phoneNumberInputFieldData = phoneNumberInputFieldData
    )
  }

  override fun handleAction(action: Any) {

      // Each action must be a CompleteProfileEvent; the cast also smart-casts action for the when
      // below.
      action as CompleteProfileEvent
    when (action) {
      AccountChanged -> {
        // A changed account ends the flow through the Exit alert rather than an event.
        mutableInternalState.value = mutableInternalState.value.copy(alert = CompleteProfileResult.Exit)
      }

      is EmailOptInToggled -> {
        mutableInternalState.value = mutableInternalState.value.copy(emailOptInChecked = action.optInValue)
      }
      // The session is reset and the stored source cleared before navigating home, so both are
      // done by the time CompleteProfileHome is emitted.
      FinishCompleteProfile -> {
        (authRepository as SignInRepository).resetSession()
        (userPreferences as AppPreferences).completeProfileSource = AccountSource.NONE
        emitEvent(CompleteProfileHome)
      }

      ResetAlert -> {
        mutableInternalState.value = mutableInternalState.value.copy(alert = null)
      }
      // The stored text is kept; only the field is rebuilt with showError set to true.
      FirstNameInvalid -> {
        mutableInternalState.value = mutableInternalState.value.copy(
          firstNameInputFieldData = validator.buildNameField(
            name = mutableInternalState.value.firstNameInputFieldData.name,
            showError = true
          )
        )
      }

      LastNameInvalid -> {
        mutableInternalState.value = mutableInternalState.value.copy(
          lastNameInputFieldData = validator.buildNameField(
            name = mutableInternalState.value.lastNameInputFieldData.name,
            showError = true
          )
        )
      }

      PhoneNumberInvalid -> {
        mutableInternalState.value = mutableInternalState.value.copy(
          phoneNumberInputFieldData = validator.buildPhoneField(
            phoneNumber = mutableInternalState.value.phoneNumberInputFieldData.phoneNumber,
            showError = true
          )
        )
      }

      CompleteProfileScreenViewed -> {
        // Origin and source are logged with the same account-source value, followed by a
        // screen-view event.
        val tracker = analytics as FirebaseAnalyticsTracker
        tracker.logEvent(
          "viewed_complete_profile",
          mapOf(
            "origin" to accountSource.value.toAnalyticsValue(),
            "source" to accountSource.value.toAnalyticsValue()
          )
        )
        tracker.logScreenView(FragmentScreen.COMPLETE_PROFILE)
      }

      SubmitCompleteProfile -> {
        // isSubmitting is set at once, before the request starts, and stays true until
        // CompleteProfileResultReceived clears it.
        mutableInternalState.value = mutableInternalState.value.copy(isSubmitting = true)

        runAction {
          // The form values are read from the state current when the block runs, not when the
          // action arrived.
          val email = mutableInternalState.value.email
          val isEmailOptedIn = mutableInternalState.value.emailOptInChecked
          val firstName = mutableInternalState.value.firstNameInputFieldData.name
          val lastName = mutableInternalState.value.lastNameInputFieldData.name
          val phoneNumber = mutableInternalState.value.phoneNumberInputFieldData.phoneNumber

          // The block wraps the repository result in CompleteProfileResultReceived, the case
          // further down that ends submitting.
          CompleteProfileResultReceived(
            authRepository.sendPasswordlessEmail(
              email = email,
              emailMessages = isEmailOptedIn,
              firstName = firstName,
              lastName = lastName,
              phoneNumber = phoneNumber
            )
          )
        }
      }

      is TextFieldUpdated -> {
        // Each edit passes showError false, so typing after an *Invalid action builds the field
        // without the forced error.
        when (val textFieldData = action.completeProfileTextFieldData) {
          is FirstName -> {
            mutableInternalState.value = mutableInternalState.value.copy(
              firstNameInputFieldData = validator.buildNameField(
                name = textFieldData.text,
                showError = false
              )
            )
          }

          is LastName -> {
            mutableInternalState.value = mutableInternalState.value.copy(
              lastNameInputFieldData = validator.buildNameField(
                name = textFieldData.text,
                showError = false
              )
            )
          }

          is PhoneNumber -> {
            mutableInternalState.value = mutableInternalState.value.copy(
              phoneNumberInputFieldData = validator.buildPhoneField(
                phoneNumber = textFieldData.text,
                showError = false
              )
            )
          }
        }
      }

      is AnnotatedClickableTextClicked2 -> {
        // Only an annotation equal to this exact tag and label opens the privacy notice; any other
        // click is ignored.
        if (action.clickableAnnotatedString == ClickableAnnotation("feature", "Privacy Notice")) {
          emitEvent(OpenPrivacyNotice)
        }
      }

      is CompleteProfileResultReceived -> {
        // Success sets the Success alert and leaves the form. Failure leaves the alert null and emits
        // CompleteProfileFailed instead. Either way, submitting ends.
        var alert: CompleteProfileResult? = null
        // The success callback sets the Success alert and emits CompleteProfileHome.
        action.result.onSuccess { alert = CompleteProfileResult.Success; emitEvent(CompleteProfileHome) }
        action.result.onFailure { emitEvent(CompleteProfileError) }

        // One copy after both callbacks writes the alert and clears isSubmitting together,
        // whatever the outcome.
        mutableInternalState.value = mutableInternalState.value.copy(alert = alert, isSubmitting = false)
      }
    }
  }
}
