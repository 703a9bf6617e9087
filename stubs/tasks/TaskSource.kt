// Play services stand-in: tasks.TaskSource is TaskCompletionSource; Status's minified a (status code) and c (resolution).
package tasks

typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>

val com.google.android.gms.common.api.Status.a: Int get() = statusCode
val com.google.android.gms.common.api.Status.c: android.app.PendingIntent? get() = resolution
