// Stand-in for the minified Marker (U4.g_2): the Maps SDK's Marker.
package U4

typealias g_2 = com.google.android.gms.maps.model.Marker
