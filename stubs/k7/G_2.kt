// Stand-in for the minified Firebase sessions event: the session it reports.
package k7

data class G_2(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val eventTimestampUs: Long)
