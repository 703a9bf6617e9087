/*
 * Internal enum naming where the dialog was opened, each with a label.
 */
package com.obrolio.android.core.model.analytics

import androidx.annotation.Keep

@Keep
internal enum class IcsDialogSource(val value: String) {
    CHECK_IN("Check In"),
    LIST_SEARCH("List Search"),
    MAP_SEARCH("Map Search"),
}
