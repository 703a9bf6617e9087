/*
 * Checks InputValidator's phone, email and name rules. validatePhone maps a raw string to a
 * PhoneNumberError, and each build*Field call turns a value and a showError flag into a field
 * state whose isValid, errorText and, for names, containsInvalidCharacters are read. Where the
 * flag matters, the same kind of input is tried with it on and off.
 */
package app.core2

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.util.validation.PhoneNumberError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The field rules the check-in, sign-up and profile forms rest on (J16, J22, J27). */
class InputValidatorTest {
    /**
     * Each assertion makes a fresh call on this shared instance and reads only that call's result.
     */
    private val validator = InputValidator()

    @Test
    fun phoneNumbers() {
        assertEquals(PhoneNumberError.BLANK, validator.validatePhone(" "))
        // Punctuation is accepted (the last case passes with it), so this is ten digits that fail
        // on the leading 1 alone.
        assertEquals(PhoneNumberError.INVALID_FIRST_DIGIT, validator.validatePhone("(123) 456-7890"))
        // Seven digits give the general error, not the first-digit one.
        assertEquals(PhoneNumberError.INVALID_PHONE_NUMBER, validator.validatePhone("555-1234"))
        // A letter after a full ten digits still makes the whole number invalid.
        assertEquals(PhoneNumberError.INVALID_PHONE_NUMBER, validator.validatePhone("555-123-4567x"))
        assertEquals(PhoneNumberError.NONE, validator.validatePhone("(555) 123-4567"))

        // With showError off, an empty phone is invalid yet has no text; the next check shows the
        // text appears once the flag is on.
        val blank = validator.buildPhoneField("", showError = false)
        assertFalse(blank.isValid)
        assertNull(blank.errorText)
        assertEquals(ResText(2131952010), validator.buildPhoneField("", showError = true).errorText)
        // A bad first digit is shown even before the form asks for errors.
        assertEquals(ResText(2131952011), validator.buildPhoneField("1555123456", showError = false).errorText)
        // Bare digits with no punctuation pass as well.
        assertTrue(validator.buildPhoneField("5551234567", showError = true).isValid)
    }

    @Test
    fun emails() {
        val good = validator.buildEmailField("ana@example.com", showError = true)
        assertTrue(good.isValid)
        assertNull(good.errorText)
        val bad = validator.buildEmailField("ana.example.com", showError = true)
        assertFalse(bad.isValid)
        assertEquals(ResText(2131952004), bad.errorText)
        // An address without @ stays silent while showError is off, unlike a bad first digit in a
        // phone.
        assertNull(validator.buildEmailField("ana", showError = false).errorText)
    }

    @Test
    fun names() {
        // Hyphens, apostrophes and spaces count as allowed name characters.
        val good = validator.buildNameField("Mary-Jane O'Neil", showError = true)
        assertTrue(good.isValid)
        assertFalse(good.containsInvalidCharacters)
        // A disallowed character sets containsInvalidCharacters and shows its own text even with
        // showError off, different from the empty-name text below.
        val badChars = validator.buildNameField("Ana#", showError = false)
        assertTrue(badChars.containsInvalidCharacters)
        assertFalse(badChars.isValid)
        assertEquals(ResText(2131952006), badChars.errorText)
        val empty = validator.buildNameField("", showError = true)
        assertFalse(empty.isValid)
        assertEquals(ResText(2131952007), empty.errorText)
    }
}
