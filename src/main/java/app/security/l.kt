package app.security

/** Channel factory of the drag-and-drop list (capacity, defaults mask, overflow), as the shared one. */
object l {
    @JvmStatic
    fun <E> b(capacity: Int, defaults: Int, onBufferOverflow: Yc.c_2?): Yc.g_2<E> = xd.ChannelFactory.createChannel(capacity, defaults, onBufferOverflow)
}
