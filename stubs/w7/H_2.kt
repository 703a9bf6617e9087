// Stand-in for the minified maps-compose MapUiSettings (w7.H_2): the maps stand-in's.
package w7

typealias H_2 = com.google.maps.android.compose.MapUiSettings
