/*
 * A failed OptInResult, carrying the throwable that caused the failure.
 */
package app.result2

data class Failure(val throwable: Throwable) : OptInResult() {
}
