// Compose stand-in: z.q_2 is androidx.compose.animation.AnimatedVisibilityScope.
package z

typealias q_2 = androidx.compose.animation.AnimatedVisibilityScope
