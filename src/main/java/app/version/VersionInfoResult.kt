/*
 * Pairs an UpdateState with separate failure flags for app version info and SDK info.
 */
package app.version

data class VersionInfoResult(
  val appVersionInfoFailed: Boolean,
  val sdkInfoFailed: Boolean,
  val versionInfo: UpdateState
)
