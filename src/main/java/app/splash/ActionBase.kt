package app.splash

/** An action of the app-metadata screen's store (MainViewModel). */
abstract class ActionBase
