package taldavia

/**
 * The sweepstakes the app knows.
 */
enum class TaldaviaType {
    MARCH_MADNESS_2024,
}
