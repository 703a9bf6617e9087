// Stand-in for the minified LifecycleOwnerKt: i is lifecycleScope.
package androidx.lifecycle

object b0_2 {
    @JvmStatic
    fun i(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
