package threads

import com.bumptech.glide.util.Util

object ThreadChecks {
    /** Throws unless called on the main thread. */
    @JvmStatic
    fun assertMainThread() = Util.assertMainThread()
}
