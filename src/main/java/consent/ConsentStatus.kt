package consent

/**
 * Consent state of one category as the consent SDK's preference-center data gives it in "Status".
 */
enum class ConsentStatus(val value: String) {
    ALWAYS_ACTIVE("always active"),
    ACTIVE("active"),
    INACTIVE("inactive"),
}
