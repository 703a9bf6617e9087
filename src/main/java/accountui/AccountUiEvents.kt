package accountui

import app.theme.ThemeMode
import com.obrolio.android.core.model.signin.SignInStatus

/** What the display settings screen reports: it was dismissed, or a theme was chosen. */
sealed class DisplaySettingsAction

object DismissDisplaySettings : DisplaySettingsAction()

data class ThemeSelected(val theme: ThemeMode) : DisplaySettingsAction()

/** What the account migration screens report: close the migration, or go complete the profile. */
sealed class MigrationEvent

object CloseMigration : MigrationEvent()

data class CompleteProfile(val signInStatus: SignInStatus.ProfileIncomplete) : MigrationEvent()

/** Sign-up finished from the standard flow. */
object FinishSignUp

/** Sign-up finished from a feature (favourite, haircut reminder, account) or from the migration. */
object FinishFeatureSignUp

/** The profile screen's mode while the user edits the profile. */
object EditingProfile
