package app.profile

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the latest profile state read from the preference store.
 */
class ProfileViewModel {
    val stateRef = AtomicReference<ProfileState?>(null)
}
