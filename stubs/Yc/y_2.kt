// Stand-in for the minified kotlinx.coroutines.channels.SendChannel.
package Yc

typealias y_2<E> = kotlinx.coroutines.channels.SendChannel<E>
