// Compose stand-in: H.w_2 is androidx.compose.foundation.lazy.LazyListItemInfo.
package H

typealias w_2 = androidx.compose.foundation.lazy.LazyListItemInfo
