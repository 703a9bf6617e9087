package app.splash

/** A value MainViewModel receives from the app's data (channel id, profile) as an action. */
abstract class InitialAction : ActionBase()
