// Compose stand-in: anchoring.AnchorMap is foundation's DraggableAnchors (anchor values to offsets) under a minified name.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package anchoring


typealias AnchorMap = androidx.compose.foundation.gestures.DraggableAnchors<Any?>
