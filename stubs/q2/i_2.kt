// Stand-in for the minified NavArgsLazy: androidx.navigation.NavArgsLazy.
@file:JvmName("NavArgsLazyAlias")
package q2

typealias i_2<Args> = androidx.navigation.NavArgsLazy<Args>
