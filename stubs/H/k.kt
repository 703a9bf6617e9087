// Compose stand-in: H.k is androidx.compose.foundation.lazy.LazyListScope.
package H

typealias k = androidx.compose.foundation.lazy.LazyListScope
