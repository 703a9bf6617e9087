/*
 * Holds an initialization result and a cold-start flag; hashCode mixes them as isColdStart's hash
 * times 31 plus result's hash.
 */
package app.splash

import app.initialization.AppInitializationResult

data class AppInitData(
  val result: AppInitializationResult,
  val isColdStart: Boolean,
) {
  override fun hashCode(): Int = isColdStart.hashCode() * 31 + result.hashCode()

  override fun toString(): String = "AppInitData(isColdStart=$isColdStart, result=$result)"
}
