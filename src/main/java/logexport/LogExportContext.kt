package logexport

import android.content.Context
import android.content.res.Resources
import com.obrolio.android.R
import java.io.File
import networklog.NetworkLog

/**
 * Holds the network calls recorded for the diagnostic log export and where the export zip goes:
 * a file in the cache folder that the app's FileProvider shares.
 */
class LogExportContext(val appContext: Context) {
    private val recorded = ArrayList<NetworkLog>()

    /** Recorded calls, oldest first. */
    val entries: List<NetworkLog>
        get() = synchronized(recorded) { recorded.toList() }

    val resources: Resources
        get() = appContext.resources

    /**
     * The zip file's path; null when there is no cache folder. Only the path is built here.
     */
    val zipFile: Lazy<File?> = lazy {
        appContext.cacheDir?.let {
            File(it.absolutePath + "/" + appContext.getString(R.string.fileprovider_authority_suffix))
        }?.let { File(it, appContext.getString(R.string.log_export_file_name)) }
    }

    fun record(log: NetworkLog) {
        synchronized(recorded) {
            recorded.add(log)
            // Only the latest calls are kept.
            while (recorded.size > MAX_ENTRIES) {
                recorded.removeAt(0)
            }
        }
    }

    companion object {
        private const val MAX_ENTRIES = 200

        /** Appends a request or response body, or "(none)" when there is none, and a blank line. */
        fun appendBody(body: String?, builder: StringBuilder) {
            if (body.isNullOrEmpty()) {
                builder.appendLine("(none)")
            } else {
                builder.appendLine(body)
            }
            builder.appendLine()
        }
    }
}
