/*
 * Carries an initialization result and its cold-start flag as a BaseMigrationState.
 */
package app.splash

import app.initialization.AppInitializationResult

data class AppInitializationResultReceived(
  val appInitializationResult: AppInitializationResult,
  val isColdStart: Boolean,
) : BaseMigrationState()
