package app.version

/**
 * Where the version check stands: not run yet, done with nothing needed, failed, or an update
 * needed.
 */
enum class UpdateStatus {
    UNDETERMINED,
    DONE,
    FAILED,
    NEEDED,
    ;

    /** A needed update holds the app on the version screen until it is done with. */
    val shouldBlockApp: Boolean get() = this == NEEDED
}
