// Stand-in for the minified Task (d5.h): the real Play services Task.
package d5

typealias h = com.google.android.gms.tasks.Task<*>
