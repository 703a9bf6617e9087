package app.navigation.salon

import app.di.InitialImportantInfoAction
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult

/** Directions of the sheet graph's important-info start; no salon details lie under it. */
object ImportantInfoDirections {
    fun initialImportantInfoActionLambda(
        opMods: OpModsResult?,
        checkInDetails: CheckInDetails?,
        source: CheckedInSource,
    ) = InitialImportantInfoAction(opMods, source, checkInDetails, null)
}
