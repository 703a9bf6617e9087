// Stand-in: executors.BackgroundExecutors.EXECUTOR, a shared background thread pool.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object BackgroundExecutors {
    @JvmField
    val EXECUTOR: Executor = Executors.newCachedThreadPool()
}
