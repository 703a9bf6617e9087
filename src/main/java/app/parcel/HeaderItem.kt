/*
 * List item holding only a resource-text title, with no nested items.
 */
package app.parcel

import com.obrolio.android.core.ui.util.ResText

data class HeaderItem(val title: ResText) : ParcelsItem() {
    override fun toString(): String = "Header(title=$title)"
}
