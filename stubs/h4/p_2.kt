// Stand-in for the minified datatransport TransportFactory implementation: a gets the named transport for the encoding; G on it schedules an event.
package h4

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.TransportFactory
import com.google.android.datatransport.TransportScheduleCallback

interface p_2 : TransportFactory {
    @Suppress("UNCHECKED_CAST")
    fun a(name: String, encoding: Encoding, transformer: Transformer<*, ByteArray>): Scheduler =
        Scheduler(getTransport(name, Any::class.java, encoding, transformer as Transformer<Any, ByteArray>))

    class Scheduler(private val transport: Transport<Any>) {
        @Suppress("UNCHECKED_CAST")
        fun G(event: Event<*>, callback: TransportScheduleCallback) = transport.schedule(event as Event<Any>, callback)
    }
}
