package transport

/** The HTTP response under a retrofit response. */
typealias RawResponse = okhttp3.Response
