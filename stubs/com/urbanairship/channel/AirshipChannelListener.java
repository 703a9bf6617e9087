// Stand-in for Airship's channel listener.
package com.urbanairship.channel;

public interface AirshipChannelListener {
    void onChannelCreated(String channelId);
}
