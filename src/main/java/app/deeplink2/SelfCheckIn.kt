package app.deeplink2

/** The self check-in link: it opens check-in at the salon it names. */
data class SelfCheckIn(val salonNumber: String)
