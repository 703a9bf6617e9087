// Stand-in for the minified FloatingWindow marker of dialog destinations: androidx.navigation.FloatingWindow.
package q2

typealias f_2 = androidx.navigation.FloatingWindow
