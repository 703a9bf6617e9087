package app.state

/** The tab host's state: it shows nothing of its own besides its tabs. */
data object HomeState
