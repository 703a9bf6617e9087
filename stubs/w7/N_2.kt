// Stand-in for the minified maps-compose MarkerState (w7.N_2): the maps stand-in's.
package w7

typealias N_2 = com.google.maps.android.compose.MarkerState
