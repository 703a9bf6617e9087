/*
 * Builds a CheetahApi over Retrofit with only BaseUrlAndCallInterceptor, each call taking its base
 * URL as its first argument. It then checks that a failed call is returned rather than thrown.
 * postOptIn is awaited in runBlocking and requestAccessToken is called directly, so each test
 * covers both adapters: one for an HTTP 404, one for a closed port.
 */
package app.network

import app.network.interceptor.BaseUrlAndCallInterceptor
import app.result.FailureResult
import app.retrofit.ResultAdapterFactory
import app.taldavia.CheetahApi
import backend.LocalBackend
import com.obrolio.android.core.model.cheetah.request.TaldaviaOptInRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException

/**
 * Errors of a call come back from the Result adapter as a FailureResult, never thrown: through the
 * suspend path (factory 0) and the blocking path (factory 1) alike.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultAdapterErrorTest {
    /**
     * Retrofit asks the factories in order and uses the first that offers an adapter for the
     * method's return type.
     */
    private val api = Retrofit.Builder()
        .baseUrl("https://www.example.com/")
        .client(OkHttpClient.Builder().addInterceptor(BaseUrlAndCallInterceptor(0)).build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultAdapterFactory(0))
        .addCallAdapterFactory(ResultAdapterFactory(1))
        .build()
        .create(CheetahApi::class.java)

    @Test
    fun httpErrorBecomesFailureWithTheStatus() {
        val backend = LocalBackend.start(0)
        // The finally stops the back-end even when an assertion fails, so no port is left open.
        try {
            // No service answers under this first path segment, so the back-end replies 404.
            val missing = backend.baseUrl() + "nowhere/"
            val suspended = runBlocking { api.postOptIn(missing, TaldaviaOptInRequest(emptyList())) }
            assertEquals(404, ((suspended as FailureResult).throwable as HttpException).code())
            // requestAccessToken is called outside runBlocking, so it is not suspending; its
            // FailureResult is returned directly and carries the same HttpException.
            val blocking = api.requestAccessToken(missing, "user", "secret", "password")
            assertEquals(404, ((blocking as FailureResult).throwable as HttpException).code())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun unreachableServerBecomesFailureWithTheIoError() {
        val backend = LocalBackend.start(0)
        // The URL is taken while the back-end runs and used after it stops, so its port no longer
        // accepts connections and both calls end with an IOException.
        val gone = backend.baseUrl() + "cheetah/"
        backend.stop()
        assertTrue((runBlocking { api.postOptIn(gone, TaldaviaOptInRequest(emptyList())) } as FailureResult).throwable is IOException)
        assertTrue((api.requestAccessToken(gone, "user", "secret", "password") as FailureResult).throwable is IOException)
    }
}
