// Stand-in for the minified maps-compose MapType (w7.G_2): the real one.
package w7

typealias G_2 = com.google.maps.android.compose.MapType
