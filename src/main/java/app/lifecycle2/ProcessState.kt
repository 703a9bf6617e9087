package app.lifecycle2

/** The app process's foreground state, under the name its observers read it by. */
typealias ProcessState = ForegroundState
