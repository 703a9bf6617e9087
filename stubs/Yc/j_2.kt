// Stand-in for the minified kotlinx.coroutines.channels.Channel.Factory: b = the default buffer capacity.
package Yc

object j_2 {
    @JvmField
    val b: Int = kotlinx.coroutines.channels.Channel.BUFFERED
}
