/*
 * Holds only the throwable of a failed Result, and its toString prints it under the name Failure.
 */
package app.result

data class FailureResult(
    val throwable: Throwable
) : Result<Nothing>() {
    override fun toString(): String {
        return "Failure(throwable=$throwable)"
    }
}
