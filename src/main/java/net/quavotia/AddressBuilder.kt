package net.quavotia

/**
 * Tidies the name and phone text a person types before it is sent or shown.
 */
object AddressBuilder {
    /**
     * Trims the name and folds each run of whitespace into one space, so "  Ann   Lee " becomes
     * "Ann Lee".
     */
    fun normalize(name: String): String = name.trim().replace(Regex("\\s+"), " ")

    /**
     * Ten digits (other characters dropped) become "(XXX) XXX-XXXX"; any other count of digits
     * leaves the text as given.
     */
    fun formatPhone(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return if (digits.length == 10) {
            "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        } else {
            phone
        }
    }
}
