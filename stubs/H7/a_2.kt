// Stand-in for the minified function type of the account hub's no-argument callbacks (kotlin.jvm.functions.Function0).
package H7

typealias a_2 = Function0<Any?>
