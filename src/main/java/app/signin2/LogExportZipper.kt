/*
 * Turns the network log entries held by the owner's export context into one plain-text report and
 * writes it as the single entry of a zip file. Each log gets a block with its endpoint, method and
 * path, request headers, query parameters and body; response logs add status, duration, request
 * date, response headers and body, and other logs add the error's class and stack trace. When the
 * context has no zip file, nothing is written and an empty result is returned.
 */
package app.signin2

import networklog.NetworkErrorLog
import networklog.NetworkResponseLog
import com.obrolio.android.R
import logexport.LogExportContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class LogExportZipper(private val owner: LogExportController) {
    fun zip(): ZipFileCreated {
        val context = owner.context

        // With no zip file set, the method returns ZipFileCreated(null) before touching the disk.
        val file = context.zipFile.value ?: return ZipFileCreated(null)

        // Parent folders are created first. createNewFile does nothing if the file already exists,
        // and the stream opened below then overwrites it.
        file.parentFile?.mkdirs()
        file.createNewFile()

        val writer = StringBuilder()
        for (log in context.entries) {
            with(writer) {
                appendLine(log.endpoint)
                appendLine("${log.method} ${log.path}")
                appendLine()

                when (log) {
                    is NetworkResponseLog -> {
                        appendLine("Status Code: ${log.statusCode}")
                        appendLine("Duration: ${log.duration}")
                    }

                    is NetworkErrorLog -> appendLine("Error: ${log.error.javaClass.name}")
                }

                appendLine("Version Code: 2024120301")
                appendLine("Version Name: 6.51.0 (2024120301)")

                if (log is NetworkResponseLog) {
                    // A UTC formatter with a literal Z is built for each log; requestDate is read
                    // as epoch milliseconds, so 0 prints as 1970-01-01T00:00:00.000Z.
                    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    appendLine("Request Date: ${formatter.format(Date(log.requestDate))}")
                }

                appendLine()
                appendLine("Request Headers:")
                appendLine()

                // Multi-valued headers are flattened to one line per value, so Accept with [a, b]
                // prints "Accept: a" and "Accept: b"; a key with an empty list prints nothing.
                log.requestHeaders.flatMap { (key, value) -> value.map { key to it } }
                    .forEach { (key, value) -> appendLine("$key: $value") }
                appendLine()

                val queryParameters = log.queryParameters
                appendLine("Request Query Parameters:")
                appendLine()

                // Unlike the header sections, an empty query map still prints an explicit (none)
                // line.
                if (queryParameters.isEmpty()) {
                    appendLine("(none)")
                } else {
                    queryParameters
                        .flatMap { (key, value) -> value.map { key to it } }
                        .forEach { (key, value) -> appendLine("$key: $value") }
                }
                appendLine()

                appendLine("Request Body:")
                appendLine()
                LogExportContext.appendBody(log.requestBody, this)

                if (log is NetworkResponseLog) {
                    appendLine("Response Headers:")
                    appendLine()

                    log.responseHeaders.flatMap { (key, value) -> value.map { key to it } }
                        .forEach { (key, value) -> appendLine("$key: $value") }

                    appendLine()
                    appendLine("Response Body:")
                    appendLine()

                    LogExportContext.appendBody(log.responseBody, this)
                }

                if (log !is NetworkResponseLog) {
                    appendLine("Error Stacktrace:")
                    appendLine()
                    appendLine((log as NetworkErrorLog).error.stackTraceToString())
                }
            }
        }

        // The whole report is built in memory, then encoded once as UTF-8.
        val string = writer.toString()
        val data = string.toByteArray(Charsets.UTF_8)

        // use closes the zip stream, which finishes the archive and releases the file even if a
        // write fails.
        ZipOutputStream(file.outputStream()).use {
            it.putNextEntry(ZipEntry(context.resources.getString(R.string.network_details_filename)))
            it.write(data)
            it.closeEntry()
        }

        return ZipFileCreated(file)
    }
}
