// Glide stand-ins: transition.Transition/TransitionFactory are Glide's, with getCacheFor as build; NoTransition.INSTANCE is Glide's no-op and DefaultTransition a 300 ms drawable cross-fade.
package transition

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition

typealias Transition = com.bumptech.glide.request.transition.Transition<Any?>

interface TransitionFactory : com.bumptech.glide.request.transition.TransitionFactory<Any?> {
    fun getCacheFor(dataSource: DataSource): Transition

    // isFirstResource is ignored, so first and later loads get the same transition.
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition = getCacheFor(dataSource)
}

object NoTransition {
    @JvmField
    val INSTANCE: Transition = com.bumptech.glide.request.transition.NoTransition.get<Any?>()
}

class DefaultTransition : Transition {
    private val crossFade = DrawableCrossFadeTransition(300, false)

    override fun transition(current: Any?, adapter: com.bumptech.glide.request.transition.Transition.ViewAdapter): Boolean =
        crossFade.transition(current as Drawable, adapter)
}
