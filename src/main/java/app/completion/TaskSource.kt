package app.completion

import com.google.android.gms.tasks.TaskCompletionSource

/** The completion source of a Play services task. */
typealias TaskSource = TaskCompletionSource<Any?>
