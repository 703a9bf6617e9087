package app.environment

/**
 * The base URLs of one back-end environment. Each ends with "/", as the base-URL header requires.
 */
data class Environment(
    val identifier: String?,
    val baseWebServicesUrl: String,
    val baseStylewareUrl: String,
    val baseCheetahUrl: String,
    val baseTypeAheadUrl: String,
)

/**
 * Gives every base URL the program calls. All of them sit under one root, read at each call from
 * the system property [ROOT_PROPERTY] (then the environment variable [ROOT_VARIABLE]), so setting it
 * points every service at that server from the next call on. Unset, the root is this machine at
 * [DEFAULT_ROOT], where the local back-end (stubs/backend) listens.
 */
class EnvironmentSwitcher {

    val environment: Environment
        get() = environmentAt(root())

    /** The same environment, under the name the web-services calls read. */
    val currentEnvironment: Environment
        get() = environment

    private fun root(): String {
        val root = System.getProperty(ROOT_PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(ROOT_VARIABLE)?.takeIf { it.isNotBlank() }
            ?: DEFAULT_ROOT
        return if (root.endsWith("/")) root else "$root/"
    }

    companion object {
        const val ROOT_PROPERTY = "obrolio.backend.url"
        const val ROOT_VARIABLE = "OBROLIO_BACKEND_URL"
        const val DEFAULT_ROOT = "http://localhost:8765/"

        /** Each service has its own first path segment under the root. */
        fun environmentAt(root: String) = Environment(
            identifier = root,
            baseWebServicesUrl = root + "webservices/",
            baseStylewareUrl = root + "styleware/",
            baseCheetahUrl = root + "cheetah/",
            baseTypeAheadUrl = root + "typeahead/",
        )
    }
}
