/*
 * Singleton parcel state that is neither enabled nor selected and has no request or status. equals
 * accepts any HiddenState instance, and hashCode is a fixed constant so equal instances hash
 * alike.
 */
package app.parcel

import kotlinx.parcelize.Parcelize

@Parcelize
object HiddenState : ParcelState() {
    override fun isEnabled() = false
    override fun isSelected() = false
    override fun getRequest() = null
    override fun getStatus() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HiddenState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -1600624681

    override fun toString(): String = "Hidden"
}
