/*
 * Sends one HTTP request per execute call, reusing one client, and returns the status, body stream
 * and headers as a ServerResponse. execute parses the URL, hands the parameters to the URL builder
 * for GET or to a JSON-typed body for other methods, merges and trims the headers, then builds the
 * request and runs it on the calling thread.
 */
package app.ui.style

import app.builder.SerializersModuleBuilder
import app.holder.RequestOptions
import app.http.HttpMethod
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import pd.C_2
import pd.o_2
import pd.p_2
import pd.s_2
import pd.v_2
import pd.w_2
import pd.z_2
import td.g_2
import java.util.concurrent.TimeUnit

/**
 * A custom HTTP client helper class that builds requests and sends data via specified network requests.
 */
class ApiClient {

    // 10 second timeouts
    val httpClient: w_2 = v_2().run {
        p = qd.b_2.b(10, TimeUnit.SECONDS)
        q = qd.b_2.b(10, TimeUnit.SECONDS)
        w_2(this)
    }
    val gson: o7.k = com.auth0.android.request.internal.b_2.a
    /**
     * Empty, so only request headers are sent; since they are added second, one with the same key
     * would override a default.
     */
    val defaultHeaders: Map<String, String> = emptyMap()

    fun execute(
        url: String,
        options: RequestOptions
    ): ServerResponse {
        val parsedUrl = p_2().apply { f(null, url) }.c()
        val requestBuilder = SerializersModuleBuilder(17)
        val urlBuilder = parsedUrl.f()
        val method = options.method
        //add parameters based on request method
        if (method is GetMethod) {
            // For GET only String-valued parameters are passed to the URL builder; other values
            // are dropped and no body is sent.
            options.parameters
                .filter { it.value is String }
                .map { urlBuilder.b(it.key, it.value as String) }
            requestBuilder.method(method.toString(), null)
        } else {
            val json: String = gson.h(options.parameters)
            val body: z_2 = HttpMethod.createBody(json, MEDIA_TYPE_JSON)
            requestBuilder.method(method.toString(), body)
        }

        // trimmed and validated header names and values, in pairs
        val allHeaders = defaultHeaders + options.headers
        // Two slots per header, name then value; e.g. 3 headers fill indices 0 to 5 as i steps by
        // 2.
        val namesAndValues = arrayOfNulls<String>(allHeaders.size * 2)
        var i = 0
        for ((key, value) in allHeaders) {
            val name = key.trim()
            val trimmedValue = value.trim()
            xd.d_2.s(name)
            xd.d_2.t(trimmedValue, name)
            namesAndValues[i] = name
            namesAndValues[i + 1] = trimmedValue
            i += 2
        }
        val headers = o_2(namesAndValues)

        // The URL is built only now, after any GET parameters were added to its builder.
        requestBuilder.url = urlBuilder.c()
        requestBuilder.headers = headers.j()
        val request = requestBuilder.build()

        // Blocks the calling thread until the exchange finishes or fails.
        val response: C_2 = FirebasePerfOkHttpClient.execute(g_2(httpClient, request))
        val serverResponse = ServerResponse(response.d, response.u!!.e().M(), response.i.k())

        return serverResponse
    }

    companion object {
        val MEDIA_TYPE_JSON: s_2 = xd.l.K("application/json; charset=utf-8")

    }
}
