package app.splash

/**
 * Alert dialog states are kept in list order.
 */
data class MainState(
    val alertDialogState: List<AlertDialogState>,
    val shouldBlockSplashApi: Boolean,
)
