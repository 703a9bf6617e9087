package app.initialization

import upgrade.LazyListScrolling

/** StartupFlow's and AppInitHandler's name for [Available]. */
typealias AvailableUpgrade = Available

/** The start found no upgrade to offer. */
data object NoAvailableUpgrade : LazyListScrolling()

/** Which of the start's version lookups failed; the splash offers to retry them. */
data class VersionUpgradeFailure(
    val appVersionInfoFailed: Boolean,
    val sdkVersionInfoFailed: Boolean,
)
