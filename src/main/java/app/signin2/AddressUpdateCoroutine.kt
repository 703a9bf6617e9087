/*
 * Builds one Address from the address form's current texts, sends it through the address service's
 * suspending update, and passes the outcome, wrapped as AddressUpdateResultReceived, to the view
 * model's actionChannel.
 */
package app.signin2

import userprofile.Address

class AddressUpdateCoroutine(private val addressViewModel: AddressViewModel) {

    suspend operator fun invoke() {
        // Every field is read from mutableInternalState.value before update suspends, so edits
        // made while the call runs are not part of this request.
        val result = addressViewModel.addressRepository.addressService.update(
            Address(
                addressLineOne = addressViewModel.mutableInternalState.value.currentAddressLineOneText,
                addressLineTwo = addressViewModel.mutableInternalState.value.currentAddressLineTwoText,
                city = addressViewModel.mutableInternalState.value.currentCityText,
                state = addressViewModel.mutableInternalState.value.currentStateText,
                postalCode = addressViewModel.mutableInternalState.value.currentPostalCodeText
            )
        )

        addressViewModel.actionChannel.t(AddressUpdateResultReceived(result))
    }
}
