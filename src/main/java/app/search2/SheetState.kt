/*
 * Four sheet positions, parcelable so they can be saved in a Bundle.
 */
package app.search2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal enum class SheetState : Parcelable {
    Collapsed,
    Partial,
    Expanded,
    FullyExpanded;
}
