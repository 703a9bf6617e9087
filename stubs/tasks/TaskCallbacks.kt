// Play services stand-ins: tasks.DataUpdateListener is OnSuccessListener (onCompleted = onSuccess), CompletionCallback a plain completion hook, TaskExecutors the real TaskExecutors, TextFocusEvent a task whose success listeners are added on an executor.
package tasks

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

typealias TaskExecutors = com.google.android.gms.tasks.TaskExecutors

interface CompletionCallback {
    fun onComplete()
}

interface DataUpdateListener<T> : OnSuccessListener<T> {
    fun onCompleted(result: T)

    override fun onSuccess(result: T) = onCompleted(result)
}

class TextFocusEvent {
    @JvmField
    val source = TaskCompletionSource<Void?>()

    fun addListener(executor: Executor, listener: OnSuccessListener<in Void?>): Task<Void?> =
        source.task.addOnSuccessListener(executor, listener)
}
