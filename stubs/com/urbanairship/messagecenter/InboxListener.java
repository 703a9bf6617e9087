// Stand-in for Airship's Message Center inbox listener.
package com.urbanairship.messagecenter;

public interface InboxListener {
    void onInboxUpdated();
}
