/*
 * Navigation event that AppInitHandler emits when an upgrade is available, carrying its text and
 * the migration outcome.
 */
package app.splash

import com.obrolio.android.app.model.version.VersionUpgrade

data class ShowVersionUpgrade(
  val migrationFailed: Boolean,
  val versionUpgrade: VersionUpgrade,
  val versionUpgradeText: String
) : CheckInUiState()
