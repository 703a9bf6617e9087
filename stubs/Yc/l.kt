// Stand-in for the minified kotlinx.coroutines.channels.ProducerCoroutine: d = its channel, t = send.
package Yc

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

typealias l = ProducerScope<Any?>

val <E> ProducerScope<E>.d: SendChannel<E> get() = channel

suspend fun <E> SendChannel<E>.t(element: E) = send(element)
