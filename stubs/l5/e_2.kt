// Stand-in for the minified Material BottomSheetDialog: a subtype of com.google.android.material.bottomsheet.BottomSheetDialog; j is getBehavior.
package l5

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class e_2(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun j(): BottomSheetBehavior<FrameLayout> = behavior
}
