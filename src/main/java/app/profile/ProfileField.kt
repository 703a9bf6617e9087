package app.profile

/**
 * One part of the profile sent alone in a profile update (name, e-mail, phone, address,
 * preferences or favorites; see the classes in userprofile).
 */
abstract class ProfileField

/** The name the network layer uses for a profile update. */
typealias ProfileUpdate = ProfileField
