package app.holder

/** A consent log to send to [consentApi] with [payload] (a ConsentPayloadData). */
class ConsentLogRequest(
    val consentApi: Any?,
    val payload: Any?,
)

/** The consent SDK's context helper (kind 29 reads the user's profile preferences). */
class ContextHelper(val context: android.content.Context, val kind: Int)
