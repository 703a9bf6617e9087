/*
 * Parcelable snapshot of a check-in: its details, op-mods result and source, with a public
 * constructor taking arguments in another order.
 */
package app.checkin8

import android.os.Parcelable
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CheckInState private constructor(
    val checkInDetails: CheckInDetails?,
    val opModsResult: OpModsResult?,
    val source: CheckedInSource,
) : Parcelable {

    /**
     * Takes the op-mods result first and reorders it into the private primary constructor.
     */
    constructor(
        opModsResult: OpModsResult?,
        checkInDetails: CheckInDetails?,
        source: CheckedInSource,
    ) : this(checkInDetails, opModsResult, source)

    /**
     * The text is labelled InternalState rather than with the class name.
     */
    override fun toString(): String =
        "InternalState(checkInDetails=$checkInDetails, opModsResult=$opModsResult, source=$source)"
}
