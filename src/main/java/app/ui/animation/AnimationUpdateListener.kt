package app.ui.animation

import android.animation.ValueAnimator
import app.checkin7.ReminderPeriodBottomSheetFragment

/**
 * An animator's update listener chosen by [kind]; kind 3 lifts the reminder period sheet's app bar
 * with the animated fraction (to the design elevation at 1).
 */
class AnimationUpdateListener(private val kind: Int, private val owner: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            3 -> {
                val fragment = owner as ReminderPeriodBottomSheetFragment
                fragment.binding.appBar.elevation = (animator.animatedValue as Float) *
                    fragment.resources.getDimension(com.google.android.material.R.dimen.design_appbar_elevation)
            }
            else -> throw IllegalArgumentException("No animator update of kind $kind")
        }
    }
}
