/*
 * Restores saved fields that are still valid, keeps the form in a private state flow and publishes
 * each state to uiState through the email transformer. Edits re-validate a field with the
 * validator flag false; losing focus re-validates it with true and then persists. Submit persists,
 * sets isSubmitting, calls repository.submitEntry and feeds the result back into handleAction,
 * which clears the flag and requests exit only on OptInSuccess. Preferences always receive a
 * snapshot of the whole state.
 */
package app.checkin8

import app.store.ActionChannel
import app.store.EventChannel
import app.core2.InputValidator
import app.result2.OptInSuccess
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.solvalin.EntryFormData
import app.transformer.EmailTransformerHolder
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.core.util.validation.EmailInputFieldData
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import preferences.AppPreferences
import taldavia.TaldaviaRepository
import app.solvalin.EntryFormData as DefaultTaldaviaType

/**
 * Holds taldavia form state, validates fields and writes user data to preferences after
 * committed changes.
 */
internal class TaldaviaViewModel(
  scope: CoroutineScope,
  actionChannel: ActionChannel,
  uiState: MutableStateFlow<Any?>,
  eventChannel: EventChannel,
  taggedHolder: TaggedHolder,
  featureFlagManager: FeatureFlagManager,
  private val preferences: AppPreferences,
  private val validator: InputValidator,
  private val repository: TaldaviaRepository,
  emailTransformer: EmailTransformerHolder,
) : StateHolderBase(
  scope,
  actionChannel,
  uiState,
  eventChannel,
  taggedHolder,
  featureFlagManager,
) {

  /**
   * Single source for uiState: every change is a copy followed by reassignment, and assigning a
   * value equal to the current one emits nothing.
   */
  private val internalState: MutableStateFlow<InternalState4>

  /**
   * Order matters here: internalState must be assigned before the map pipeline below reads it.
   */
  init {
    // Saved entries are restored only when valid; otherwise the field starts empty.
    val emailData = preferences.taldaviaUserData?.email?.takeIf { it.isValid } ?: EmailInputFieldData.EMPTY
    val firstNameData = preferences.taldaviaUserData?.firstName?.takeIf { it.isValid } ?: NameInputFieldData.DEFAULT
    // Opt-in has no validity check and defaults to false when no data was saved.
    val hasOptedInToEmails = preferences.taldaviaUserData?.hasOptedInToEmails ?: false
    val lastNameData = preferences.taldaviaUserData?.lastName?.takeIf { it.isValid } ?: NameInputFieldData.DEFAULT
    val phoneNumberData =
      preferences.taldaviaUserData?.phoneNumber?.takeIf { it.isValid } ?: PhoneNumberInputFieldData.DEFAULT
    // When no taldavia exists, TaldaviaUnavailable is emitted but the state below is still
    // built.
    val taldavia = repository.currentTaldavia.value
    if (taldavia != null) {
      taldavia.type
    } else {
      emitEvent(TaldaviaUnavailable)
    }
    // Both boolean flags start false, so rules agreement and submitting begin cleared; the last
    // argument is DefaultTaldaviaType whatever the repository held.
    internalState = MutableStateFlow(
      InternalState4(
        emailData,
        firstNameData,
        false,
        hasOptedInToEmails,
        false,
        lastNameData,
        phoneNumberData,
        DefaultTaldaviaType,
      ),
    )
    // StateFlow replays its current value, so the initial state reaches uiState at once; the
    // collection lasts as long as scope.
    internalState.map(emailTransformer::getEmailData)
      .onEach(uiState::emit)
      .launchIn(scope)
  }

  /**
   * Actions not matched below are ignored; text changes only update state, while commit points
   * also persist.
   */
  override fun handleAction(action: Any) {
    when (action) {
      BackClick -> emitEvent(BackRequested)
      // Requests exit directly, without submitting or saving.
      SubmitClick -> emitEvent(ExitRequested)
      is EmailChanged -> internalState.value =
        internalState.value.copy(emailData = validator.buildEmailField(action.email, false))

      is FirstNameChanged -> internalState.value =
        internalState.value.copy(firstNameData = validator.buildNameField(action.firstName, false))

      is LastNameChanged2 -> internalState.value =
        internalState.value.copy(lastNameData = validator.buildNameField(action.lastName, false))

      is PhoneNumberChanged2 -> internalState.value =
        internalState.value.copy(phoneNumberData = validator.buildPhoneField(action.phoneNumber, false))

      // Re-validates the stored name with the flag set to true, then saves; saving reads
      // internalState, so it must come after the update to persist the re-validated field.
      FirstNameFocusLost -> {
        internalState.value = internalState.value.copy(
          firstNameData = validator.buildNameField(internalState.value.firstNameData.name, true),
        )
        saveTaldaviaUserData()
      }

      LastNameFocusLost -> {
        internalState.value = internalState.value.copy(
          lastNameData = validator.buildNameField(internalState.value.lastNameData.name, true),
        )
        saveTaldaviaUserData()
      }

      EmailFocusLost -> {
        internalState.value = internalState.value.copy(
          emailData = validator.buildEmailField(internalState.value.emailData.email, true),
        )
        saveTaldaviaUserData()
      }

      PhoneNumberFocusLost -> {
        internalState.value = internalState.value.copy(
          phoneNumberData = validator.buildPhoneField(internalState.value.phoneNumberData.phoneNumber, true),
        )
        saveTaldaviaUserData()
      }

      TermsClick -> emitEvent(ShowLink(2131952328))
      PrivacyClick -> emitEvent(ShowLink(2131952110))
      is ToggleEmailOptIn -> {
        // Opt-in is saved at once, unlike rules agreement, which TaldaviaUserData does not hold
        // and so is never persisted.
        internalState.value = internalState.value.copy(hasOptedInToEmails = action.hasOptedIn)
        saveTaldaviaUserData()
      }

      is ToggleRulesAgreement -> internalState.value =
        internalState.value.copy(hasAgreedToRules = action.hasAgreed)

      SubmitTaldaviaEntry -> {
        // Saving first keeps the entered data in preferences even if the submission fails.
        saveTaldaviaUserData()
        // Stays true until SubmitTaldaviaEntryResultReceived clears it, for any result.
        internalState.value = internalState.value.copy(isSubmitting = true)
        // The block reads internalState when it runs, so it submits the field values current at
        // that moment.
        runAction(this) {
          val userData = TaldaviaUserData(
            email = internalState.value.emailData,
            firstName = internalState.value.firstNameData,
            lastName = internalState.value.lastNameData,
            phoneNumber = internalState.value.phoneNumberData,
            hasOptedInToEmails = internalState.value.hasOptedInToEmails,
          )
          // Routing the result back through handleAction keeps flag clearing and exit handling in
          // one branch.
          handleAction(SubmitTaldaviaEntryResultReceived(repository.submitEntry(userData)))
        }
      }

      SaveTaldaviaUserDataClick -> saveTaldaviaUserData()
      is SubmitTaldaviaEntryResultReceived -> {
        internalState.value = internalState.value.copy(isSubmitting = false)
        // Any other result leaves the user on the form with their data kept.
        if (action.result is OptInSuccess) {
          emitEvent(ExitRequested)
        }
      }
    }
  }

  /**
   * Writes every field, valid or not; init restores only valid fields, so an invalid email saved
   * here comes back as EmailInputFieldData.EMPTY.
   */
  private fun saveTaldaviaUserData() {
    preferences.taldaviaUserData = TaldaviaUserData(
      email = internalState.value.emailData,
      firstName = internalState.value.firstNameData,
      lastName = internalState.value.lastNameData,
      phoneNumber = internalState.value.phoneNumberData,
      hasOptedInToEmails = internalState.value.hasOptedInToEmails,
    )
  }

}
