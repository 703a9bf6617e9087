package callbacks

/**
 * A merged holder chosen by kind: kind 23 is the transformer the check-in and home view models
 * and the JSON cache take as a dependency.
 */
class CheckInTransformerHolder(@JvmField val kind: Int)
