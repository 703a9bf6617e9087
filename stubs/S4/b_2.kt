// Stand-in for the minified map host view (S4.b_2): the Maps SDK's MapView.
package S4

typealias b_2 = com.google.android.gms.maps.MapView
