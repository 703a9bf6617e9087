package logging

import android.util.Log

/**
 * The app's logger, writing to the system log under the current tag. The companion is the shared
 * instance; logger and instance name it too.
 */
open class AppLogger {
    private var tag: String = "ObroLio"

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun log(message: String) {
        Log.i(tag, message)
    }

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun info(message: String) {
        Log.i(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }

    fun error(throwable: Throwable?, message: String) {
        Log.e(tag, message, throwable)
    }

    fun logVerbose(message: String) {
        Log.v(tag, message)
    }

    fun logDebug(message: String) {
        Log.d(tag, message)
    }

    /**
     * message may hold %s placeholders, filled from args.
     */
    fun logInfo(message: String, vararg args: Any?) {
        Log.i(tag, if (args.isEmpty()) message else message.format(*args))
    }

    fun logError(message: String) {
        Log.e(tag, message)
    }

    fun logError(throwable: Throwable?, message: String) {
        Log.e(tag, message, throwable)
    }

    fun logWarnWithError(throwable: Throwable?, message: String) {
        Log.w(tag, message, throwable)
    }

    companion object Default : AppLogger() {
        @JvmStatic
        val logger: AppLogger get() = Default

        @JvmStatic
        val instance: AppLogger get() = Default
    }
}
