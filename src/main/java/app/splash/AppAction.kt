package app.splash

/**
 * The activity's own actions: its creation, a new intent, and the answers to its alert dialogs.
 */
abstract class AppAction : ActivityAction()
