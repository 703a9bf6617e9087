package app.ui.style

import java.io.InputStream
import java.util.Locale
import java.util.TreeMap

data class ServerResponse(
    //HTTP status code
    val statusCode: Int,
    // HTTP body as an input stream
    val body: InputStream,
    // http headers
    val headers: TreeMap<String, List<String>>
) {


    /**
     * Determines if a Content-Type header contains "application/json"
     *
     * @return true if json, otherwise false
     */
    fun isJson(): Boolean {
        // Keys are lowercased first, so "Content-Type" and "content-type" both match.
        val contentValues = headers.mapKeys { it.key.lowercase(Locale.getDefault()) }["content-type"]
        if (contentValues != null) {
            for (contentValue in contentValues) {
                if (contentValue.contains("application/json", ignoreCase = true)) {
                    return true
                }
            }
        }
        // Also returned when the header is absent or has no values.
        return false
    }
}
