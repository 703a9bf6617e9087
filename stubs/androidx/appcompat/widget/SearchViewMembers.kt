// AppCompat stand-in: SearchView's minified fields as the app's merged layout listener reads them: D its query text view, L its drop-down anchor, F its search plate, f0 whether it is iconified by default.
package androidx.appcompat.widget

import android.view.View

private fun SearchView.field(name: String): Any? =
    SearchView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val SearchView.D: SearchView.SearchAutoComplete get() = field("mSearchSrcTextView") as SearchView.SearchAutoComplete

val SearchView.L: View get() = field("mDropDownAnchor") as View

val SearchView.F: View get() = field("mSearchPlate") as View

val SearchView.f0: Boolean get() = isIconfiedByDefault
