package app.airship

import coroutines.ExecutorDispatcher

/**
 * Provides dispatchers backed by the shared executors.
 */
abstract class ExecutorProvider {
    companion object {
        @JvmField
        val defaultDispatcher = ExecutorDispatcher(ThreadPools.threadPoolExecutor())

        /**
         * Creates a dispatcher that runs its work on a serial executor.
         */
        @JvmStatic
        fun createSerialDispatcher(): ExecutorDispatcher {
            // Each call builds a new dispatcher, unlike the single shared defaultDispatcher.
            return ExecutorDispatcher(ThreadPools.newSerialExecutor())
        }
    }
}
