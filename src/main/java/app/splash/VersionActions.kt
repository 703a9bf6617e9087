package app.splash

import app.messagebanner.ClickableAnnotation

// The version-upgrade screen's actions (what the user did) and effects (what the screen does),
// as SplashViewModel2 handles and sends them.

sealed interface VersionAction

data class AnnotationClicked(val annotation: ClickableAnnotation) : VersionAction

object BackPressed : VersionAction

object DeclineClicked : VersionAction

object UpgradeClicked : VersionAction

object CloseClicked : VersionAction

object DialogDismissed : VersionAction

object SettingsClicked : VersionAction

object LearnMoreClicked : VersionAction

object SupportClicked : VersionAction

/** Opens the store page of the app. */
object OpenUpgradePage

/** Opens the system settings (for an OS update). */
object OpenSettings

object OpenLearnMore

object OpenSupport

/** Leaves the screen and goes on with the start. */
object Proceed
