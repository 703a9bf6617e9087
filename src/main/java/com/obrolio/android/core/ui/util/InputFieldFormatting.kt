package com.obrolio.android.core.ui.util

import android.text.InputFilter
import android.text.TextWatcher
import app.text.AllowedCharsInputFilter
import app.text.MaxDigitsInputFilter
import app.text.PhoneNumberTextWatcher

/*
 * The watchers and filters an input field applies to its text, by what the field holds.
 */

/** Formats a Canadian postal code as "XXX XXX". */
fun PostalCodeWatcher(): TextWatcher = PhoneNumberTextWatcher(0)

/** Formats a phone number as "(XXX) XXX-XXXX". */
fun PhoneNumberWatcher(): TextWatcher = PhoneNumberTextWatcher(1)

/** Keeps letters, digits and spaces. */
fun CanadaPostalFilter(): InputFilter = AllowedCharsInputFilter(0)

/** Keeps upper-case letters. */
fun StateCodeFilter(): InputFilter = AllowedCharsInputFilter(1)

/** Keeps digits. */
fun ZipCodeFilter(): InputFilter = AllowedCharsInputFilter(2)

/** Rejects input that would make more than ten digits. */
fun PhoneDigitsFilter(): InputFilter = MaxDigitsInputFilter()
