package app.checkin8

/**
 * Makes a when used as a statement exhaustive: the compiler then checks every branch is there.
 */
internal val <T> T.exhaustive: T
    get() = this
