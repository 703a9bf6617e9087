/*
 * Parcelable snapshot of the address form: the five field texts, an optional Text error for the
 * first address line, inline errors for state and postal code, and a flag for an update in
 * progress.
 */
package app.signin2

import android.os.Parcelable
import app.core2.InlineError
import com.obrolio.android.core.ui.util.Text
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so each property type has
 * to be one it can write.
 */
@Parcelize
data class AddressInternalState(
    val addressLineOneError: Text?,
    val currentAddressLineOneText: String,
    val currentAddressLineTwoText: String,
    val currentCityText: String,
    val currentStateText: String,
    val currentPostalCodeText: String,
    val stateInlineError: InlineError?,
    val postalCodeInlineError: InlineError?,
    val updateInProgress: Boolean,
) : Parcelable {
    /**
     * Replaces the generated toString with the label "InternalState(" instead of the class name,
     * listing the fields in declaration order.
     */
    override fun toString(): String =
        "InternalState(addressLineOneError=$addressLineOneError" +
            ", currentAddressLineOneText=$currentAddressLineOneText" +
            ", currentAddressLineTwoText=$currentAddressLineTwoText" +
            ", currentCityText=$currentCityText" +
            ", currentStateText=$currentStateText" +
            ", currentPostalCodeText=$currentPostalCodeText" +
            ", stateInlineError=$stateInlineError" +
            ", postalCodeInlineError=$postalCodeInlineError" +
            ", updateInProgress=$updateInProgress)"
}
