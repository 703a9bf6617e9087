// AndroidX stand-in: N2.p_2 is androidx.transition.TransitionManager (a = beginDelayedTransition).
package N2

import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager

object p_2 {
    @JvmStatic
    fun a(sceneRoot: ViewGroup, transition: Transition?) = TransitionManager.beginDelayedTransition(sceneRoot, transition)
}
