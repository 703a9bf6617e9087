// Stand-in for the minified Auth0 credentials manager (x3.b_2): keeps the signed-in credentials in an Auth0 Storage; b.c() reads them back, b() clears them.
package x3

import com.auth0.android.authentication.storage.Storage
import com.auth0.android.result.Credentials
import java.util.Date

class b_2(storage: Storage) {
    val b: Store = Store(storage)

    /** Clears the stored credentials. */
    fun b() = b.clear()

    fun clearCredentials() = b.clear()

    fun saveCredentials(credentials: Credentials) = b.save(credentials)

    /** The credentials' fields, one storage key each. */
    class Store(private val storage: Storage) {
        /** The stored credentials, or null when none are stored. */
        fun c(): Credentials? {
            val accessToken = storage.retrieveString(ACCESS_TOKEN) ?: return null
            return Credentials(
                storage.retrieveString(ID_TOKEN) ?: "",
                accessToken,
                storage.retrieveString(TOKEN_TYPE) ?: "Bearer",
                storage.retrieveString(REFRESH_TOKEN),
                Date(storage.retrieveLong(EXPIRES_AT) ?: 0L),
                storage.retrieveString(SCOPE),
            )
        }

        fun save(credentials: Credentials) {
            storage.store(ID_TOKEN, credentials.idToken)
            storage.store(ACCESS_TOKEN, credentials.accessToken)
            storage.store(TOKEN_TYPE, credentials.type)
            storage.store(EXPIRES_AT, credentials.expiresAt.time)
            credentials.refreshToken?.let { storage.store(REFRESH_TOKEN, it) } ?: storage.remove(REFRESH_TOKEN)
            credentials.scope?.let { storage.store(SCOPE, it) } ?: storage.remove(SCOPE)
        }

        fun clear() = listOf(ID_TOKEN, ACCESS_TOKEN, TOKEN_TYPE, REFRESH_TOKEN, EXPIRES_AT, SCOPE).forEach(storage::remove)

        private companion object {
            const val ID_TOKEN = "com.auth0.id_token"
            const val ACCESS_TOKEN = "com.auth0.access_token"
            const val TOKEN_TYPE = "com.auth0.token_type"
            const val REFRESH_TOKEN = "com.auth0.refresh_token"
            const val EXPIRES_AT = "com.auth0.expires_at"
            const val SCOPE = "com.auth0.scope"
        }
    }
}
