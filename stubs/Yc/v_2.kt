// Stand-in for the minified kotlinx.coroutines.channels.ProducerScope (Kotlin callers; Java callers name the real class).
package Yc

typealias v_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
