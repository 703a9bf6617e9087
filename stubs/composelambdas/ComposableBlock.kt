// Compose stand-in: composelambdas.ComposableBlock is a lowered composable lambda with a scope receiver: (scope, composer, changed).
package composelambdas

typealias ComposableBlock = Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>
