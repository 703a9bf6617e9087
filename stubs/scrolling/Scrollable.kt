// Compose stand-in: scrolling.Scrollable is foundation's ScrollableState.
package scrolling

typealias Scrollable = androidx.compose.foundation.gestures.ScrollableState
