package app.profile

/**
 * The profile name kept in the app's preference store (null when none is stored).
 */
data class ProfileState(val name: String?)
