package app.signin2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote values the privacy center reads; without a fetched value they read as off.
 */
class RemoteConfig(private val firebaseRemoteConfig: FirebaseRemoteConfig) {
    /** Whether the social-media consent category is offered. */
    val isSocialMediaEnabled: Boolean
        get() = firebaseRemoteConfig.getBoolean(SOCIAL_MEDIA_ENABLED_KEY)

    companion object {
        const val SOCIAL_MEDIA_ENABLED_KEY = "social_media_enabled"
    }
}
