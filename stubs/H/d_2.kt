// Compose stand-in: H.d_2 is androidx.compose.foundation.lazy.LazyItemScope.
package H

typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
