// AndroidX stand-in: function.ValueFunction is androidx.arch.core.util.Function.
package function

typealias ValueFunction<I, O> = androidx.arch.core.util.Function<I, O>
