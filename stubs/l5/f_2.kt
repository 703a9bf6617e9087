// Stand-in for the minified Material BottomSheetDialogFragment: a subtype of it; j0 sets the dialog's theme (setStyle with STYLE_NORMAL), f0 dismisses it.
package l5

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class f_2 : BottomSheetDialogFragment() {
    fun j0(theme: Int) = setStyle(STYLE_NORMAL, theme)

    /** Closes the sheet (dismiss). */
    fun f0() = dismiss()
}
