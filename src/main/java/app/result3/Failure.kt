/*
 * Wraps a throwable as a LookupStatus case that carries the failure cause.
 */
package app.result3

data class Failure(val throwable: Throwable) : LookupStatus()
