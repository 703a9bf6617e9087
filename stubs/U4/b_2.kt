// Stand-in for the minified BitmapDescriptor (U4.b_2): the Maps SDK's BitmapDescriptor.
package U4

typealias b_2 = com.google.android.gms.maps.model.BitmapDescriptor
