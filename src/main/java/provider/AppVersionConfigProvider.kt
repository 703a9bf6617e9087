package provider

/** The source of the app's own version configuration, which ConfigAdapter compares against. */
open class AppVersionConfigProvider
