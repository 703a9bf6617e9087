package app.navigation.account

import androidx.navigation.ActionOnlyNavDirections
import com.obrolio.android.R

/** Directions of the sheet graph's migration-failed start. */
object MigrationFailedDirections {
    fun BottomSheetMigrationFailedActionLambda() =
        ActionOnlyNavDirections(R.id.action_initialFragment_to_migrationFailedFragment)
}
