// Stand-in for the minified completion listener (d5.c_2): h(task) is the real OnCompleteListener's onComplete.
package d5

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

interface c_2 : OnCompleteListener<Any?> {
    fun h(task: h)

    override fun onComplete(task: Task<Any?>) = h(task)
}
