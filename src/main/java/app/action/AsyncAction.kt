package app.action

/**
 * A request run once, off the screen that started it; handleRequest does the work and gives back
 * its result.
 */
abstract class AsyncAction<T> {
    abstract suspend fun handleRequest(): T
}
