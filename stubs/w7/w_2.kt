// Stand-in for the minified map-ready callback (w7.w_2): the Maps SDK's OnMapReadyCallback.
package w7

typealias w_2 = com.google.android.gms.maps.OnMapReadyCallback
