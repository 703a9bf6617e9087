/*
 * Handles a successful credentials fetch: logs a get_credentials_success analytics event tagged
 * with the app UUID, profile presence, migration step, refresh token generation and clock time,
 * then hands the credentials and temporary token data to the owner's updateRefreshToken.
 */
package app.credentials

import app.analytics.source.MigrationStep
import app.di.create
import com.auth0.android.result.Credentials
import com.obrolio.android.core.model.preferences.token.TempRefreshTokenData

class CredentialsSuccessCallback(
    private val owner: AuthManager,
    private val appUuid: String,
    private val hasProfile: Boolean,
    private val tokenData: TempRefreshTokenData?,
    private val source: MigrationStep,
) : (Credentials) -> Unit {

    override fun invoke(credentials: Credentials) {
        owner.analytics.logEvent(
            "get_credentials_success",
            mapOf(
                "app_uuid" to appUuid.create(),
                "has_profile" to hasProfile.create(),
                "origin" to source.value.create(),
                "source" to source.value.create(),
                "refresh_token_generation" to tokenData?.generation.create(),
                "timestamp" to owner.clock.millis().create(),
            ),
        )

        // Comes after logging, so the event is recorded before the token update runs.
        owner.updateRefreshToken(credentials, tokenData)
    }
}
