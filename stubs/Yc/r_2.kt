// Stand-in for the minified kotlinx.coroutines.channels.ConflatedBufferedChannel: a channel that drops on overflow, handed on to the real one.
package Yc

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class r_2<E>(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((E) -> Unit)?) :
    g_2<E>(Channel(capacity, onBufferOverflow, onUndeliveredElement))
