// Stand-in for the minified datatransport Priority: the real one.
package e4

typealias d_2 = com.google.android.datatransport.Priority
