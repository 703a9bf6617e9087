package push

import android.content.Context
import com.urbanairship.push.PushMessage

/**
 * An incoming push waiting to be processed: the message and the class name of the provider that
 * delivered it.
 */
class PushRequestBuilder(val context: Context) {
    var pushMessage: PushMessage? = null
    var providerClass: String? = null
}
