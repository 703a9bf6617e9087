package payloads

/** The body of a consent log: who consented, to which purposes, from where. */
class ConsentPayloadData(
    val identifier: Any?,
    val purposes: Any?,
    val requestInformation: Any?,
)
