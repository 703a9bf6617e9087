package app.splash

/**
 * An event the activity's view model sends MainActivity, handled by MainEventCollector:
 * navigation, alert dialogs, snackbars and upgrade prompts.
 */
abstract class CheckInUiState
