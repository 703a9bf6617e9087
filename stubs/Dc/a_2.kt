// Stand-in for the minified kotlin.coroutines.intrinsics.CoroutineSingletons: hands on the real suspension marker.
package Dc

object a_2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
