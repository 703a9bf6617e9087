/*
 * Checks raw phone, name and email input and packs each into field data holding the input, an
 * optional error text and a validity flag. Validity is worked out on every call, but most error
 * texts appear only when showError is true; invalid name characters and a bad first phone digit
 * are reported straight away.
 */
package app.core2

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.util.validation.PhoneNumberError as FieldError
import com.obrolio.android.core.util.validation.EmailInputFieldData
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData

class InputValidator {

    /**
     * Validates the phone number: blank, first digit 0 or 1, containing letters,
     * or not exactly 10 digits
     */
    fun validatePhone(phone: String) = when {
        phone.isBlank() -> FieldError.BLANK
        // The checks run in order and only digits count here, so "(123) 456" gives
        // INVALID_FIRST_DIGIT though it is also too short; input with no digits yields null and
        // falls through to the next check.
        phone.filter(Char::isDigit).firstOrNull() in listOf('0', '1') -> FieldError.INVALID_FIRST_DIGIT
        // With exactly 10 digits and no letters, "555-123-4567" yields NONE.
        phone.any(Char::isLetter) || phone.filter(Char::isDigit).length != 10 -> FieldError.INVALID_PHONE_NUMBER
        else -> FieldError.NONE
    }

    /**
     * Empty input matches the pattern, so it is never flagged as having invalid characters.
     */
    fun hasInvalidNameChars(name: String): Boolean =
        !Regex("^[a-zA-Z1-9'.\u2014\u2013`\u2018\u2019 -]*$").matches(name)

    fun buildEmailField(email: String, showError: Boolean): EmailInputFieldData {

        val doesMatchJavaFormatSpec = Regex(".*@.*\\..+").matches(email)

        return EmailInputFieldData(
            email,
            if (showError && !doesMatchJavaFormatSpec) {
                ResText(2131952004)
            } else {
                null
            },
            doesMatchJavaFormatSpec
        )
    }

    fun buildNameField(name: String, showError: Boolean): NameInputFieldData {

        // A whitespace-only name passes this check and, not being empty, gets no error text, yet
        // it is still marked invalid.
        val textWatcherErrorVisibility = hasInvalidNameChars(name)

        return NameInputFieldData(
            textWatcherErrorVisibility,
            when {
                textWatcherErrorVisibility -> ResText(2131952006)
                showError && name.isEmpty() -> ResText(2131952007)
                else -> null
            },
            !textWatcherErrorVisibility && name.isNotBlank(),
            name
        )
    }

    fun buildPhoneField(phoneNumber: String, showError: Boolean): PhoneNumberInputFieldData {
        val fieldError = validatePhone(phoneNumber)
        return PhoneNumberInputFieldData(
            fieldError,
            // an invalid first digit is reported even when other errors are hidden
            if (fieldError == FieldError.INVALID_FIRST_DIGIT) {
                ResText(2131952011)
            } else if (showError && fieldError == FieldError.INVALID_PHONE_NUMBER ||
                showError && fieldError == FieldError.BLANK) {
                ResText(2131952010)
            } else {
                null
            },
            fieldError == FieldError.NONE,
            phoneNumber
        )
    }

    companion object

}
