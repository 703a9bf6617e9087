package app.splash

/**
 * An action that MainActivity hands to its view model (BaseActivity.dispatchAction).
 */
abstract class ActivityAction
