/*
 * Wires a real ApiServiceImpl end to end against a LocalBackend. OkHttp runs the base-URL,
 * auth-header and pass-through interceptors, and Retrofit uses the program's JSON converter and
 * both Result call adapters to build the WebServicesApi that the service calls. fetchStoreDetails
 * is then asked for the first salon in the back-end's data, and the mapped number and name are
 * compared with it. Last, an unknown number must come back as a FailureResult. The token state is
 * an in-memory SettingsState with only a DTS token set, so that is the only token there for the
 * auth interceptor to attach.
 */
package app.network

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.environment.EnvironmentSwitcher
import app.location.LocationResolver
import app.network.interceptor.AuthHeaderInterceptor
import app.network.interceptor.BaseUrlAndCallInterceptor
import app.network.interceptor.PassThroughInterceptor
import app.result.FailureResult
import app.result.Success
import app.retrofit.ResultAdapterFactory
import app.checkin.state.ZonedDateTimeSerializer
import app.time.TimeManager
import backend.LocalBackend
import com.obrolio.android.core.model.preferences.profile.LegacyUserProfile
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.preferences.token.CheetahDiskTokenData
import com.obrolio.android.core.model.preferences.token.TempRefreshTokenData
import com.obrolio.android.model.preference.dts.DtsDiskTokenData
import featureflags.DefaultFeatureFlagManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.ObroLioPreferences
import preferences.SettingsState
import receivers.LocaleService
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.ZonedDateTime

/** A request made by ApiServiceImpl goes through the interceptors to the local back-end and returns as a Result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceImplBackendTest {
    /**
     * Port 0 lets the back-end take any free port; it is started for each test instance and
     * stopped after the test by stop.
     */
    private val backend = LocalBackend.start(0)

    // The program's network JSON: unknown keys ignored, the salons' "/Date(ms)/" times read as ZonedDateTime.
    @Suppress("UNCHECKED_CAST")
    private val json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule {
            // The unchecked cast, covered by the Suppress above, lets ZonedDateTimeSerializer be
            // registered as the contextual serializer for ZonedDateTime.
            contextual(ZonedDateTime::class, ZonedDateTimeSerializer() as KSerializer<ZonedDateTime>)
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun storeDetailsComeBackFromTheLocalBackend() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // Only dtsTokenData has a value; every other token and profile is null, so a call needing
        // them would find nothing.
        val tokens = object : SettingsState(preferences, Json) {
            override var airshipUserId: String? = null
            override var cheetahTokenData: CheetahDiskTokenData? = null
            override var dtsTokenData: DtsDiskTokenData? = DtsDiskTokenData("dts-token", "Bearer")
            override var legacyUserProfile: LegacyUserProfile? = null
            override var previousTempRefreshTokenData: TempRefreshTokenData? = null
            override var userProfile: UserProfile? = null
        }
        // OkHttp runs application interceptors in the order they are added, so the base URL is
        // settled before the auth header is chosen.
        val client = OkHttpClient.Builder()
            .addInterceptor(BaseUrlAndCallInterceptor(0))
            .addInterceptor(AuthHeaderInterceptor(dagger.Lazy { error("no Auth0 call in this test") }, tokens))
            .addInterceptor(PassThroughInterceptor())
            .build()
        // Retrofit requires a base URL, but the interceptor test shows BaseUrlAndCallInterceptor
        // replaces it per call and refuses to send it unchanged. Of the two adapter factories, 0
        // serves suspend calls and 1 blocking ones, as the Result adapter test shows.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://www.example.com/")
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultAdapterFactory(0))
            .addCallAdapterFactory(ResultAdapterFactory(1))
            .build()
        // Store details read neither the app's settings nor a location.
        val noSettings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ObroLioPreferences::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as ObroLioPreferences
        // The settings proxy throws on any method, so touching ObroLioPreferences during
        // fetchStoreDetails would fail the test.
        val api = ApiServiceImpl(
            EnvironmentSwitcher(),
            LocationResolver(context),
            noSettings,
            tokens,
            retrofit.create(WebServicesApi::class.java),
            SalonMapper(DefaultFeatureFlagManager(preferences), LocaleService(context), TimeManager(Clock.systemDefaultZone())),
        )
        // The expected salon comes from the back-end's own data, so no salon number is fixed here.
        val known = backend.data().salons.first()

        val found = runBlocking { api.fetchStoreDetails(known.number) }
        // Passing found as the message shows the failure's cause when the call does not succeed.
        assertTrue("$found", found is Success)
        // value is the mapped salon; its number and name must match what the back-end served.
        assertEquals(known.number, (found as Success).value.salonNumber)
        assertEquals(known.name, found.value.salonName)

        // An unknown salon number comes back as a failure, not as an exception.
        assertTrue(runBlocking { api.fetchStoreDetails("0") } is FailureResult)
    }
}
