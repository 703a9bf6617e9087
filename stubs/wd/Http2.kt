// OkHttp stand-ins: wd.* are the HTTP/2 connection (p_2), frame reader (t_2) and error codes (b_2) of OkHttp's reader runnable, each handing on to OkHttp's own class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wd

import java.io.Closeable
import java.io.IOException
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

typealias b_2 = okhttp3.internal.http2.ErrorCode

class p_2(@JvmField val connection: Http2Connection) {
    /** close(connectionCode, streamCode, cause) */
    fun b(connectionCode: b_2, streamCode: b_2, cause: IOException?) = connection.close(connectionCode, streamCode, cause)
}

class t_2(@JvmField val reader: Http2Reader) : Closeable {
    /** readConnectionPreface */
    fun d(handler: Any) = reader.readConnectionPreface(handler as Http2Reader.Handler)

    /** nextFrame */
    fun b(requireSettings: Boolean, handler: Any): Boolean = reader.nextFrame(requireSettings, handler as Http2Reader.Handler)

    override fun close() = reader.close()
}
