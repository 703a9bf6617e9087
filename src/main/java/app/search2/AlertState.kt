/*
 * Defines the alert sheet mode: the sheet sits collapsed at offset 0 with the default map mode and
 * can't be expanded, dragged or dismissed. shouldSkipFab alone drives everything else, deciding
 * FAB visibility, equality, hashing and the parcel contents.
 */
package app.search2

import android.os.Parcel

class AlertState(val shouldSkipFab: Boolean) : SheetMode() {
    override fun sheetState(): SheetState = SheetState.Collapsed
    override fun sheetOffset(): Float = 0f
    override fun mapMode(): MapMode = DefaultMapMode
    override fun describeContents(): Int = 0
    /**
     * Always the opposite of skipsFab(); for example, shouldSkipFab = true gives false here.
     */
    override fun showsFab(): Boolean = !shouldSkipFab
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertState) return false
        return shouldSkipFab == other.shouldSkipFab
    }
    override fun isExpandable(): Boolean = false
    override fun skipsFab(): Boolean = shouldSkipFab
    override fun isDraggable(): Boolean = false
    override fun hashCode(): Int = shouldSkipFab.hashCode()
    override fun isDismissible(): Boolean = false
    override fun toString(): String = "Alert(shouldSkipFab=$shouldSkipFab)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (shouldSkipFab) 1 else 0)
    }
    companion object { @JvmField val CREATOR = SearchParcelCreator(20) }
}
