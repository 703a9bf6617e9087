package logexport

import java.io.IOException
import networklog.NetworkErrorLog
import networklog.NetworkResponseLog
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Records each call of the app's client in [context], for the diagnostic log export: its request,
 * and its response or the error it failed with.
 */
class NetworkLogInterceptor(private val context: LogExportContext) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val endpoint = "${url.scheme}://${url.host}:${url.port}"
        val headers = request.headers.toMultimap()
        val query = url.queryParameterNames.associateWith { name -> url.queryParameterValues(name).map { it.orEmpty() } }
        val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }
        val started = System.currentTimeMillis()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            context.record(NetworkErrorLog(endpoint, request.method, url.encodedPath, headers, query, body, e))
            throw e
        }
        context.record(
            NetworkResponseLog(
                endpoint, request.method, url.encodedPath, headers, query, body,
                response.code, System.currentTimeMillis() - started, started,
                response.headers.toMultimap(), response.peekBody(MAX_BODY).string(),
            )
        )
        return response
    }

    private companion object {
        const val MAX_BODY = 256 * 1024L
    }
}
