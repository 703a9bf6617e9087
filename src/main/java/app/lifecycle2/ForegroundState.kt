package app.lifecycle2

/** Whether the app has a started activity. */
enum class ForegroundState {
    FOREGROUNDED,
    BACKGROUNDED,
}
