// Stand-in for the minified NavController: androidx.navigation.NavController.
package q2

typealias I_2 = androidx.navigation.NavController
