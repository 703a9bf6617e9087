// Stand-in: the minified members of Material's BottomSheetBehavior as the app calls them (I = setPeekHeight).
package l5

import com.google.android.material.bottomsheet.BottomSheetBehavior

fun BottomSheetBehavior<*>.I(peekHeight: Int) {
    this.peekHeight = peekHeight
}
