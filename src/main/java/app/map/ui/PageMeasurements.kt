/*
 * Value holder for four Int offsets and a w_2; equals, hashCode and toString each cover all five
 * fields in declaration order, so two instances are equal only when every field matches.
 */
package app.map.ui

import H.w_2

class PageMeasurements(
    val bottomBoundOffset: Int,
    val topBoundOffset: Int,
    val bottomOfItemOffset: Int,
    val topOfItemOffset: Int,
    val itemInfo: w_2
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageMeasurements) return false

        if (bottomBoundOffset != other.bottomBoundOffset) return false
        if (topBoundOffset != other.topBoundOffset) return false
        if (bottomOfItemOffset != other.bottomOfItemOffset) return false
        if (topOfItemOffset != other.topOfItemOffset) return false
        if (itemInfo != other.itemInfo) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31: offsets 1, 2, 3, 4 give 31810 before the last step,
     * then 31810 × 31 + itemInfo.hashCode() = 986110 + that hash.
     */
    override fun hashCode(): Int {
        var result = bottomBoundOffset
        result = 31 * result + topBoundOffset
        result = 31 * result + bottomOfItemOffset
        result = 31 * result + topOfItemOffset
        result = 31 * result + itemInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageMeasurements(bottomBoundOffset=$bottomBoundOffset, topBoundOffset=$topBoundOffset, bottomOfItemOffset=$bottomOfItemOffset, topOfItemOffset=$topOfItemOffset, itemInfo=$itemInfo)"
    }

}
