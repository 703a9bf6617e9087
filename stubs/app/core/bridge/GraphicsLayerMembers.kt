// Compose stand-ins for the minified GraphicsLayerScope setters DimensionSuggester's layer block calls (p transformOrigin, f/g/i rotationX/Y/Z, q/s translationX/Y, l shadowElevation, j/k scaleX/Y, c alpha); each sets the real property.
package app.core.bridge

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

fun GraphicsLayerScope.p(origin: TransformOrigin) { transformOrigin = origin }
fun GraphicsLayerScope.f(value: Float) { rotationX = value }
fun GraphicsLayerScope.g(value: Float) { rotationY = value }
fun GraphicsLayerScope.i(value: Float) { rotationZ = value }
fun GraphicsLayerScope.q(value: Float) { translationX = value }
fun GraphicsLayerScope.s(value: Float) { translationY = value }
fun GraphicsLayerScope.l(value: Float) { shadowElevation = value }
fun GraphicsLayerScope.j(value: Float) { scaleX = value }
fun GraphicsLayerScope.k(value: Float) { scaleY = value }
fun GraphicsLayerScope.c(value: Float) { alpha = value }
