/*
 * Plain pair of a resource title and a displayed text value; it is not a ParcelsItem.
 */
package app.parcel

import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.Text

data class SectionItem(val title: ResText, val value: Text)
