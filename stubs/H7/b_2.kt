// Stand-in for the minified function type of the account hub's one-argument callbacks (kotlin.jvm.functions.Function1).
package H7

typealias b_2 = Function1<Any?, Any?>
