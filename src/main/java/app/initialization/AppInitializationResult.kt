/*
 * Carries the initialization outcome: a migration failure flag, an optional upgrade failure, and
 * the upgrade status under two property names.
 */
package app.initialization

import upgrade.LazyListScrolling

data class AppInitializationResult(
    val migrationFailed: Boolean,
    val versionUpgradeFailure: VersionUpgradeFailure?,
    val availableVersionUpgrade: LazyListScrolling,
) {
    /** AppInitHandler's name for [availableVersionUpgrade]. */
    val versionUpgradeStatus: LazyListScrolling get() = availableVersionUpgrade
}
