/*
 * Parcelable wrapper around a single current page index.
 */
package app.search2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaverData(val currentPage: Int) : Parcelable
