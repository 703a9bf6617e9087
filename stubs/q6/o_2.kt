// Stand-in for the minified Crashlytics controller: keeps its breadcrumb and crash log lines, written on its background worker e.
package q6

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class o_2 {
    @JvmField
    val e = Worker()

    val log: MutableList<String> = CopyOnWriteArrayList()

    /** One background thread; x runs a job on it, y runs a job that yields a result. */
    class Worker {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "crash-log").apply { isDaemon = true } }

        fun x(job: Runnable): Task<Any?> = Tasks.call(executor) { job.run(); null }

        fun y(job: Callable<*>): Task<*> = Tasks.call(executor, job)
    }
}
