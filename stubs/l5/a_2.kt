// Stand-in for the minified Material BottomSheetCallback: b is onSlide, c is onStateChanged.
package l5

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class a_2 : BottomSheetBehavior.BottomSheetCallback() {
    abstract fun b(bottomSheet: View, slideOffset: Float)

    abstract fun c(bottomSheet: View, newState: Int)

    override fun onSlide(bottomSheet: View, slideOffset: Float) = b(bottomSheet, slideOffset)

    override fun onStateChanged(bottomSheet: View, newState: Int) = c(bottomSheet, newState)
}
