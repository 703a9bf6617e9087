// Stand-in for the minified Crashlytics task wait: a waits for the task, at most 4 seconds (TimeoutException after).
package q6

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

object C_2 {
    @JvmStatic
    fun a(task: Task<*>): Any? = Tasks.await(task, 4, TimeUnit.SECONDS)
}
