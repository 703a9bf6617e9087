/*
 * Singleton parcel state that is selected but not enabled. Its request is a fixed resource text
 * and its status is null. equals accepts any UnavailableState instance, and hashCode is a fixed
 * constant that matches it.
 */
package app.parcel

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText
import kotlinx.parcelize.Parcelize

@Parcelize
object UnavailableState : ParcelState() {
    override fun isEnabled() = false
    override fun isSelected() = true
    override fun getRequest(): Text =
        ResText(2131952407)
    override fun getStatus(): DisplayData? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnavailableState) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 1082417731

    override fun toString(): String = "Unavailable"
}
