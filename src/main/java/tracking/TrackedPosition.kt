package tracking

/** An adapter position followed through insertions and removals. */
class TrackedPosition(var position: Int)
