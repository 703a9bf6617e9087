/*
 * Runs the suspend action and forwards its result to the holder's sendEvent.
 */
package app.store

class ExecuteActionLambda(
    private val holder: StateHolderBase,
    private val action: suspend () -> Any,
) {
    suspend fun invoke() {
        val eventValue = action.invoke()
        holder.sendEvent(eventValue)
    }
}
