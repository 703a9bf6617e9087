package screen

/** The messages screen keeps no state of its own (its store never sets one), so any value, null too. */
typealias NotificationsState = Any?
