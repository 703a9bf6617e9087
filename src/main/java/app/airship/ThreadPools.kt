package app.airship

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** The push service's executors: one shared pool, and serial executors that run their tasks one after another on it. */
object ThreadPools {
    private val count = AtomicInteger()

    private val pool: ExecutorService by lazy {
        Executors.newCachedThreadPool { runnable -> Thread(runnable, "push-" + count.incrementAndGet()) }
    }

    @JvmStatic
    fun threadPoolExecutor(): ExecutorService = pool

    /** Runs each task after the previous one has finished, on the shared pool. */
    @JvmStatic
    fun newSerialExecutor(): Executor = object : Executor {
        private val tasks = ArrayDeque<Runnable>()
        private var active: Runnable? = null

        @Synchronized
        override fun execute(command: Runnable) {
            tasks.addLast(Runnable {
                try {
                    command.run()
                } finally {
                    next()
                }
            })
            if (active == null) {
                next()
            }
        }

        @Synchronized
        private fun next() {
            active = tasks.removeFirstOrNull()
            active?.let { pool.execute(it) }
        }
    }
}
