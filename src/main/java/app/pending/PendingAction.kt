package app.pending

/** An action held in a pending queue. */
fun interface PendingAction {
    fun execute()
}
