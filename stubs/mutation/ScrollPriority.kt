// Compose stand-in: mutation.ScrollPriority is foundation's MutatePriority.
package mutation

typealias ScrollPriority = androidx.compose.foundation.MutatePriority
