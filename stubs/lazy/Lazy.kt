// Compose stand-ins: lazy.ItemScope is LazyItemScope, lazy.ListState LazyListState.
package lazy

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

typealias ListState = androidx.compose.foundation.lazy.LazyListState
