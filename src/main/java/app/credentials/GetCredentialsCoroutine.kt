/*
 * Fetches credentials for an AuthManager and reports the outcome to analytics. If tryLock(0L) on
 * the credentials manager returns true, the value of lock() is wrapped in Success and passed to
 * CredentialsSuccessCallback; otherwise Success(null) is returned after a not-valid event. A
 * CredentialsManagerException is recorded, logged with its message and cause, and converted into
 * the returned failure.
 */
package app.credentials

import app.analytics.source.MigrationStep
import app.di.create
import app.di.failure
import app.di.onSuccess
import app.result.Result
import app.result.Success
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials

internal suspend fun AuthManager.fetchCredentials(source: MigrationStep): Result<Credentials?> {
    val hasProfile = tokenPreferences.getUserProfile() != null
    val tempTokenData = tokenPreferences.previousTempRefreshTokenData
    // A UUID is generated and stored only when none is saved, so later calls reuse it; apply()
    // writes asynchronously.
    val appUuid = obroLioPreferences.sharedPreferences.getString("TEMPORARY_UUID", null)
        ?: obroLioPreferences.uuidGenerator.generate().also {
            obroLioPreferences.sharedPreferences.edit().putString("TEMPORARY_UUID", it).apply()
        }

    return try {
        when {
            credentialsManager.tryLock(0L) -> Success(credentialsManager.lock()).also {
                it.onSuccess(CredentialsSuccessCallback(this, appUuid, hasProfile, tempTokenData, source))
            }
            else -> Success(null).also {
                // The generation is null when no temporary token data is stored.
                analytics.logCredentialsNotValid(appUuid, hasProfile, tempTokenData?.generation, source, clock.millis())
            }
        }
    } catch (e: CredentialsManagerException) {
        analytics.recordException(e)
        analytics.logEvent(
            "get_credentials_failure",
            mapOf(
                "app_uuid" to appUuid.create(),
                "has_profile" to hasProfile.create(),
                "origin" to source.value.create(),
                "source" to source.value.create(),
                "refresh_token_generation" to tempTokenData?.generation.create(),
                "throwable_cause" to e.cause?.message.create(),
                "throwable_message" to e.message.create(),
                "timestamp" to clock.millis().create(),
            ),
        )

        e.failure()
    }
}
