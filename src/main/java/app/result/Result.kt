/*
 * Declares the sealed base type that result wrappers such as Success extend.
 */
package app.result

sealed class Result<out T>
