/*
 * Parcel state that is both enabled and selected, carrying contentDescText as its request and
 * displayData as its status; the OpModsResult is kept only for parcelling, equality and toString.
 */
package app.parcel

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.model.webservices.result.OpModsResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableState(
    val contentDescText: Text,
    val opModsResult: OpModsResult,
    val displayData: DisplayData
) : ParcelState() {
    override fun isEnabled() = true
    override fun isSelected() = true
    override fun getRequest() = contentDescText
    override fun getStatus() = displayData

    override fun toString(): String =
        "Available(contentDescText=$contentDescText, opModsResult=$opModsResult, displayData=$displayData)"
}
