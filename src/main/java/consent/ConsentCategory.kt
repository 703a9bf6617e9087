package consent

/**
 * Consent categories, each under the group id the consent SDK uses for it.
 */
enum class ConsentCategory(val id: String) {
    FUNCTIONAL("C0003"),
    PERFORMANCE("C0002"),
    SOCIAL_MEDIA("C0005"),
    STRICTLY_NECESSARY("C0001"),
    TARGETING("C0004"),
}
