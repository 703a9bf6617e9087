// Compose stand-in: animation.VisibilityScope is androidx.compose.animation.AnimatedVisibilityScope.
package animation

typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
