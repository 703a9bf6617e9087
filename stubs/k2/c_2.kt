// Compose stand-in: k2.c_2 is androidx.compose.runtime.DisposableEffectScope.
package k2

typealias c_2 = androidx.compose.runtime.DisposableEffectScope
