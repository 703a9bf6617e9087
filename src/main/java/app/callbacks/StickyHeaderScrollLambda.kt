/*
 * Gives a no-argument callback whose kind picks the result. Kinds 0 and 1 scale an Animatable's
 * value by offset into a pixel offset. Any other kind treats target as a sticky-header layout
 * manager and offset as a position, and returns a unit PointF pointing toward it, or null.
 */
package app.callbacks

import android.graphics.PointF
import android.graphics.Rect
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.recyclerview.widget.RecyclerView
import com.obrolio.android.app.ui.base.layoutmanager.StickyHeadersLinearLayoutManager
import Y.I
import Y.r

class StickyHeaderScrollLambda(
    val offset: Int,
    val kind: Int,
    val target: Any,
) : () -> Any? {
    /**
     * For example, with offset 100 and a value of 0.25, kind 0 gives -25 and kind 1 gives 75. With
     * a value of 1, kind 1 gives 0.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                -(target as Animatable<Float, AnimationVector1D>).value!!.toFloat() * offset
            }
            1 -> {
                -(target as Animatable<Float, AnimationVector1D>).value!!.toFloat() * offset + offset
            }
            else -> {
                // Direction vector toward the target position, taking the sticky header into account
                val layoutManager = target as StickyHeadersLinearLayoutManager
                // When w() is 0, no direction is computed and the callback returns null.
                if (layoutManager.w() == 0) {
                    null
                } else {
                    var firstVisibleChildPos = layoutManager.Q0()
                    // firstContentPos stays -1 when Q0() is -1 or no child clears the keyline.
                    // towardsStart is then false for any offset of -1 or more.
                    var firstContentPos = -1
                    if (firstVisibleChildPos != -1) {
                        val tmpRect = Rect()
                        val headerSize =
                            if (layoutManager.p == 1) {
                                layoutManager.stickyHeader?.height
                            } else {
                                layoutManager.stickyHeader?.width
                            } ?: 0
                        val keylineFromRV =
                            headerSize + run {
                                if (layoutManager.p == 1) {
                                    if (layoutManager.t) {
                                        layoutManager.G()
                                    } else {
                                        layoutManager.J()
                                    }
                                } else {
                                    if (layoutManager.t) {
                                        layoutManager.I()
                                    } else {
                                        layoutManager.H()
                                    }
                                }
                            }.toFloat()

                        var firstChildPositionTopFromRV: Float

                        // First child whose leading edge is not covered by the sticky header
                        while (firstVisibleChildPos < layoutManager.E()) {
                            val child = layoutManager.r(firstVisibleChildPos)
                            if (child != null) {
                                RecyclerView.M(child, tmpRect)
                                firstChildPositionTopFromRV = (
                                    if (layoutManager.p == 1) {
                                        tmpRect.top
                                    } else {
                                        tmpRect.left
                                    }
                                ).toFloat()

                                if (keylineFromRV <= firstChildPositionTopFromRV) {
                                    firstContentPos = firstVisibleChildPos
                                    break
                                }
                            }
                            firstVisibleChildPos++
                        }
                    }

                    val towardsStart = offset < firstContentPos

                    // The sign flips when towardsStart and t differ. For example, offset 3,
                    // firstContentPos 5 and t false give -1.
                    val scrollTowardsItemStartInPixels =
                        if (towardsStart != layoutManager.t) -1f else 1f

                    // A p of 0 puts the sign on x. Any other p puts it on y.
                    if (layoutManager.p == 0) {
                        PointF(scrollTowardsItemStartInPixels, 0f)
                    } else {
                        PointF(0f, scrollTowardsItemStartInPixels)
                    }
                }
            }
        }
    }
}
