// Stand-in for Airship's contact: the named user id kept in memory.
package com.urbanairship.contacts;

public class Contact {
    private volatile String namedUserId;

    public void identify(String externalId) {
        namedUserId = externalId;
    }

    public void reset() {
        namedUserId = null;
    }

    public String getNamedUserId() {
        return namedUserId;
    }
}
