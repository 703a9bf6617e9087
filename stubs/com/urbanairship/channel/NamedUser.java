// Stand-in for Airship's named user (older API): reads and sets the contact's named user id.
package com.urbanairship.channel;

import com.urbanairship.contacts.Contact;

public class NamedUser {
    private final Contact contact;

    public NamedUser(Contact contact) {
        this.contact = contact;
    }

    public String getId() {
        return contact.getNamedUserId();
    }

    public void setId(String id) {
        if (id == null) {
            contact.reset();
        } else {
            contact.identify(id);
        }
    }
}
