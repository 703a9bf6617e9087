/*
 * Reads a request's body as UTF-8 text through an in-memory buffer, giving null when there is no
 * body, the text is blank, or writing fails.
 */
package net.quavotia

import okhttp3.Request
import okio.Buffer
import java.io.IOException

object ResponseBodies {
    fun Request.readBodyText(): String? =
        try {
            val copy = newBuilder().build()
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            buffer
                .readUtf8()
                .takeIf { it.isNotBlank() }
        } catch (e: IOException) {
            null
        }
}
