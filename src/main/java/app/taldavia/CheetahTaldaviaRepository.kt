/*
 * Implements TaldaviaRepository on top of CheetahApi. saveUserData turns the user's data into a
 * list of name/value pairs, adds fixed values and the current date, and posts it to the active
 * environment's Cheetah base URL. It then maps the Result into an OptInResult. dataSource requests
 * an access token each time it is read, saves a successful token in settings and returns it.
 * Failures come back unchanged.
 */
package app.taldavia

import app.environment.EnvironmentSwitcher
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.result2.Failure
import app.result2.OptInResult
import app.result2.OptInSuccess
import com.obrolio.android.core.model.cheetah.request.TaldaviaOptInDataPair
import com.obrolio.android.core.model.cheetah.request.TaldaviaOptInRequest
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.core.model.preferences.token.CheetahDiskTokenData
import preferences.SettingsState as UserSettingsState
import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class CheetahTaldaviaRepository(
    private val cheetahApi: CheetahApi,
    private val cheetahTransformer: CheetahTimeSource,
    private val environmentSwitcher: EnvironmentSwitcher,
    private val tokenPreferences: UserSettingsState,
) : TaldaviaRepository {

    override suspend fun saveUserData(data: TaldaviaUserData): OptInResult {
        // Read on each call, so an environment switch applies to the next request.
        val endpoint = environmentSwitcher.environment.baseCheetahUrl

        val email = TaldaviaOptInDataPair("email", data.email.email)
        val rtmSource = TaldaviaOptInDataPair("rtm_source_code", "TestMadness2023")
        val firstName = TaldaviaOptInDataPair("first_name", data.firstName.name)
        val lastName = TaldaviaOptInDataPair("last_name", data.lastName.name)
        val phoneNumber = TaldaviaOptInDataPair("phone_number", data.phoneNumber.phoneNumber)
        // An opted-in user sends an empty value; anyone else sends "1500".
        val emailStatus = TaldaviaOptInDataPair(
            "email_sp1_status_id",
            if (data.hasOptedInToEmails) "" else "1500"
        )
        val didConsentToPromotion = TaldaviaOptInDataPair("didconsenttopromotion", "Y")

        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val clock = cheetahTransformer.clock
        // Formats in the clock's zone, so near midnight the date sent depends on that zone, not
        // only on the instant.
        val currentSimpleTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(clock.millis()), clock.zone)
        val formattedTime = dateTimeFormatter.format(currentSimpleTime)
        val collectionDate = TaldaviaOptInDataPair("collection_date", formattedTime)

        // Shadows the data parameter; the pairs go out in the order listed.
        val data = listOf(
            email,
            rtmSource,
            firstName,
            lastName,
            phoneNumber,
            emailStatus,
            didConsentToPromotion,
            collectionDate,
        )

        val request = TaldaviaOptInRequest(data)

        return when (val result = cheetahApi.postOptIn(endpoint, request)) {
            is Success -> {
                // A transport success is not enough; the response's own success flag must also be
                // true.
                if (result.value.success) {
                    OptInSuccess
                } else {
                    Failure(Throwable("Unsuccessful result returned from server"))
                }
            }

            is FailureResult -> Failure(result.throwable)
        }
    }

    /**
     * Makes a token request on every read of the property, not once.
     */
    override val dataSource: Result<CheetahDiskTokenData>
        get() {
            val endpoint = environmentSwitcher.environment.baseCheetahUrl
            return when (
                val result = cheetahApi.requestAccessToken(
                    endpoint,
                    "null",
                    "CHEETAH_PASSWORD_PLACEHOLDER",
                    "password"
                )
            ) {
                is Success -> {
                    // The return inside with leaves the getter after saving the token, so the
                    // settings write always comes before the caller gets the value.
                    with(result.value) {
                        val cheetahTokenResult = CheetahDiskTokenData(accessToken, expiresIn, tokenType, refreshToken)
                        tokenPreferences.cheetahTokenData = cheetahTokenResult
                        return Success(cheetahTokenResult)
                    }
                }

                is FailureResult -> result
            }
        }
}
