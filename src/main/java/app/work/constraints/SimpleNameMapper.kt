package app.work.constraints

/**
 * Map a [ConstraintController] to its simpleName
 */
internal object SimpleNameMapper : (ConstraintController<*>) -> String {
    /**
     * Uses the runtime class, so each subclass reports its own name rather than
     * ConstraintController.
     */
    override fun invoke(controller: ConstraintController<*>): String {
        return controller::class.java.simpleName
    }
}
