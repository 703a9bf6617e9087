package app.text

import android.text.InputFilter
import android.text.Spanned

class MaxDigitsInputFilter : InputFilter {
    /**
     * Digits outside the replaced range are counted. Input that would pass ten digits is rejected whole,
     * not cut: nine existing digits plus "12" make eleven, so nothing is inserted.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Count the existing digits
        val existingDigits = (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length))
            .filter { it.isDigit() }
            .length

        // Count the digits in the new text
        val newDigits = source.toString().filter { it.isDigit() }.length

        // Check if the total number of digits exceeds the max
        return if (existingDigits + newDigits > MAX_DIGITS) {
            ""
        } else {
            null // Accept the input
        }
    }

    companion object {
        private const val MAX_DIGITS = 10
    }
}
