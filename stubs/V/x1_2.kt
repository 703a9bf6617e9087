// Compose stand-in: V.x1_2 is material3's TopAppBarState (minified); a() is its collapsed fraction.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package V

typealias x1_2 = androidx.compose.material3.TopAppBarState

fun androidx.compose.material3.TopAppBarState.a(): Float = collapsedFraction
