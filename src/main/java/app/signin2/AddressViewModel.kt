/*
 * Backs an address edit form. An internal state, seeded from a saved address, holds each field's
 * text, the inline errors and a save-in-progress flag, and every change to it is mapped to a view
 * state and pushed to the shared state flow. handleAction applies view events: it updates the text
 * fields and validates postal and state codes as the user types or leaves a field. It also runs
 * the save through the repository, whose result comes back as another action that clears the flag
 * and emits success or failure events.
 */
package app.signin2

import app.address.AddressFormatter
import app.core.resources.R
import app.core2.InlineError
import app.core2.LocaleRegion
import app.core2.Region
import app.data.DataLayer
import featureflags.FeatureFlagManager
import app.home.model.ProfileAddress
import kotlinx.coroutines.flow.MutableStateFlow
import app.result.FailureResult
import app.result.Success
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.store.ActionChannel
import app.store.EventChannel
import com.obrolio.android.core.ui.util.ResText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

public class AddressViewModel(
    scope: CoroutineScope,
    actionChannel: ActionChannel,
    sharedStateFlows: MutableStateFlow<Any?>,
    eventChannel: EventChannel,
    savedStateHandle: TaggedHolder,
    featureFlags: FeatureFlagManager,
    private val addressRepository: DataLayer,
    private val countryValidatorFactory: LocaleRegion,
) : StateHolderBase(
    scope,
    actionChannel,
    sharedStateFlows,
    eventChannel,
    savedStateHandle,
    featureFlags,
) {
    /**
     * When no address is saved under this key, every field below starts as an empty string; a
     * stored value of another type makes the cast throw.
     */
    private val initialAddress: ProfileAddress? =
        savedStateHandle.getSavedValue("arg_key_address") as ProfileAddress?

    private val mutableInternalState by stateIn<_, AddressInternalState>(
        savedStateHandle,
        AddressInternalState(
            addressLineOneError = null,
            currentAddressLineOneText = initialAddress?.lineOne.orEmpty(),
            currentAddressLineTwoText = initialAddress?.lineTwo.orEmpty(),
            currentCityText = initialAddress?.city.orEmpty(),
            currentStateText = initialAddress?.stateOrProvince.orEmpty(),
            currentPostalCodeText = initialAddress?.postalCode.orEmpty(),
            stateInlineError = null,
            postalCodeInlineError = null,
            updateInProgress = false,
        )
    )

    init {
        // Collected for the scope's lifetime, so each state change reaches the shared flow as a
        // view state built with the current region.
        mutableInternalState
            .map { it.toAddressState(countryValidatorFactory) }
            .onEach { sharedStateFlows.emit(it) }
            .launchIn(scope)
    }

    /**
     * Decides both whether the code is valid and whether to show an error yet. An error appears
     * only for a non-empty, invalid code once the field was already flagged, has reached the
     * expected length, or lost focus. Under the five-character rule, typing "1234" shows nothing,
     * while "1234a" reaches five characters without five digits and shows the error.
     */
    private fun validatePostalCode(
        postalCode: String?,
        touchedField: Boolean,
    ): InlineError {
        // Reads the state before the caller replaces it, so once an error is shown every later
        // keystroke is checked again.
        val fieldHasBeenValidated = mutableInternalState.value.postalCodeInlineError?.errorTextToDisplay != null
        val validPostalCodeLength =
            countryValidatorFactory.region.let {
                when (it) {
                    // Seven counts the separator, as in "K1A 0B1".
                    Region.CANADA -> 7
                    else -> 5
                }
            }

        val shouldValidateField = fieldHasBeenValidated ||
            (!postalCode.isNullOrBlank() && postalCode.length == validPostalCodeLength) ||
            touchedField

        val validPostalCode = when (countryValidatorFactory.region) {
            // Canadian codes are uppercased first, so "k1a 0b1" matches; other regions pass when
            // the text contains five consecutive digits anywhere.
            Region.CANADA -> postalCode?.uppercase()?.contains(CA_POSTAL_CODE_REGEX) ?: false
            else -> postalCode?.contains(US_POSTAL_CODE_REGEX) ?: false
        }

        val error = R.string.invalid_postal_code
            .takeUnless { postalCode.isNullOrEmpty() || !shouldValidateField || validPostalCode }
            ?.let { ResText(it) }
        // The error text is null when hidden, so a code can be invalid without an error being
        // displayed yet.
        return InlineError(error, validPostalCode)
    }

    /**
     * Follows the same show-or-hide rule as the postal code with a fixed length of two; a code is
     * valid only when it equals a value in the abbreviation map exactly, so "ca" and "CA" are not
     * treated alike.
     */
    private fun validateStateCode(stateCode: String?, touchedField: Boolean): InlineError {
        val fieldHasBeenValidated = mutableInternalState.value.stateInlineError?.errorTextToDisplay != null
        val validStateLength = 2
        val shouldValidateField = fieldHasBeenValidated ||
            (!stateCode.isNullOrBlank() && stateCode.length == validStateLength) ||
            touchedField

        val stateCodeIsValid =
            stateCode != null && AddressFormatter.stateAbbreviations.containsValue(stateCode)
        val error = R.string.invalid_state.takeUnless {
            stateCode.isNullOrEmpty() || !shouldValidateField || stateCodeIsValid
        }?.let { ResText(it) }
        return InlineError(error, stateCodeIsValid)
    }

    override fun handleAction(action: Any) {

        // Any action that is not a ViewEvent makes this cast throw.
        action as ViewEvent
        when (action) {
            is AddressLineOneChanged -> mutableInternalState.value = mutableInternalState.value.copy(
                currentAddressLineOneText = action.text,
                addressLineOneError = null,
            )
            is AddressLineTwoChanged -> mutableInternalState.value =
                mutableInternalState.value.copy(currentAddressLineTwoText = action.text)
            SaveRequested -> action.apply {
                // The flag is set before the coroutine starts, so SubmitClicked ignores repeat
                // taps until the result arrives.
                mutableInternalState.value = mutableInternalState.value.copy(updateInProgress = true)
                // Saves the address and reports the result back as an action.
                launchInScope {
                    // Builds the address from the state as it is when the coroutine runs.
                    val updateResult =
                        addressRepository.saveProfile(mutableInternalState.value.toProfileAddress())
                    runAction(AddressUpdateResult(updateResult))
                }
            }
            is AddressUpdateResult -> action.apply {
                // Cleared for both outcomes so the form can be submitted again.
                mutableInternalState.value = mutableInternalState.value.copy(updateInProgress = false)
                when (result) {
                    is FailureResult -> emitEvent(AddressUpdateFailed)
                    is Success -> {
                        emitEvent(AddressUpdateSucceeded)
                        emitEvent(AddressUpdateRequest)
                    }
                }
            }
            SubmitClicked -> {
                // SaveRequested does not check the flag itself, so this check is what stops a
                // second save from starting.
                if (!mutableInternalState.value.updateInProgress) {
                    handleAction(SaveRequested)
                }
            }
            is CityChanged -> mutableInternalState.value =
                mutableInternalState.value.copy(currentCityText = action.text)
            is PostalCodeChanged -> action.apply {
                // Validated before the copy, since the check reads the previous error from the
                // current state.
                val postalCodeError =
                    validatePostalCode(text, false)

                mutableInternalState.value =
                    mutableInternalState.value.copy(currentPostalCodeText = text, postalCodeInlineError = postalCodeError)
            }
            PostalCodeFocusLost -> {
                val currentState = mutableInternalState.value
                val postalCodeError =
                    validatePostalCode(currentState.currentPostalCodeText, true)
                mutableInternalState.value = currentState.copy(postalCodeInlineError = postalCodeError)
            }
            is StateChanged -> action.apply {
                val stateError =
                    validateStateCode(text, false)
                mutableInternalState.value = mutableInternalState.value.copy(currentStateText = text, stateInlineError = stateError)
            }
            StateFocusLost -> {
                val currentState = mutableInternalState.value
                val stateError =
                    validateStateCode(currentState.currentStateText, true)

                mutableInternalState.value = currentState.copy(stateInlineError = stateError)
            }
            BackClicked -> emitEvent(NavigateBack)
        }
    }

    private companion object {
        /**
         * Both patterns are compiled once and shared by all instances.
         */
        private val US_POSTAL_CODE_REGEX = "\\d{5}".toRegex()
        private val CA_POSTAL_CODE_REGEX =
            "^[ABCEGHJ-NPRSTVXY]\\d[ABCEGHJ-NPRSTV-Z][ -]?\\d[ABCEGHJ-NPRSTV-Z]\\d$".toRegex()
    }
}
