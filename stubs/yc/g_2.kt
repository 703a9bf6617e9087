// Stand-in for the minified kotlin.Function (the common supertype of the FunctionN types).
package yc

typealias g_2 = kotlin.Function<Any?>
