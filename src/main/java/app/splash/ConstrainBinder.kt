package app.splash

/** A navigation the activity's view model holds back until the app is ready to navigate. */
abstract class ConstrainBinder
