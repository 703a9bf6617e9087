/*
 * DIRECT runs callbacks on the calling thread; MAIN posts them to Android's main thread.
 */
package app.executors

import com.bumptech.glide.util.Executors
import java.util.concurrent.Executor

/** Glide's callback executors. */
object ImageExecutors {
    @JvmField
    val DIRECT: Executor = Executors.directExecutor()

    @JvmField
    val MAIN: Executor = Executors.mainThreadExecutor()
}
