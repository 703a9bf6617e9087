// Stand-in for the minified maps-compose CameraMoveStartedReason (w7.b_2): the maps stand-in's.
package w7

typealias b_2 = com.google.maps.android.compose.CameraMoveStartedReason
