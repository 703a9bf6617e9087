// Compose stand-in: z.h is androidx.compose.animation.AnimatedContentScope (the scope of AnimatedContent and Crossfade content).
package z

typealias h = androidx.compose.animation.AnimatedContentScope
