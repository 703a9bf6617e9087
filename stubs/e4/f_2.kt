// Stand-in for the minified datatransport TransportFactory: the real one.
package e4

typealias f_2 = com.google.android.datatransport.TransportFactory
