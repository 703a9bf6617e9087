package app.signin2

import app.core2.LocaleRegion
import app.core2.Region
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText
import userprofile.Address

/**
 * What the address editor shows for this state. The update button needs every required field,
 * a complete postal code for the region, and no field that failed its check.
 */
fun AddressInternalState.toAddressState(localeRegion: LocaleRegion): PersonalInfoEditAddressState {
    val postalCodeLength = when (localeRegion.region) {
        Region.CANADA -> 7
        else -> 5
    }
    val requiredFilled = currentAddressLineOneText.isNotBlank() &&
        currentCityText.isNotBlank() &&
        currentStateText.isNotBlank() &&
        currentPostalCodeText.length == postalCodeLength
    val noFailedCheck = postalCodeInlineError?.passesValidation != false &&
        stateInlineError?.passesValidation != false &&
        addressLineOneError == null
    return PersonalInfoEditAddressState(
        addressEditingEnabled = !updateInProgress,
        addressLineOneError = addressLineOneError,
        postalCodeError = postalCodeInlineError?.errorTextToDisplay,
        showProgress = updateInProgress,
        stateError = stateInlineError?.errorTextToDisplay,
        updateButtonEnabled = !updateInProgress && requiredFilled && noFailedCheck,
        updateButtonText = if (updateInProgress) null else ResText(R.string.address_update_button),
    )
}

/**
 * The address as a profile update; an empty second line is sent as none.
 */
fun AddressInternalState.toProfileAddress(): Address = Address(
    addressLineOne = currentAddressLineOneText.trim(),
    addressLineTwo = currentAddressLineTwoText.trim().ifEmpty { null },
    city = currentCityText.trim(),
    stateOrProvince = currentStateText.trim(),
    postalCode = currentPostalCodeText.trim(),
)
