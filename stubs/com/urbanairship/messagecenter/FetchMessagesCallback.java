// Stand-in for Airship's Inbox fetch callback: told whether a message refresh succeeded.
package com.urbanairship.messagecenter;

public interface FetchMessagesCallback {
    void onFinished(boolean success);
}
