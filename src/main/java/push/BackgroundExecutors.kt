package push

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The thread pool incoming pushes are processed on.
 */
object BackgroundExecutors {
    @JvmStatic
    val pool: ExecutorService = Executors.newCachedThreadPool()
}
