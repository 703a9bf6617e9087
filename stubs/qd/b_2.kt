// Stand-in for the minified okhttp3.internal.Util: b = a timeout checked and turned into milliseconds, d = closeQuietly.
package qd

import java.io.Closeable
import java.util.concurrent.TimeUnit

object b_2 {
    @JvmStatic
    fun b(duration: Long, unit: TimeUnit): Int {
        val millis = unit.toMillis(duration)
        require(duration >= 0L) { "timeout < 0" }
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0L) { "timeout too small." }
        return millis.toInt()
    }

    @JvmStatic
    fun d(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }
}
