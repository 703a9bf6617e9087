// Compose stand-in: composables.ComposableLambda is the composable lambda object (g0.a_2) that render(scope, composer, changed) invokes.
package composables

typealias ComposableLambda = g0.a_2
