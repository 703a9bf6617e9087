// Stand-in for Airship's Message Center inbox: messages held in memory, newest first, with unread counts and listeners.
package com.urbanairship.messagecenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class Inbox {
    private final Map<String, Message> messages = new LinkedHashMap<>();
    private final List<InboxListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(InboxListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InboxListener listener) {
        listeners.remove(listener);
    }

    /** Puts a message into the inbox (as a fetch from the service would), replacing one with the same id. */
    public void addMessage(Message message) {
        synchronized (messages) {
            message.inbox = this;
            messages.put(message.getMessageId(), message);
        }
        notifyUpdated();
    }

    public Message getMessage(String messageId) {
        if (messageId == null) {
            return null;
        }
        synchronized (messages) {
            Message message = messages.get(messageId);
            return message == null || message.isExpired() || message.isDeleted() ? null : message;
        }
    }

    public List<Message> getMessages() {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages.values()) {
                if (!message.isExpired() && !message.isDeleted()) {
                    result.add(message);
                }
            }
        }
        Collections.sort(result);
        return result;
    }

    public List<Message> getUnreadMessages() {
        List<Message> result = new ArrayList<>();
        for (Message message : getMessages()) {
            if (message.isUnread()) {
                result.add(message);
            }
        }
        return result;
    }

    public List<Message> getReadMessages() {
        List<Message> result = new ArrayList<>();
        for (Message message : getMessages()) {
            if (message.isRead()) {
                result.add(message);
            }
        }
        return result;
    }

    public int getCount() {
        return getMessages().size();
    }

    public int getUnreadCount() {
        return getUnreadMessages().size();
    }

    public int getReadCount() {
        return getReadMessages().size();
    }

    public Set<String> getMessageIds() {
        synchronized (messages) {
            return Collections.unmodifiableSet(new java.util.HashSet<>(messages.keySet()));
        }
    }

    /**
     * Only the local flags change; Airship's inbox also reports the read state to its service.
     */
    public void markMessagesRead(Collection<String> messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = messages.get(id);
                if (message != null) {
                    message.setUnread(false);
                }
            }
        }
        notifyUpdated();
    }

    public void markMessagesUnread(Collection<String> messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = messages.get(id);
                if (message != null) {
                    message.setUnread(true);
                }
            }
        }
        notifyUpdated();
    }

    /**
     * Deletion stays local here, while Airship's inbox also sends it to its service.
     */
    public void deleteMessages(Collection<String> messageIds) {
        synchronized (messages) {
            for (String id : messageIds) {
                Message message = messages.remove(id);
                if (message != null) {
                    message.setDeleted();
                }
            }
        }
        notifyUpdated();
    }

    /** With no service to fetch from, the inbox holds what it has; listeners are told it is up to date. */
    public void fetchMessages() {
        notifyUpdated();
    }

    /**
     * Listeners run at once on the calling thread, while Airship's inbox posts these callbacks to
     * the main thread. A listener here that touches views must post itself, as MessageListFragment
     * does.
     */
    void notifyUpdated() {
        for (InboxListener listener : listeners) {
            listener.onInboxUpdated();
        }
    }
}
