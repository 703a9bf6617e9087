package handlers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** A sheet's action rows, drawn in the sheet's column. */
typealias SheetActions = @Composable ColumnScope.() -> Unit

/** A row click handed to the fragment: the fragment handles it when it takes row clicks. */
class FragmentCallback(val fragment: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(row: Any?) {
        (fragment as? RowClickHandler)?.onRowClick(row)
    }
}

/** A screen that reacts to a click on one of its rows. */
interface RowClickHandler {
    fun onRowClick(row: Any?)
}
