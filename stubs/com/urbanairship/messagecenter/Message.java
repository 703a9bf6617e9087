// Stand-in for Airship's Message Center message: id, title, body, sent date, expiry, extras and read state.
package com.urbanairship.messagecenter;

import com.urbanairship.json.JsonMap;
import java.util.Date;

public class Message implements Comparable<Message> {
    private final String messageId;
    private final String title;
    private final String body;
    private final long sentDateMS;
    private final Long expirationDateMS;
    private final JsonMap extras;
    private volatile boolean unread = true;
    private volatile boolean deleted;
    Inbox inbox;

    public Message(String messageId, String title, String body, long sentDateMS, Long expirationDateMS, JsonMap extras) {
        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.sentDateMS = sentDateMS;
        this.expirationDateMS = expirationDateMS;
        this.extras = extras == null ? JsonMap.EMPTY_MAP : extras;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getSentDateMS() {
        return sentDateMS;
    }

    public Date getSentDate() {
        return new Date(sentDateMS);
    }

    public Date getExpirationDate() {
        return expirationDateMS == null ? null : new Date(expirationDateMS);
    }

    public boolean isExpired() {
        return expirationDateMS != null && System.currentTimeMillis() >= expirationDateMS;
    }

    public JsonMap getExtras() {
        return extras;
    }

    public boolean isRead() {
        return !unread;
    }

    public boolean isUnread() {
        return unread;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Only flips the local flag and notifies the inbox; Airship's markRead also syncs the read
     * state with its service.
     */
    public void markRead() {
        if (unread) {
            unread = false;
            if (inbox != null) {
                inbox.notifyUpdated();
            }
        }
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    void setDeleted() {
        deleted = true;
    }

    public void delete() {
        if (inbox != null) {
            java.util.Set<String> ids = new java.util.HashSet<>();
            ids.add(messageId);
            inbox.deleteMessages(ids);
        }
    }

    @Override
    public int compareTo(Message other) {
        return Long.compare(other.sentDateMS, sentDateMS);
    }
}
