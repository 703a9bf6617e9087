// Compose stand-in: d on an Animatable is its current value, as lowered code reads it.
package A

import androidx.compose.animation.core.Animatable

fun Animatable<*, *>.d(): Any? = value
