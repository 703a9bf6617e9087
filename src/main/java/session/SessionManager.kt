package session

import com.auth0.android.result.Credentials

/** Keeps the signed-in session: where credentials are stored, and how they are put to use. */
interface SessionManager {
    val credentialStorage: CredentialStorage

    fun applyCredentials(credentials: Credentials, profile: Any?)

    interface CredentialStorage {
        fun persist(credentials: Credentials)
    }
}
