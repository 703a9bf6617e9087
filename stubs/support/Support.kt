// Stand-ins: support.DecaySpecs remembers Compose's spline decay; CollectionChecks.orNullIfEmpty is the collection helper of the same merged class.
package support

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composer

object DecaySpecs {
    @JvmStatic
    fun remember(composer: Composer): DecayAnimationSpec<Float> {
        val block: @androidx.compose.runtime.Composable () -> DecayAnimationSpec<Float> = { rememberSplineBasedDecay() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> DecayAnimationSpec<Float>)(composer, 0)
    }
}

object CollectionChecks {
    @JvmStatic
    fun orNullIfEmpty(collection: Collection<*>?): Collection<*>? = if (collection.isNullOrEmpty()) null else collection
}
