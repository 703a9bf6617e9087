package app.salon.search

/**
 * A snapshot of the internal state at a given point in time.
 *
 * @property currentInternalState current state.
 * @property previousInternalState in-past state, null if there is no past state to reference.
 */
internal data class InternalStateSnapshot(
  val currentInternalState: InternalState,
  val previousInternalState: InternalState?,
)
