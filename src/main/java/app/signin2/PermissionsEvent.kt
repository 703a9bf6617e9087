package app.signin2

/** The base of the permission events that the account screens' flows emit. */
abstract class PermissionsEvent
