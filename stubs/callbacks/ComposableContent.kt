// Compose stand-in: callbacks.ComposableContent is the function type of a composable content lambda with a receiver scope, (scope, composer, changed) -> result.
package callbacks

typealias ComposableContent<S, C, I, R> = Function3<S, C, I, R>
