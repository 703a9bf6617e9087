package taldavia

/**
 * Where the user stands with a sweepstakes: not yet answered, or opted in.
 */
enum class TaldaviaStatus {
    NEW,
    OPTED_IN,
}
