// Compose stand-in: D.y_2 is androidx.compose.foundation.gestures.AnchoredDraggableState (of the app's anchor values).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package D

typealias y_2 = androidx.compose.foundation.gestures.AnchoredDraggableState<Any?>
