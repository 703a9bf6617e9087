// Stand-in for the minified datatransport Event: a_2(payload, priority, productData) builds the real Event of that priority.
package e4

import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.ProductData

fun <T> a_2(payload: T, priority: Priority, productData: ProductData?): Event<T> = when (priority) {
    Priority.DEFAULT -> Event.ofData(payload, productData)
    Priority.VERY_LOW -> Event.ofTelemetry(payload, productData)
    Priority.HIGHEST -> Event.ofUrgent(payload, productData)
}
