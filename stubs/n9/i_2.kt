// Stand-in for the minified UiSettings (n9.i_2): the Maps SDK's UiSettings.
package n9

typealias i_2 = com.google.android.gms.maps.UiSettings
