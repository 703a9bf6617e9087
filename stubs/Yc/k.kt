// Stand-in for the minified kotlinx.coroutines.channels.Channel.
package Yc

typealias k<E> = kotlinx.coroutines.channels.Channel<E>
