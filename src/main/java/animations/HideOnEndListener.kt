package animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Sets the view's visibility (e.g. View.GONE) when its animation ends. */
class HideOnEndListener(private val visibility: Int, private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
