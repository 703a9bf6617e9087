/*
 * Action carrying a VersionUpgradeFailure; AppInitHandler runs it when a version check failed.
 */
package app.splash

import app.initialization.VersionUpgradeFailure

data class RetryVersionCheck(val versionUpgradeFailure: VersionUpgradeFailure) :
  BaseMigrationState()
