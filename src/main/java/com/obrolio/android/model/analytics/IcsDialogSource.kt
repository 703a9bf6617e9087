/*
 * Three fixed, non-null source labels, read through their value string.
 */
package com.obrolio.android.model.analytics

import androidx.annotation.Keep

@Keep
enum class IcsDialogSource(val value: String) {
    CHECK_IN("Check In"),
    LIST_SEARCH("List Search"),
    MAP_SEARCH("Map Search")
}
