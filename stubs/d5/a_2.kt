// Stand-in for the minified task continuation (d5.a_2): g(task) is the real Continuation's then.
package d5

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

interface a_2 : Continuation<Any?, Any?> {
    fun g(task: h): Any?

    override fun then(task: Task<Any?>): Any? = g(task)
}
