// Stand-in for the minified MapStyleOptions (U4.f_2): the Maps SDK's MapStyleOptions.
package U4

typealias f_2 = com.google.android.gms.maps.model.MapStyleOptions
