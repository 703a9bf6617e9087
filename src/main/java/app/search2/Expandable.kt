/*
 * Search sheet that blends two SearchBarLayout states by a mutable progress value and can be
 * written to a Parcel.
 */
package app.search2

import android.os.Parcel

data class Expandable(
    val collapsed: SearchBarLayout,
    val expanded: SearchBarLayout,
    var expansionProgress: Float,
) : SearchSheet() {

    override val content: SearchBarLayout
        get() {
            // Recomputed on every read as collapsed*(1-p)+expanded*p; for p = 0.25, a collapsed
            // topSpacerRawDp of 80 and an expanded one of 16 give 60+4 = 64.
            return collapsed.times(1 - expansionProgress)
                .plus(expanded.times(expansionProgress)) as SearchBarLayout
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        collapsed.writeToParcel(dest, flags)
        expanded.writeToParcel(dest, flags)
        dest.writeFloat(expansionProgress)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreatorFactory(27)
    }
}
