// Stand-in for the minified NavDestination: androidx.navigation.NavDestination.
package q2

typealias D_2 = androidx.navigation.NavDestination
