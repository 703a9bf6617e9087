// Stand-in for the minified NavArgsLazy: androidx.navigation.NavArgsLazy.
package q2

typealias i_2<Args> = androidx.navigation.NavArgsLazy<Args>
