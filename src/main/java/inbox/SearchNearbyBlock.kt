package inbox

import com.urbanairship.messagecenter.Inbox
import com.urbanairship.messagecenter.MessageCenter

/** The Message Center as the inbox screens reach it: [store] is its inbox of messages. */
class SearchNearbyBlock private constructor(val store: Inbox) {
    companion object {
        @JvmStatic
        fun shared(): SearchNearbyBlock = SearchNearbyBlock(MessageCenter.shared().inbox)
    }
}
