// OkHttp stand-ins: http.HttpHeaders holds validated header names and values (headers() builds OkHttp's Headers); HttpProtocol is OkHttp's Protocol.
@file:JvmName("HttpStubs")
package http

typealias HttpProtocol = okhttp3.Protocol

class HttpHeaders(@JvmField val namesAndValues: Array<String>) {
    fun headers(): okhttp3.Headers = okhttp3.Headers.headersOf(*namesAndValues)
}
