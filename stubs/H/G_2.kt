// Compose stand-in: H.G_2 is androidx.compose.foundation.lazy.LazyListState.
package H

typealias G_2 = androidx.compose.foundation.lazy.LazyListState
