package networklog

/**
 * One network call as recorded for the diagnostic log export: a response, or an error.
 */
sealed class NetworkLog {
    abstract val endpoint: String
    abstract val method: String
    abstract val path: String
    abstract val requestHeaders: Map<String, List<String>>
    abstract val queryParameters: Map<String, List<String>>
    abstract val requestBody: String?
}

data class NetworkResponseLog(
    override val endpoint: String,
    override val method: String,
    override val path: String,
    override val requestHeaders: Map<String, List<String>>,
    override val queryParameters: Map<String, List<String>>,
    override val requestBody: String?,
    val statusCode: Int,
    val duration: Long,
    val requestDate: Long,
    val responseHeaders: Map<String, List<String>>,
    val responseBody: String?,
) : NetworkLog()

data class NetworkErrorLog(
    override val endpoint: String,
    override val method: String,
    override val path: String,
    override val requestHeaders: Map<String, List<String>>,
    override val queryParameters: Map<String, List<String>>,
    override val requestBody: String?,
    val error: Throwable,
) : NetworkLog()
