package app.transform

/**
 * A merged holder chosen by kind: kind 23 is the handle AnalyticsManager.subscribe returns for a
 * registered origin; the check-in view models take it as a dependency.
 */
class DetailsTransformerHolder(@JvmField val kind: Int)
