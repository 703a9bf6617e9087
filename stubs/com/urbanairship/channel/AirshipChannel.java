// Stand-in for Airship's channel: an id made on this device, with listeners told when it is created.
package com.urbanairship.channel;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel {
    private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String id;

    public String getId() {
        return id;
    }

    public void addChannelListener(AirshipChannelListener listener) {
        listeners.add(listener);
    }

    public void removeChannelListener(AirshipChannelListener listener) {
        listeners.remove(listener);
    }

    /** Creates the channel id once and tells the listeners. */
    public void create() {
        String created;
        synchronized (this) {
            if (id != null) {
                return;
            }
            id = UUID.randomUUID().toString();
            created = id;
        }
        for (AirshipChannelListener listener : listeners) {
            listener.onChannelCreated(created);
        }
    }
}
