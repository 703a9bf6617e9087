// Stand-in for the minified NavArgs: androidx.navigation.NavArgs.
package q2

typealias h = androidx.navigation.NavArgs
