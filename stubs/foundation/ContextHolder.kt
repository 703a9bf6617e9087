// Compose stand-in: foundation.ContextHolder is androidx.compose.foundation.ScrollState.
package foundation

typealias ContextHolder = androidx.compose.foundation.ScrollState
